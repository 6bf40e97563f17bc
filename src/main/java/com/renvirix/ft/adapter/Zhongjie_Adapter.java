package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;

import java.util.List;

/**
 * Agent, shop and customer rows; each item is the head picture link of one row. The row itself is
 * the click target.
 */
public class Zhongjie_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Zhongjie_Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView jjr_herad = helper.getView(R.id.jjr_herad);
        // The item string goes straight to Fresco as the head picture link. The row binds no text.
        jjr_herad.setImageURI(item);
        helper.addOnClickListener(R.id.main_layout);
    }
}

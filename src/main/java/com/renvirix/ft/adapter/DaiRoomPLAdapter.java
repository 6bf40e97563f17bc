/*
 * Shows one image per DaiKanPLBean: the row's Fresco SimpleDraweeView is pointed at the bean's
 * URL, and Fresco loads the picture into it.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.DaiKanPLBean;

import java.util.List;

public class DaiRoomPLAdapter extends BaseQuickAdapter<DaiKanPLBean, BaseViewHolder> {
    public DaiRoomPLAdapter(int layoutResId, @Nullable List<DaiKanPLBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiKanPLBean item) {
        SimpleDraweeView jjr_herad = helper.getView(R.id.jjr_herad);
        // Set on every bind so that a reused row switches to the current item's URL instead of
        // showing the previous picture.
        jjr_herad.setImageURI(item.getUrl());
    }
}

/*
 * Shows each sub-category entry as an image loaded from its URI with its name beneath, and reports
 * taps on main_layout as item-child clicks with the row position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopclassBean;

import java.util.List;

public class ShopclasscomAdapter extends BaseQuickAdapter<ShopclassBean.DataBean.LowerBean.ComBean, BaseViewHolder> {
    public ShopclasscomAdapter(int layoutResId,@Nullable List<ShopclassBean.DataBean.LowerBean.ComBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopclassBean.DataBean.LowerBean.ComBean item) {
        ((SimpleDraweeView) helper.getView(R.id.hot_bg)).setImageURI(item.getImg());
        helper.setText(R.id.hot_name,item.getName());
        // The host's item-child click listener gets main_layout and the position and looks up the
        // item.
        helper.addOnClickListener(R.id.main_layout);
    }
}

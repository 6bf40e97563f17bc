/*
 * Binds each item's name and image into the same view ids that ShopNavAdapter fills, and forwards
 * taps on main_layout as item-child clicks carrying the row position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopnavxqBean;

import java.util.List;

public class ShopNavxqAdapter extends BaseQuickAdapter<ShopnavxqBean.DataBean, BaseViewHolder> {

    public ShopNavxqAdapter(int layoutResId,@Nullable List<ShopnavxqBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, ShopnavxqBean.DataBean item) {
        helper.setText(R.id.fl_name,item.getName());
        ((SimpleDraweeView) helper.getView(R.id.fl_img)).setImageURI(item.getImg());
        // The row position comes back to the host's item-child click listener, which fetches the
        // item itself.
        helper.addOnClickListener(R.id.main_layout);
    }



}

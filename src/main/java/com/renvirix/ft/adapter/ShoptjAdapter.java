/*
 * Binds product rows from ShoptjBean: name, price, and a sales count followed by "人付款", plus a
 * Fresco image loaded from the item's URI. Taps on main_layout reach the child-click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShoptjBean;

import java.util.List;

public class ShoptjAdapter extends BaseQuickAdapter<ShoptjBean.DataBeanX.DataBean, BaseViewHolder> {
    public ShoptjAdapter(int layoutResId, @Nullable List<ShoptjBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoptjBean.DataBeanX.DataBean item) {

        // getSell() is joined by string concatenation, so a count of 12 displays as "12人付款".
        helper.setText(R.id.shop_name, item.getName())
                .setText(R.id.shop_price, item.getPrice())
                .setText(R.id.shop_sell,item.getSell()+"人付款");
        SimpleDraweeView imageView = helper.getView(R.id.shop_img);
        imageView.setImageURI(item.getImg());
        helper.addOnClickListener(R.id.main_layout);
    }
}

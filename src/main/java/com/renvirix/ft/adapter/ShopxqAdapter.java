/*
 * Binds product entries of a ShopXQBean product list: name, price, and a sales count with the
 * "人付款" suffix, plus a Fresco image from the item's URI. main_layout is registered so taps reach
 * the adapter's child-click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopXQBean;

import java.util.List;

public class ShopxqAdapter extends BaseQuickAdapter<ShopXQBean.DataBeanX.ProductBean.DataBean, BaseViewHolder> {
    public ShopxqAdapter(int layoutResId, @Nullable List<ShopXQBean.DataBeanX.ProductBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopXQBean.DataBeanX.ProductBean.DataBean item) {

        // The sales count is appended to the suffix by concatenation; for example 7 shows as
        // "7人付款".
        helper.setText(R.id.shop_name, item.getName())
                .setText(R.id.shop_price, item.getPrice())
                .setText(R.id.shop_sell, item.getSell() + "人付款");
        SimpleDraweeView imageView = helper.getView(R.id.shop_img);
        imageView.setImageURI(item.getImg());
        helper.addOnClickListener(R.id.main_layout);
    }
}

/*
 * Binds product items into rows showing image, name and price, and sends taps on main_layout to
 * the adapter's item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.shop.ShopDataListBean;

import java.util.List;

public class ShopAlljxdspAdapter extends BaseQuickAdapter<ShopDataListBean.DataBeanX.DataBean.ProductBean, BaseViewHolder> {

    public ShopAlljxdspAdapter(int layoutResId, @Nullable List<ShopDataListBean.DataBeanX.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopDataListBean.DataBeanX.DataBean.ProductBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.shop_img);
        draweeView.setImageURI(item.getImg());
        helper.setText(R.id.shop_name, item.getName())
                .setText(R.id.shop_price, item.getPrice() + "");
        helper.addOnClickListener(R.id.main_layout);
    }
}

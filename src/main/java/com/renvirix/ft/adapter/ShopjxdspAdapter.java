/*
 * Binds one product per cell of the horizontal list nested in each shop row: image URI, name and
 * price text. Registering main_layout as a clickable child is what lets the listener set by
 * ShopjxdpAdapter receive taps and open the product.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopjxdpBean;

import java.util.List;

public class ShopjxdspAdapter extends BaseQuickAdapter<ShopjxdpBean.DataBean.ProductBean, BaseViewHolder> {
    public ShopjxdspAdapter(int layoutResId, @Nullable List<ShopjxdpBean.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopjxdpBean.DataBean.ProductBean item) {
        SimpleDraweeView shop_img = helper.getView(R.id.shop_img);
        shop_img.setImageURI(item.getImg());
        helper.setText(R.id.shop_name, item.getName())
                .setText(R.id.shop_price, item.getPrice())
        ;
        helper.addOnClickListener(R.id.main_layout);
    }
}

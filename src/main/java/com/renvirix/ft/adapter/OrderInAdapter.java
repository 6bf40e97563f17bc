/*
 * Renders one product line inside an order. The image is loaded from the item's URL into a
 * SimpleDraweeView, and name, colour plus size, price and quantity are written as text.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.OrderList;

import java.util.List;

public class OrderInAdapter  extends BaseQuickAdapter<OrderList.DataBeanX.DataBean.ProductBean, BaseViewHolder> {
    public OrderInAdapter(int layoutResId, @Nullable List<OrderList.DataBeanX.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.DataBeanX.DataBean.ProductBean item) {
        SimpleDraweeView img =helper.getView(R.id.img);
        img.setImageURI(item.getImg());
       // Colour and size are joined with no separator, so "Red" and "XL" show as "RedXL". A price
       // of 30 shows as "¥ 30" and a quantity of 2 as "x2".
       helper.setText(R.id.product_name,item.getProduct_name())
               .setText(R.id.colour,item.getColour()+item.getSize())
               .setText(R.id.price,"¥ "+item.getPrice())
               .setText(R.id.product_num,"x"+item.getProduct_num());
    }
}

/*
 * Fills each product row of an order detail view with its image from a URL, name, a
 * colour-and-size label, unit price and quantity. It also shows a line total computed as price
 * times quantity.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.OrderXqBean;

import java.util.List;

public class OrderXqAdapter  extends BaseQuickAdapter<OrderXqBean.DataBean.ProductBean, BaseViewHolder> {
    public OrderXqAdapter(int layoutResId, @Nullable List<OrderXqBean.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,OrderXqBean.DataBean.ProductBean item) {
        SimpleDraweeView img =helper.getView(R.id.order_img);
        img.setImageURI(item.getImg());
        helper.setText(R.id.title,item.getProduct_name())
                .setText(R.id.color_size,"颜色分类："+item.getColour()+"  尺寸："+item.getSize())
                .setText(R.id.price,"¥ "+item.getPrice())
                .setText(R.id.num,item.getProduct_num()+"")
                .setText(R.id.sum_price,"¥ "+(Integer.valueOf(item.getPrice())*item.getProduct_num()));

    }
}

/*
 * Binds the products of an order being confirmed: image, name, color and size, unit price,
 * quantity in three views, total price and a shipping line.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.shop.ShoppingCateSureOrderBean;

import java.util.List;

public class ShopCateSuerListAdapter extends BaseQuickAdapter<ShoppingCateSureOrderBean.DataBeanX.DataBean.ProductBean, BaseViewHolder> {
    private SimpleDraweeView shop_img;


    public ShopCateSuerListAdapter(int layoutResId, @Nullable List<ShoppingCateSureOrderBean.DataBeanX.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCateSureOrderBean.DataBeanX.DataBean.ProductBean item) {
        SimpleDraweeView draweeView= helper.getView(R.id.shop_img);
        draweeView.setImageURI(item.getImg());

        // For num 3 the views read "   x3", "3" and "共3件 小记："; shipping shows "邮费 免费" only when
        // the whole express string is optional non-digits then 0.00, so "0.00" and "¥0.00" match,
        // while "10.00" fails because \D* cannot take the 1 and shows "邮费 10.00".
        helper.setText(R.id.title,item.getName())
                .setText(R.id.color_size,"颜色分类："+item.getColour()+" 尺寸："+item.getSize())
                .setText(R.id.price,"¥ "+item.getPrice())
                .setText(R.id.num,"   x"+item.getNum())
                .setText(R.id.shopping_num,item.getNum()+"")
                .setText(R.id.xj_num, "共" + item.getNum() + "件 小记：")
                .setText(R.id.count_price, item.getTotalprice() + "")
                .setText(R.id.youfei, item.getExpress().matches("\\D*0\\.00") ? "邮费 免费" : "邮费 " + item.getExpress());

    }
}

/*
 * Shows new products in two row layouts. The item type each product reports chooses the layout: 1
 * uses shop_tj_item and 2 uses shop_tj2_item. Both branches bind the same fields (name, price, a
 * fixed paid-count text, image) and register main_layout for item-child clicks, so they differ
 * only in which layout was inflated.
 */
package com.renvirix.ft.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.NewShopBean;

import java.util.List;

public class ShoperNewAdapter extends BaseMultiItemQuickAdapter<NewShopBean.DataBeanX.ProductBeanX.DataBean.ProductBean,BaseViewHolder> {

    public ShoperNewAdapter(List<NewShopBean.DataBeanX.ProductBeanX.DataBean.ProductBean> data) {
        super(data);
        // Types are registered in the constructor, before any row is bound, so each reported type
        // finds its layout.
        addItemType(1,R.layout.shop_tj_item);
        addItemType(2,R.layout.shop_tj2_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShopBean.DataBeanX.ProductBeanX.DataBean.ProductBean item) {
        // Switches on the view type of the inflated row, which comes from the item's reported
        // type.
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.shop_name,item.getName())
                        .setText(R.id.shop_price,item.getPrice())
                        .setText(R.id.shop_sell,"8人付款");
                ((SimpleDraweeView) helper.getView(R.id.shop_img)).setImageURI(item.getImg());
                helper.addOnClickListener(R.id.main_layout);
                break;
            case 2:
                helper.setText(R.id.shop_name,item.getName())
                        .setText(R.id.shop_price,item.getPrice())
                        .setText(R.id.shop_sell,"8人付款");
                ((SimpleDraweeView) helper.getView(R.id.shop_img)).setImageURI(item.getImg());
                helper.addOnClickListener(R.id.main_layout);
                // A type other than 1 or 2 matches neither case, so nothing is bound for it.
                break;
        }

    }
}

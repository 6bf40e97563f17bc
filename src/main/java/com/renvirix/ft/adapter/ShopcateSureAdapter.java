/*
 * Groups an order confirmation by shop. Each row shows the shop name and a vertical nested list of
 * that shop's products drawn by ShopCateSuerListAdapter. A new layout manager and nested adapter
 * are created on every bind, so a recycled row never keeps another shop's products.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.shop.ShoppingCateSureOrderBean;

import java.util.List;

public class ShopcateSureAdapter extends BaseQuickAdapter<ShoppingCateSureOrderBean.DataBeanX.DataBean,BaseViewHolder> {

    /**
     * Holds only the nested list of the row bound most recently; each convert call overwrites it.
     */
    private RecyclerView sure_list;

    public ShopcateSureAdapter(int layoutResId,@Nullable List<ShoppingCateSureOrderBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCateSureOrderBean.DataBeanX.DataBean item) {
        helper.setText(R.id.shop_name,item.getShopname());
        sure_list = helper.getView(R.id.sure_list);
        sure_list.setLayoutManager(new LinearLayoutManager(mContext));
        ShopCateSuerListAdapter shopCateSuerListAdapter = new ShopCateSuerListAdapter(R.layout.shopcatesuerlist_item, item.getProduct());
        sure_list.setAdapter(shopCateSuerListAdapter);
    }
}

/*
 * Binds one monthly statement group per row. Each row gets a header with its date and its spending
 * and income totals, plus a vertical inner list of that group's entries, drawn by
 * Qb_zd_ListAdapter. Taps on main_layout go to the adapter's item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.Qb_zdBean;

import java.util.List;

public class Qb_zdAdapter extends BaseQuickAdapter<Qb_zdBean.DataBeanX.DataBean, BaseViewHolder> {
    public Qb_zdAdapter(int layoutResId, @Nullable List<Qb_zdBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Qb_zdBean.DataBeanX.DataBean item) {
        // The totals line reads "支出 ¥" + pay + "；收入 ¥" + income. For example, 120 and 300 give "支出
        // ¥120；收入 ¥300".
        helper.setText(R.id.mouth_tv, item.getDate() + "")
                .setText(R.id.price_tv,
                        "支出 ¥" + item.getPayprice() + "；" +
                                "收入 ¥" + item.getComeprice());
        RecyclerView recyclerView = helper.getView(R.id.zd_list);
        // Every bind builds a new layout manager and a new inner adapter. A recycled holder
        // therefore shows the entries of the group it is bound to now, not the group it held
        // before.
        final LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutmanager);
        // The inner adapter reads its list size when it is built, so getLower() must not be null
        // here.
        Qb_zd_ListAdapter qb_zd_listAdapter = new Qb_zd_ListAdapter(R.layout.qb_zd_list_item, item.getLower());
        recyclerView.setAdapter(qb_zd_listAdapter);
        helper.addOnClickListener(R.id.main_layout);
    }
}

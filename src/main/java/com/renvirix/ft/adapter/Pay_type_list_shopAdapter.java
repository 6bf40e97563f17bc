/*
 * Shows the pay-type entries of the shop condition data as a list of names. Clicking a name is
 * delivered as a child click carrying the row position, which the caller uses to pick the entry.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionshopBean;

import java.util.List;

public class Pay_type_list_shopAdapter extends BaseQuickAdapter<HouseConditionshopBean.DataBean.PayTypeBean, BaseViewHolder> {
    public Pay_type_list_shopAdapter(int layoutResId, @Nullable List<HouseConditionshopBean.DataBean.PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionshopBean.DataBean.PayTypeBean item) {
        // Building the text by concatenation shows a null name as "null".
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

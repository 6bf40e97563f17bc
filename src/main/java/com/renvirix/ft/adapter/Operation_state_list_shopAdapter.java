/*
 * Lists operation-state options from HouseConditionshopBean as plain name labels. Each label is
 * registered so that a tap reaches the host's child click listener along with the row position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionshopBean;

import java.util.List;

public class Operation_state_list_shopAdapter extends BaseQuickAdapter<HouseConditionshopBean.DataBean.OperationStateBean , BaseViewHolder> {
    public Operation_state_list_shopAdapter(int layoutResId, @Nullable List<HouseConditionshopBean.DataBean.OperationStateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionshopBean.DataBean.OperationStateBean item) {

        // Concatenating with an empty string turns the name into text, so a null name shows up as
        // the text null.
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);


    }
}

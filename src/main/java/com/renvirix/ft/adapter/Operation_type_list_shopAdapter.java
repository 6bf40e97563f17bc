/*
 * Binds each operation-type entry of the shop condition data to one list row. The row shows the
 * entry's name, and a tap on the name view is passed as a child click to whoever registered the
 * adapter's child-click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionshopBean;

import java.util.List;

public class Operation_type_list_shopAdapter extends BaseQuickAdapter<HouseConditionshopBean.DataBean.OperationTypeBean, BaseViewHolder> {
    public Operation_type_list_shopAdapter(int layoutResId, @Nullable List<HouseConditionshopBean.DataBean.OperationTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionshopBean.DataBean.OperationTypeBean item) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

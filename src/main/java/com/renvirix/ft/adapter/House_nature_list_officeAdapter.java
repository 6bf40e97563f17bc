/*
 * Lists office property-nature filter options as plain text rows and registers each name view for
 * child clicks, so the hosting screen reacts to a tapped option through the adapter's listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;

import java.util.List;

public class House_nature_list_officeAdapter extends BaseQuickAdapter<HouseConditionOfficeBean.DataBean.HouseNatureBean, BaseViewHolder> {

    public House_nature_list_officeAdapter(int layoutResId, @Nullable List<HouseConditionOfficeBean.DataBean.HouseNatureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionOfficeBean.DataBean.HouseNatureBean item) {
        helper.setText(R.id.name, item.getName() + "");
        // Without this registration, taps on the name would not reach the child-click listener.
        helper.addOnClickListener(R.id.name);
    }
}

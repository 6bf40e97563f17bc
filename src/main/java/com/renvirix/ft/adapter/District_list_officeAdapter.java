/*
 * Office-listing variant of the district list: each HouseConditionOfficeBean district name fills
 * the name view, and taps on that view come back as item-child clicks.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;

import java.util.List;

public class District_list_officeAdapter extends BaseQuickAdapter<HouseConditionOfficeBean.DataBean.DistrictListBean, BaseViewHolder> {
    public District_list_officeAdapter(int layoutResId, @Nullable List<HouseConditionOfficeBean.DataBean.DistrictListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionOfficeBean.DataBean.DistrictListBean item) {
        // The "" concatenation makes any name, null included, into a string before it is shown.
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

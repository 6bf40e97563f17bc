/*
 * Same district label list as the other variants, typed for HouseConditionQtBean: the name goes
 * into the name view and taps on it are reported as item-child clicks.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionQtBean;

import java.util.List;

public class District_list_qtAdapter extends BaseQuickAdapter<HouseConditionQtBean.DataBean.DistrictListBean, BaseViewHolder> {
    public District_list_qtAdapter(int layoutResId, @Nullable List<HouseConditionQtBean.DataBean.DistrictListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionQtBean.DataBean.DistrictListBean item) {
        // A null name shows as "null" because of the "" concatenation.
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

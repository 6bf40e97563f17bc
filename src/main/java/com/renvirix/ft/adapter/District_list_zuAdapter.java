/*
 * District label list typed for HouseConditionZuBean: each name fills the name view, and taps on
 * it reach the owner's item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionZuBean;

import java.util.List;

public class District_list_zuAdapter extends BaseQuickAdapter<HouseConditionZuBean.DataBean.DistrictListBean, BaseViewHolder> {
    public District_list_zuAdapter(int layoutResId, @Nullable List<HouseConditionZuBean.DataBean.DistrictListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionZuBean.DataBean.DistrictListBean item) {
        // The "" concatenation turns a null name into the text "null".
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

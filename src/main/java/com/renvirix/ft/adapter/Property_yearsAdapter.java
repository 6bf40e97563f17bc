/*
 * Turns the property-years entries of the house condition data into rows of names. Each name view
 * is registered for child clicks, so the screen learns which entry was tapped.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouserConditionBean;

import java.util.List;

public class Property_yearsAdapter  extends BaseQuickAdapter<HouserConditionBean.DataBean.PropertyYearsBean, BaseViewHolder> {
    public Property_yearsAdapter(int layoutResId, @Nullable List<HouserConditionBean.DataBean.PropertyYearsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouserConditionBean.DataBean.PropertyYearsBean item) {
        // Concatenating with "" shows a null name as "null".
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

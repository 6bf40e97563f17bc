/*
 * Lists house-card-year filter options, one text row each, with the name view registered as a
 * child-click target so the host screen handles the choice.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouserConditionBean;

import java.util.List;

public class House_card_yearsAdapter extends BaseQuickAdapter<HouserConditionBean.DataBean.HouseCardYearsBean, BaseViewHolder> {

    public House_card_yearsAdapter(int layoutResId, @Nullable List<HouserConditionBean.DataBean.HouseCardYearsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouserConditionBean.DataBean.HouseCardYearsBean item) {
        // Appending an empty string makes a null name display as the text null instead of passing
        // null.
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

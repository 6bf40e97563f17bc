/*
 * Shows the name of each HouserConditionBean district as a label and reports taps on it as
 * item-child clicks, leaving the selection to whoever sets the adapter's child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouserConditionBean;

import java.util.List;

public class District_listAdapter extends BaseQuickAdapter<HouserConditionBean.DataBean.DistrictListBean, BaseViewHolder> {
    public District_listAdapter(int layoutResId, @Nullable List<HouserConditionBean.DataBean.DistrictListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouserConditionBean.DataBean.DistrictListBean item) {
        // Appending "" renders a null name as "null" rather than passing null to the view.
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

/*
 * Lists house-type filter options, one name per row, and makes each name clickable through the
 * adapter's child-click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouserConditionBean;

import java.util.List;

public class House_typeAdapter extends BaseQuickAdapter<HouserConditionBean.DataBean.HouseTypeBean, BaseViewHolder> {

    public House_typeAdapter(int layoutResId, @Nullable List<HouserConditionBean.DataBean.HouseTypeBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HouserConditionBean.DataBean.HouseTypeBean item) {
        // Concatenating with an empty string shows a null name as null rather than passing null to
        // setText.
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }

}

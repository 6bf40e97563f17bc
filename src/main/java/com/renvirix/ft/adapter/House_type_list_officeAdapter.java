/*
 * Lists office-type filter options as text rows and registers each name view as a child-click
 * target for the host screen.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;

import java.util.List;

public class House_type_list_officeAdapter extends BaseQuickAdapter<HouseConditionOfficeBean.DataBean.OfficeTypeBean, BaseViewHolder> {

    public House_type_list_officeAdapter(int layoutResId, @Nullable List<HouseConditionOfficeBean.DataBean.OfficeTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionOfficeBean.DataBean.OfficeTypeBean item) {
        // The empty-string concatenation makes a null name display as the literal text null.
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

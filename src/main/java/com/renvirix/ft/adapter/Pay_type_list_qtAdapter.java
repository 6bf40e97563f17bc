/*
 * Binds pay-type options from the HouseConditionQtBean data to rows. Each row shows an option's
 * name, and the name view is registered so a tap reaches the listener set with
 * setOnItemChildClickListener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionQtBean;

import java.util.List;

public class Pay_type_list_qtAdapter extends BaseQuickAdapter<HouseConditionQtBean.DataBean.PayTypeBean, BaseViewHolder> {
    public Pay_type_list_qtAdapter(int layoutResId, @Nullable List<HouseConditionQtBean.DataBean.PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionQtBean.DataBean.PayTypeBean item) {
        // Concatenation with "" renders a null name as the literal "null".
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

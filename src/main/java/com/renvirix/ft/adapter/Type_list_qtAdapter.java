/*
 * Shows each house-type option's name in one row and makes that name a child click target. The
 * picking itself happens in the hosting screen's child-click listener, which receives the tapped
 * position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionQtBean;

import java.util.List;

/**
 * House-type options of the other-property publish form; a tap on the name picks it.
 */
public class Type_list_qtAdapter extends BaseQuickAdapter<HouseConditionQtBean.DataBean.TypeBean, BaseViewHolder> {
    public Type_list_qtAdapter(int layoutResId, @Nullable List<HouseConditionQtBean.DataBean.TypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionQtBean.DataBean.TypeBean item) {
        // Prefixing an empty string turns a null name into the text "null" instead of handing
        // setText null.
        helper.setText(R.id.name, "" + item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

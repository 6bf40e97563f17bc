/*
 * Renders the decoration choices of a HouseConditionOfficeBean reply, one BaseQuickAdapter row
 * each, with the name as the only text.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;

import java.util.List;

/**
 * Decoration options of the office publish forms; a tap on the name picks it.
 */
public class Zhuangxiu_list_officeAdapter extends BaseQuickAdapter<HouseConditionOfficeBean.DataBean.ZhuangxiuBean, BaseViewHolder> {
    public Zhuangxiu_list_officeAdapter(int layoutResId, @Nullable List<HouseConditionOfficeBean.DataBean.ZhuangxiuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionOfficeBean.DataBean.ZhuangxiuBean item) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.name, "" + item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

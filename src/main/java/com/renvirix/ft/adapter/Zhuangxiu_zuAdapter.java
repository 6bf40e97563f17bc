/*
 * Lists the decoration choices of a HouseConditionZuBean reply in a BaseQuickAdapter, one row per
 * choice with only its name bound.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionZuBean;

import java.util.List;

/**
 * Decoration options of the rental publish forms; a tap on the name picks it.
 */
public class Zhuangxiu_zuAdapter extends BaseQuickAdapter<HouseConditionZuBean.DataBean.ZhuangxiuBean, BaseViewHolder> {
    public Zhuangxiu_zuAdapter(int layoutResId, @Nullable List<HouseConditionZuBean.DataBean.ZhuangxiuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionZuBean.DataBean.ZhuangxiuBean item) {
        helper.setText(R.id.name, "" + item.getName());
        // The tap goes to the screen's item-child-click listener with this row's position, not to
        // the plain item-click listener.
        helper.addOnClickListener(R.id.name);
    }
}

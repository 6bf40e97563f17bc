/*
 * Feeds the decoration choices of a second-hand HouserConditionBean reply to a BaseQuickAdapter
 * list, one row per choice showing only its name. Registering the name view as a child-click
 * target makes the hosting screen's item-child-click listener receive the row's position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouserConditionBean;

import java.util.List;

/**
 * Decoration options of the second-hand publish form; a tap on the name picks it.
 */
public class ZhuangxiuAdapter extends BaseQuickAdapter<HouserConditionBean.DataBean.ZhuangxiuBean, BaseViewHolder> {
    public ZhuangxiuAdapter(int layoutResId, @Nullable List<HouserConditionBean.DataBean.ZhuangxiuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouserConditionBean.DataBean.ZhuangxiuBean item) {
        helper.setText(R.id.name, "" + item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

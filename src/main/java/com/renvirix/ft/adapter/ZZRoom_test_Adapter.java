package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionZuBean;

import java.util.List;

/**
 * Feature chips of the rental publish form; each item's XZ flag gives its own highlight,
 * so several can be chosen at once.
 */
public class ZZRoom_test_Adapter extends BaseQuickAdapter<HouseConditionZuBean.DataBean.TeseBean, BaseViewHolder> {
    public ZZRoom_test_Adapter(int layoutResId, @Nullable List<HouseConditionZuBean.DataBean.TeseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionZuBean.DataBean.TeseBean item) {
        helper.setText(R.id.tv, item.getName());
        // The look is driven only by XZ. Setting both properties in either branch keeps a reused
        // chip from showing a stale highlight.
        if (item.isXZ()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }
        // The screen flips the flag in its child-click listener and refreshes the list.
        helper.addOnClickListener(R.id.tv);
    }
}

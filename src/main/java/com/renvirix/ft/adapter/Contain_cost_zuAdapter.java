/*
 * Lists ContainCostBean names as tappable labels whose text color follows each item's own isXz()
 * flag, so the selection lives in the data and several items can be marked at once.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionZuBean;

import java.util.List;

public class Contain_cost_zuAdapter extends BaseQuickAdapter<HouseConditionZuBean.DataBean.ContainCostBean, BaseViewHolder> {
    public Contain_cost_zuAdapter(int layoutResId, @Nullable List<HouseConditionZuBean.DataBean.ContainCostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionZuBean.DataBean.ContainCostBean item) {
        // Concatenating with "" shows a null name as the text "null" instead of passing null.
        helper.setText(R.id.name, item.getName() + "");
        // Both branches set a color because row views are reused; without the else branch a
        // recycled row would keep the previous item's selected color.
        if (item.isXz()) {
            helper.setTextColor(R.id.name, Color.parseColor("#FFF79C00"));
        } else {
            helper.setTextColor(R.id.name, Color.parseColor("#FF191919"));
        }
        // Taps on the label go to the adapter's item-child click listener, which the owner must
        // set to change isXz() and refresh.
        helper.addOnClickListener(R.id.name);
    }
}

/*
 * Shows one SpSxBean operation state option per row and styles it from the item's own isXZ flag.
 * Taps on tv go to the adapter's item-child click listener, and a changed flag shows only after
 * that row is rebound.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.SpSxBean;

import java.util.List;

public class SP_xs_operation_stateAdapter extends BaseQuickAdapter<SpSxBean.DataBean.OperationStateBean, BaseViewHolder> {
    private int position = -1;

    public SP_xs_operation_stateAdapter(int layoutResId, @Nullable List<SpSxBean.DataBean.OperationStateBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SpSxBean.DataBean.OperationStateBean item) {
        helper.setText(R.id.tv, item.getName());

        // Both branches set text color and background, so a recycled view never keeps the previous
        // item's selected style.
        if (item.isXZ()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }

        helper.addOnClickListener(R.id.tv);
    }

}

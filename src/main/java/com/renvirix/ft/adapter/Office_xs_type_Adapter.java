package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.OfficeSXBean;

import java.util.List;

/**
 * Renders office level filter tags. Whether a tag is highlighted depends only on that item's XZ
 * flag, not on its position, so several levels can be selected together. Tag taps go to the host
 * through the child click listener.
 */
public class Office_xs_type_Adapter extends BaseQuickAdapter<OfficeSXBean.DataBean.OfficeLevelBean , BaseViewHolder> {
    public Office_xs_type_Adapter(int layoutResId, @Nullable List<OfficeSXBean.DataBean.OfficeLevelBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeSXBean.DataBean.OfficeLevelBean item) {
        helper.setText(R.id.tv,item.getName());

        // Both styles are always written in full, because views are reused and would otherwise
        // show a stale selection.
        if (item.isXZ()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }
        helper.addOnClickListener(R.id.tv);

        }


    private int position = -1;



}

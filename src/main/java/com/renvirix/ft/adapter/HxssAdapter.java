/*
 * Shows room-count filter options as chips, highlighting every item whose is_ok flag is true, so
 * several can appear selected at once. Callers change selection by editing the flags and
 * refreshing the list; clicks on xq_main go to the child-click listener.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.TwoRoom_sxBean;

import java.util.List;

public class HxssAdapter extends BaseQuickAdapter<TwoRoom_sxBean.DataBean.RoomBean, BaseViewHolder> {
    public HxssAdapter(int layoutResId, @Nullable List<TwoRoom_sxBean.DataBean.RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoRoom_sxBean.DataBean.RoomBean item) {
        helper.setText(R.id.region_name, item.getName());
        // Both background and text color are set in each branch so a recycled row drops the look
        // of its previous item.
        if (item.isIs_ok()) {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_yes);
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        } else {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_no);
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        helper.addOnClickListener(R.id.xq_main);
    }
}

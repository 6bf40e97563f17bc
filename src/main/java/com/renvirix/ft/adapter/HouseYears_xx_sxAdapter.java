/*
 * Shows house-year filter options by name and colors orange only the row whose layout position
 * equals the stored selected index, leaving the rest near-black. Setting the index does not redraw
 * rows, so callers call setmPossion and then refresh the adapter. Taps on region_main reach the
 * adapter's child-click listener.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.XqsxBean;

import java.util.List;

public class HouseYears_xx_sxAdapter extends BaseQuickAdapter<XqsxBean.DataBean.HouseYearBean, BaseViewHolder> {


    public int getmPossion() {
        return mPossion;
    }

    public void setmPossion(int mPossion) {
        this.mPossion = mPossion;
    }

    /**
     * Starts at 0, so the first row looks selected until a caller sets another index; -1
     * highlights no row.
     */
    private int mPossion;

    public HouseYears_xx_sxAdapter(int layoutResId, @Nullable List<XqsxBean.DataBean.HouseYearBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XqsxBean.DataBean.HouseYearBean item) {
        helper.setText(R.id.region_name, item.getName());

        if (getmPossion() == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        } else {
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }

        helper.addOnClickListener(R.id.region_main);
    }
}

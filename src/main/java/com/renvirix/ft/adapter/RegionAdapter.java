/*
 * Lists city or region names and highlights one row in orange while the others stay dark. The
 * highlighted row is the one whose layout position equals mPossion. Callers move the highlight by
 * setting mPossion and then refreshing the adapter.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.GetCityBean;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<GetCityBean.DataBean, BaseViewHolder> {
    public int getmPossion() {
        return mPossion;
    }

    /**
     * The setter only stores the index. Rows already on screen keep their old colors until they
     * are rebound, for example by notifyDataSetChanged().
     */
    public void setmPossion(int mPossion) {
        this.mPossion = mPossion;
    }

    /**
     * The index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * setter call.
     */
    private int mPossion;

    public RegionAdapter(int layoutResId, @Nullable List<GetCityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCityBean.DataBean item) {
        helper.setText(R.id.region_name, item.getName());
        // Both branches set a color, so a recycled holder never keeps the highlight from another
        // position.
        if (getmPossion() == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        } else {
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        helper.addOnClickListener(R.id.region_main);
    }

}

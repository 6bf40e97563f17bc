/*
 * Single-choice list of HouseTypeBean names: mPossion holds the chosen row index, and convert
 * colors region_name by comparing it with each row's layout position.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.XqsxBean;

import java.util.List;

public class HouseType_xx_sxAdapter extends BaseQuickAdapter<XqsxBean.DataBean.HouseTypeBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row appears chosen until setmPossion is called.
     */
    private int mPossion;

    public int getmPossion() {
        return mPossion;
    }

    /**
     * Only stores the index; rows restyle once the caller refreshes the adapter.
     */
    public void setmPossion(int mPossion) {
        this.mPossion = mPossion;
    }

    public HouseType_xx_sxAdapter(int layoutResId, @Nullable List<XqsxBean.DataBean.HouseTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XqsxBean.DataBean.HouseTypeBean item) {
        helper.setText(R.id.region_name, item.getName());
        // E.g. with mPossion 1 only the second row gets the selected color; every other row is set
        // back to the default, which also resets recycled rows.
        if (getmPossion() == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        } else {
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        // Taps anywhere on region_main come back as item-child clicks, where the owner can call
        // setmPossion and refresh.
        helper.addOnClickListener(R.id.region_main);
    }
}

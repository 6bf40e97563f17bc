package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.GetCityBean;

import java.util.List;

/**
 * Shows business-area names as selectable tiles and highlights the one whose layout position
 * equals mPossion with the region_yes background and orange text. Every other tile gets region_no
 * and dark text, so recycled rows are reset. Taps on xq_main reach the child-click listener.
 */
public class Sx_rzbusinessAdapter extends BaseQuickAdapter<GetCityBean.DataBean.BusinessBean, BaseViewHolder> {
    private List<GetCityBean.DataBean.BusinessBean> mData;

    public List<GetCityBean.DataBean.BusinessBean> getmData() {
        return mData;
    }

    public int getmPossion() {
        return mPossion;
    }

    public void setmPossion(int mPossion) {
        this.mPossion = mPossion;
    }

    /**
     * Selected layout position. It defaults to 0, so the first tile is highlighted until
     * setmPossion is called, and tiles change only when rebound.
     */
    private int mPossion;

    public Sx_rzbusinessAdapter(int layoutResId, @Nullable List<GetCityBean.DataBean.BusinessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCityBean.DataBean.BusinessBean item) {
        helper.setText(R.id.region_name, item.getName());
        // Exactly one position can match, so at most one tile is highlighted, and none when
        // mPossion is outside the list.
        if (getmPossion() == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_yes);
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        } else {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_no);
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        helper.addOnClickListener(R.id.xq_main);

    }
}

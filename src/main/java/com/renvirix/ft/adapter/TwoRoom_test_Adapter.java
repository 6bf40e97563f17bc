package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouserConditionBean;

import java.util.List;

/**
 * Shows feature tags as toggle-style labels whose look follows each item's isXZ flag: orange text
 * on house_ctv_s when set, dark text on house_ctv_d otherwise. Any number of tags can appear
 * selected at once. Taps on the tv view go to the child-click listener, which is expected to flip
 * the flag and refresh.
 */
public class TwoRoom_test_Adapter extends BaseQuickAdapter<HouserConditionBean.DataBean.TeseBean, BaseViewHolder> {
    /**
     * Starts at -1, a value matching no row position; it is kept only through the getter and
     * setter.
     */
    private int position = -1;

    public TwoRoom_test_Adapter(int layoutResId, @Nullable List<HouserConditionBean.DataBean.TeseBean> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouserConditionBean.DataBean.TeseBean item) {
        helper.setText(R.id.tv, item.getName());
        // Both branches set colour and background, so a recycled label never keeps the previous
        // item's selection style.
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

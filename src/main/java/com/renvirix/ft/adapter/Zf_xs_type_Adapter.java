package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ZuSXBean;

import java.util.List;

/**
 * Rental type filter chips; each item's XZ flag gives its own highlight,
 * so several can be chosen at once.
 */
public class Zf_xs_type_Adapter extends BaseQuickAdapter<ZuSXBean.DataBean.RentTypeBean, BaseViewHolder> {
    public Zf_xs_type_Adapter(int layoutResId, @Nullable List<ZuSXBean.DataBean.RentTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuSXBean.DataBean.RentTypeBean item) {
        helper.setText(R.id.tv, item.getName());
        // XZ alone decides the highlight. Colour and background are both reset so a recycled type
        // chip repaints fully from its item.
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

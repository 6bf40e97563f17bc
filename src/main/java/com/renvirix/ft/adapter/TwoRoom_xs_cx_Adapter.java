package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.TwoRoom_sxBean;

import java.util.List;

/**
 * Second-hand orientation filter chips; each item's XZ flag gives its own highlight,
 * so several can be chosen at once.
 */
public class TwoRoom_xs_cx_Adapter extends BaseQuickAdapter<TwoRoom_sxBean.DataBean.DirectionBean, BaseViewHolder> {
    public TwoRoom_xs_cx_Adapter(int layoutResId, @Nullable List<TwoRoom_sxBean.DataBean.DirectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoRoom_sxBean.DataBean.DirectionBean item) {
        helper.setText(R.id.tv, item.getName());
        // The highlight comes only from the item's XZ flag. Both branches set both colour and
        // background because rows are recycled, and a reused chip would otherwise keep the
        // previous item's look.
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

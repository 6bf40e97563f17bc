/*
 * Renders a single-choice set of register options. A row is highlighted only when its layout
 * position equals the stored position. With the starting value of -1, no row matches, so nothing
 * looks selected until the host sets a position and refreshes the list.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.OfficeSXBean;

import java.util.List;

public class Office_xs_is_register_Adapter extends BaseQuickAdapter<OfficeSXBean.DataBean.IsRegisterBean , BaseViewHolder> {
    public Office_xs_is_register_Adapter(int layoutResId, @Nullable List<OfficeSXBean.DataBean.IsRegisterBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeSXBean.DataBean.IsRegisterBean item) {
        helper.setText(R.id.tv,item.getName());

        // Example: setPosition(0) followed by notifyDataSetChanged highlights the first tag and
        // resets every other tag to the default colors.
        if (getPosition()==helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }
        helper.addOnClickListener(R.id.tv);

        }


    private int position = -1;

    public int getPosition() {
        return position;
    }

    /**
     * Stores the index without redrawing; only a later notify call shows the change.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}

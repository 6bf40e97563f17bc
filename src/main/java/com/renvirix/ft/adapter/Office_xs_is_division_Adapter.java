/*
 * Renders a single-choice set of division options. Only the row whose layout position equals the
 * stored position is drawn in the selected style, and every other row uses the default style.
 * position starts at -1, which matches no row, so nothing is selected until the host calls
 * setPosition and refreshes.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.OfficeSXBean;

import java.util.List;

public class Office_xs_is_division_Adapter extends BaseQuickAdapter<OfficeSXBean.DataBean.IsDivisionBean , BaseViewHolder> {
    public Office_xs_is_division_Adapter(int layoutResId, @Nullable List<OfficeSXBean.DataBean.IsDivisionBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeSXBean.DataBean.IsDivisionBean item) {
        helper.setText(R.id.tv,item.getName());

         // Example: after setPosition(2) and a refresh, the third tag is highlighted and all the
         // others are plain.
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
     * Only stores the index; the host must notify the adapter before the rows redraw.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}

/*
 * Shows the IsFirstBean options as single-choice tags. The stored position picks the one row drawn
 * with the selected colour and house_ctv_s; all other rows get the plain colour and house_ctv_d,
 * and taps on tv go to the owner as child clicks.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.RoomDemandBean;

import java.util.List;

public class BuyRoom_Isfrist_eAdapter extends BaseQuickAdapter<RoomDemandBean.DataBean.IsFirstBean,BaseViewHolder> {
    public BuyRoom_Isfrist_eAdapter(int layoutResId, @Nullable List<RoomDemandBean.DataBean.IsFirstBean> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores the index without redrawing. Rows change only after the owner notifies the adapter.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * -1 leaves every row unselected, since no layout position matches it.
     */
    private int position = -1;

    @Override
    protected void convert(BaseViewHolder helper, RoomDemandBean.DataBean.IsFirstBean item) {
        helper.setText(R.id.tv,item.getName());
        // With position 0, only the first row is highlighted. Setting both colour and background
        // in each branch resets recycled rows.
        if (helper.getLayoutPosition()==getPosition()){
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv,R.drawable.house_ctv_s);
        }else {
            helper.setTextColor(R.id.tv,Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv,R.drawable.house_ctv_d);
        }
        helper.addOnClickListener(R.id.tv);
    }
}

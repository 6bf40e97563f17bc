/*
 * Shows the RoomTypeBean choices as single-choice tags. The row at the stored position is drawn
 * with the selected colour and house_ctv_s, the rest with the plain colour and house_ctv_d, and
 * taps on tv are passed to the owner as child clicks.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.RoomDemandBean;

import java.util.List;

public class BuyRoom_roomtype_Adapter extends BaseQuickAdapter<RoomDemandBean.DataBean.RoomTypeBean,BaseViewHolder> {
    public BuyRoom_roomtype_Adapter(int layoutResId, @Nullable List<RoomDemandBean.DataBean.RoomTypeBean> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Assignment only. The list redraws with the new selection after the owner notifies the
     * adapter.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * -1 is the no-selection value, as layout positions start at 0.
     */
    private int position = -1;

    @Override
    protected void convert(BaseViewHolder helper, RoomDemandBean.DataBean.RoomTypeBean item) {
        helper.setText(R.id.tv,item.getName());
        // Exactly one row can match the stored index, so at most one tag shows as selected. Both
        // branches restyle fully because views are reused.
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

/*
 * Shows house type options as single-choice tags. The owner stores the chosen layout position with
 * setPosition, and each bind draws that row with the selected colour and house_ctv_s, and every
 * other row with the plain colour and house_ctv_d.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.RoomDemandBean;

import java.util.List;

public class BuyRoomHouserTypeAdapter extends BaseQuickAdapter<RoomDemandBean.DataBean.HouseTypeBean,BaseViewHolder> {
    public BuyRoomHouserTypeAdapter(int layoutResId, @Nullable List<RoomDemandBean.DataBean.HouseTypeBean> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index. The owner must notify the adapter afterwards, because convert reads
     * the value only while binding rows.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * -1 means nothing is selected, since layout positions are never negative.
     */
    private int position = -1;

    @Override
    protected void convert(BaseViewHolder helper, RoomDemandBean.DataBean.HouseTypeBean item) {
       helper.setText(R.id.tv,item.getName());
       // Example: after setPosition(2) and a refresh, row 2 gets house_ctv_s and rows 0, 1 and 3
       // get house_ctv_d. Both branches are needed because recycled rows keep their old style.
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

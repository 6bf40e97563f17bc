/*
 * Shows the house area choices as single-choice tags. The index kept by setPosition decides which
 * row gets the selected colour and house_ctv_s; every other row gets the plain pair, and taps on
 * tv reach the owner as child clicks.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.RoomDemandBean;

import java.util.List;

public class BuyRoom_house_area_Adapter extends BaseQuickAdapter<RoomDemandBean.DataBean.HouseAreaBean,BaseViewHolder> {
    public BuyRoom_house_area_Adapter(int layoutResId, @Nullable List<RoomDemandBean.DataBean.HouseAreaBean> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only records the choice. Call a notify method on the adapter afterwards so convert runs
     * again with the new index.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Starts at -1 so that no row matches before the user picks one.
     */
    private int position = -1;


    @Override
    protected void convert(BaseViewHolder helper, RoomDemandBean.DataBean.HouseAreaBean item) {
        helper.setText(R.id.tv,item.getName());
        // Example: moving the choice from 1 to 3 and refreshing restyles row 1 plain and row 3
        // selected. The else branch is what clears the old row.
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

/*
 * Shows TeseBean tags that can be picked several at a time. Each row's colour and background come
 * from the item's own isXZ flag, so the selection lives in the data list rather than in a single
 * stored index.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.RoomDemandBean;

import java.util.List;

public class BuyRoom_test_Adapter extends BaseQuickAdapter<RoomDemandBean.DataBean.TeseBean,BaseViewHolder> {

    public BuyRoom_test_Adapter(int layoutResId, @Nullable List<RoomDemandBean.DataBean.TeseBean> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position = -1;

    @Override
    protected void convert(BaseViewHolder helper, RoomDemandBean.DataBean.TeseBean item) {

        helper.setText(R.id.tv,item.getName());
        // Any number of items can have isXZ set, so several rows may be highlighted together. Both
        // branches set colour and background so recycled rows drop the last style applied.
        if (item.isXZ()){
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv,R.drawable.house_ctv_s);
        }else {
            helper.setTextColor(R.id.tv,Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv,R.drawable.house_ctv_d);
        }

        // The owner learns of the tap through the child-click listener and redraws the row after
        // changing its flag and notifying the adapter.
        helper.addOnClickListener(R.id.tv);

    }
}

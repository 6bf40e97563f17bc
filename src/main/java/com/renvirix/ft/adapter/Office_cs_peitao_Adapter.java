/*
 * Renders selectable peitao tags from HouseConditionOfficeBean. Each tag shows its name. When the
 * item's own XZ flag is set, it gets #FA6400 text and the house_ctv_s background; otherwise it
 * gets #191919 text and house_ctv_d. Because the state is kept on each item, several tags can be
 * highlighted at once. Tag taps reach the host through the child click listener.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;

import java.util.List;

public class Office_cs_peitao_Adapter extends BaseQuickAdapter<HouseConditionOfficeBean.DataBean.PeitaoBean , BaseViewHolder> {
    public Office_cs_peitao_Adapter(int layoutResId, @Nullable List<HouseConditionOfficeBean.DataBean.PeitaoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionOfficeBean.DataBean.PeitaoBean item) {

        helper.setText(R.id.tv,item.getName());

        // Both branches set the text color and the background, because a recycled view would
        // otherwise keep the style of the row it last showed.
        if (item.isXZ()){
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv,R.drawable.house_ctv_s);
        }else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv,R.drawable.house_ctv_d);
        }
        helper.addOnClickListener(R.id.tv);

    }

    private  int position = -1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

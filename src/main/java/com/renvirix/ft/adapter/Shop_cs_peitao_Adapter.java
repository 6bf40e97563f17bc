/*
 * Renders each facility option as a tappable text chip, highlighted when the item's XZ flag is set
 * and drawn in the default colour and background otherwise. Chip taps go out as item-child clicks.
 * The stored position is only kept for callers, because convert reads the item flag.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionshopBean;

import java.util.List;

public class Shop_cs_peitao_Adapter extends BaseQuickAdapter<HouseConditionshopBean.DataBean.PeitaoBean, BaseViewHolder> {
    /**
     * -1 means no position has been stored yet.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public Shop_cs_peitao_Adapter(int layoutResId, @Nullable List<HouseConditionshopBean.DataBean.PeitaoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HouseConditionshopBean.DataBean.PeitaoBean item) {
        helper.setText(R.id.tv, item.getName());
        // The item flag alone picks the look, so a caller must update flags and notify for the
        // chips to change.
        if (item.isXZ()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }
        helper.addOnClickListener(R.id.tv);
    }
}

/*
 * Renders each consumer-type option as a tappable text chip. Items whose XZ flag is set get the
 * highlighted text colour and house_ctv_s background; all others get the default colour and
 * house_ctv_d. The position field is a holder for callers, because convert reads only the item
 * flag.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionshopBean;

import java.util.List;

public class Shop_cs_consumer_type_Adapter extends BaseQuickAdapter<HouseConditionshopBean.DataBean.ConsumerTypeBean, BaseViewHolder> {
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


    public Shop_cs_consumer_type_Adapter(int layoutResId, @Nullable List<HouseConditionshopBean.DataBean.ConsumerTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionshopBean.DataBean.ConsumerTypeBean item) {
        helper.setText(R.id.tv, item.getName());
        // Appearance depends only on the item's flag, so chips repaint only after a caller changes
        // flags and notifies the adapter.
        if (item.isXZ()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }
        // Chip taps reach the host's item-child click listener with the row position.
        helper.addOnClickListener(R.id.tv);
    }

}

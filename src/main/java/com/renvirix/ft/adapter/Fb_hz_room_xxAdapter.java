/*
 * Renders one room entry per Room_infoBean: it numbers the row, copies what the row's price and
 * room name fields hold back into the bean, and shows check-in and info status, reporting taps on
 * two layouts.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.Room_infoBean;

import java.util.List;

public class Fb_hz_room_xxAdapter extends BaseQuickAdapter<Room_infoBean, BaseViewHolder> {

    public Fb_hz_room_xxAdapter(int layoutResId, @Nullable List<Room_infoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room_infoBean item) {
        // Layout position is zero-based, so the first row reads 房间(1) and the second 房间(2).
        helper.setText(R.id.room_tab, "房间(" + (helper.getLayoutPosition() + 1) + ")");
        EditText room_name = helper.getView(R.id.room_name);
        // The bean is updated from the row's EditText contents before anything is shown, so price
        // and room_name take whatever text that row view currently holds.
        item.setPrice(((EditText) helper.getView(R.id.price)).getText().toString());
        item.setRoom_name(room_name.getText().toString());
        Log.e("***", "convert: 刷新" + item.getCheck_in_status()
                + item.getPrice() + item.getRoom_name() + item.getCheck_info());

        // getCheck_in_status() must not be null; a value ending in "1" (e.g. "1") shows 已入住, any
        // other (e.g. "0") shows 未入住.
        helper.setText(R.id.check_in_status_tv, item.getCheck_in_status().endsWith("1") ? "已入住" : "未入住");
        // Only a null check_info shows 去完善; any non-null value shows 已完善.
        helper.setText(R.id.check_info, item.getCheck_info() == null ? "去完善" : "已完善");
        helper.addOnClickListener(R.id.rz_xx_layout);
        helper.addOnClickListener(R.id.check_in_status_layout);
    }
}

/*
 * Binds recommended second-hand listings. Each row gets a photo, title, estate name, an
 * orientation/floor/area line in dark text, total price and average price per square meter. A
 * horizontal tag strip is also built through Room_LD_Adapter. Taps on two_main go to the adapter's
 * item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.Room_esf_tjBean;

import java.util.List;

public class Room_esf_TJAdapter extends BaseQuickAdapter<Room_esf_tjBean.DataBeanX.DataBean, BaseViewHolder> {
    public Room_esf_TJAdapter(int layoutResId, @Nullable List<Room_esf_tjBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room_esf_tjBean.DataBeanX.DataBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        room_ts.setImageURI(item.getImgs());
        // The middle line joins orientation, "floor/total floors层" and area in "m²" with " | ".
        // For example, floor 3 of 6 with 72 m² gives "… | 3/6层 | 72m²".
        helper.setText(R.id.title_name, item.getTitle() + "")
                .setText(R.id.xq_name, item.getEstate_name() + "")
                .setText(R.id.mj_wz,
                        item.getChaoxiang()+ " | " + item.getFloor() + "/" + item.getTotal_floor() + "层 | " + item.getMianji() + "m²")
                .setTextColor(R.id.mj_wz,Color.parseColor("#FF191919"))
                .setText(R.id.price, item.getTotal_price() + "");
        // The average price gets the "元/m²" suffix. For example, 15000 shows as "15000元/m²".
        helper.setText(R.id.pj_tv,item.getAvg_price()+ "元/m²");


        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        // The inner list needs its own layout manager. It is set to horizontal so the tags scroll
        // sideways inside the row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        // A new adapter over getTese() replaces the recycled row's previous tags on every bind.
        Room_LD_Adapter room_ldAdapter=new Room_LD_Adapter(R.layout.room_liangdian_item,item.getTese());
        ld_list.setAdapter(room_ldAdapter);

        helper.addOnClickListener(R.id.two_main);
    }
}

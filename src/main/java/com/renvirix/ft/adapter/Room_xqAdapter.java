/*
 * Binds the second-hand listings shown on an estate's detail page, one HouseListBean per row. Each
 * row shows a photo, title, estate name, an orientation/floor/area line, total price and average
 * price. It also builds a horizontal strip of tags through Room_LD_Adapter. Taps on two_main go to
 * the adapter's item-child click listener.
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
import com.renvirix.ft.bean.room.Room_esfXQBean;

import java.util.List;

public class Room_xqAdapter extends BaseQuickAdapter<Room_esfXQBean.DataBean.HouseListBean, BaseViewHolder> {
    public Room_xqAdapter(int layoutResId, @Nullable List<Room_esfXQBean.DataBean.HouseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room_esfXQBean.DataBean.HouseListBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        room_ts.setImageURI(item.getImgs());
        // Each value gets "" appended, so a null field shows as "null" instead of reaching setText
        // as null. The dark color on mj_wz is set on every bind, so a reused holder never keeps
        // another color.
        helper.setText(R.id.title_name, item.getTitle() + "")
                .setText(R.id.xq_name, item.getEstate_name() + "")
                .setText(R.id.mj_wz,
                        item.getChaoxiang()+ " | " + item.getFloor() + "/" + item.getTotal_floor() + "层 | " + item.getMianji() + "m²")
                .setTextColor(R.id.mj_wz,Color.parseColor("#FF191919"))
                .setText(R.id.price, item.getTotal_price() + "");
        // For example, an average price of 15000 shows as "15000元/m²".
        helper.setText(R.id.pj_tv,item.getAvg_price()+ "元/m²");
        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        // A new layout manager is set before the adapter, because the inner RecyclerView cannot
        // lay out tags without one. It is horizontal so the tags sit in a single row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        // A new tag adapter over getTese() is built on every bind, so a recycled row never keeps
        // tags from the listing it showed before.
        Room_LD_Adapter room_ldAdapter=new Room_LD_Adapter(R.layout.room_liangdian_item,item.getTese());
        ld_list.setAdapter(room_ldAdapter);


        // Only two_main is registered, so taps anywhere else in the row do not reach the
        // item-child click listener.
        helper.addOnClickListener(R.id.two_main);
    }
}

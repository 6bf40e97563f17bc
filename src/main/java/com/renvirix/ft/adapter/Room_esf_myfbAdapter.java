/*
 * Binds the user's own published second-hand listings. Each row shows the same photo, title,
 * estate, floor/size, total-price and average-price fields as the other listing adapters, plus a
 * tag strip. Besides the row itself, three action views are registered for clicks, so one
 * item-child click listener can tell them apart by view id.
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
import com.renvirix.ft.bean.room.Myfb_twoRoomBean;

import java.util.List;

public class Room_esf_myfbAdapter extends BaseQuickAdapter<Myfb_twoRoomBean.DataBeanX.DataBean, BaseViewHolder> {
    public Room_esf_myfbAdapter(int layoutResId, @Nullable List<Myfb_twoRoomBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Has a getter and a setter, but the bind below does not read this flag.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, Myfb_twoRoomBean.DataBeanX.DataBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        room_ts.setImageURI(item.getImgs());
        // setGone(pj_tv, true) makes the average-price view visible, because true means visible.
        // The same chain then fills it with the average price and "元/m²".
        helper.setText(R.id.title_name, item.getTitle() + "")
                .setText(R.id.xq_name, item.getEstate_name() + "")
                .setText(R.id.mj_wz,
                        item.getChaoxiang() + " | " + item.getFloor() + "/" + item.getTotal_floor() + "层 | " + item.getMianji() + "m²")
                .setTextColor(R.id.mj_wz, Color.parseColor("#FF191919"))
                .setText(R.id.price, item.getTotal_price() + "")
                .setGone(R.id.pj_tv, true)
                .setText(R.id.pj_tv, item.getAvg_price() + "元/m²");
        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        // A new horizontal layout manager and tag adapter are made on each bind. A reused holder
        // therefore shows only the tags of its current listing.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        Room_LD_Adapter room_ldAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getTese());
        ld_list.setAdapter(room_ldAdapter);

        // Four ids are registered: the row plus status, refresh and getHouseInfo. The host tells
        // them apart by the clicked view's id in the item-child click callback.
        helper.addOnClickListener(R.id.two_main);
        helper.addOnClickListener(R.id.status);
        helper.addOnClickListener(R.id.refresh);
        helper.addOnClickListener(R.id.getHouseInfo);

    }
}

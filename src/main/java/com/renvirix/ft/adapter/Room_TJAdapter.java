/*
 * Binds one rental listing per row: a photo, a title, the area and business district, a layout and
 * size line, and a price. It also builds a horizontal strip of highlight tags through
 * Room_LD_Adapter. Taps on two_main go to the adapter's item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.Zu_Room_TJBean;

import java.util.List;

public class Room_TJAdapter extends BaseQuickAdapter<Zu_Room_TJBean.DataBeanX.DataBean, BaseViewHolder> {
    public Room_TJAdapter(int layoutResId, @Nullable List<Zu_Room_TJBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Zu_Room_TJBean.DataBeanX.DataBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        room_ts.setImageURI(item.getImgs());
        helper.setText(R.id.room_name, item.getTitle())
        ;
        // The address joins the area and business names with "·". The size line is "室/厅/卫|m²": for
        // example, room 2, ting 1, wei 1 and mianji 89 give "2室1厅1卫|89m²".
        helper.setText(R.id.address, item.getArea_name() + "·" + item.getBusiness_name())
                .setText(R.id.mj, item.getRoom() + "室" + item.getTing() + "厅" + item.getWei() + "卫|" + item.getMianji() + "m²")
                .setText(R.id.price, item.getPrice() + "");
        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        // A new horizontal layout manager is made on every bind, because a RecyclerView needs one
        // before its adapter can lay out items.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        // Tags come from getTest() whenever it is non-null, and getHouse_liangdian() is used only
        // as the fallback. Either way, a new inner adapter replaces whatever list the recycled
        // holder showed before.
        if (item.getTest()!=null){
            Room_LD_Adapter room_ldAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getTest());
            ld_list.setAdapter(room_ldAdapter);
        }else {
            Room_LD_Adapter room_ldAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getHouse_liangdian());
            ld_list.setAdapter(room_ldAdapter);
        }
        // The price suffix is fixed text, set on every bind.
        helper.setText(R.id.ms_tv,"元/月起");

        helper.addOnClickListener(R.id.two_main);
    }
}

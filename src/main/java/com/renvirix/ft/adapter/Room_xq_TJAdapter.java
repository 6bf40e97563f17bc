/*
 * Binds house list items into rows showing image, title, location, layout, price and a horizontal
 * nested list from house_liangdian. Taps on two_main go to the adapter's item-child click
 * listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.RentalDetailBean;

import java.util.List;

public class Room_xq_TJAdapter extends BaseQuickAdapter<RentalDetailBean.DataBean.HouseListBean, BaseViewHolder> {
    public Room_xq_TJAdapter(int layoutResId, @Nullable List<RentalDetailBean.DataBean.HouseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentalDetailBean.DataBean.HouseListBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.two_room_phtop);
        draweeView.setImageURI(item.getImgs());
        helper.setText(R.id.room_name, item.getTitle());
        // Area and business name are joined by a middle dot, and for room 2, ting 1, wei 1, mianji
        // 80 the mj line reads "2室1厅1卫|80m²".
        helper.setText(R.id.address, item.getArea_name() + "·" + item.getBusiness_name())
                .setText(R.id.mj, item.getRoom() + "室" + item.getTing() + "厅" + item.getWei() + "卫" + "|" + item.getMianji() + "m²")
                .setText(R.id.price, item.getPrice() + "");

        RecyclerView rv=helper.getView(R.id.liangdian_ryv);
        // A new layout manager and a new Room_LD_Adapter are set on every bind, so a recycled row
        // shows only the current item's nested data.
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rv.setLayoutManager(linearLayoutManager1);
        Room_LD_Adapter ldAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getHouse_liangdian());
        rv.setAdapter(ldAdapter);
        helper.setText(R.id.ms_tv,"元/月起");
        helper.addOnClickListener(R.id.two_main);
    }
}

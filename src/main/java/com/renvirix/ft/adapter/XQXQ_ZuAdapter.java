/*
 * Fills each rental listing row from one RentalListBean. It sets the cover, the title, the area
 * and business district joined by a middle dot, and a composed room-layout line. It also sets the
 * monthly price with a fixed 元/月 unit and a horizontal strip of highlight tags. Like the
 * second-hand row, each bind builds its own inner layout manager and tag adapter.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.Room_xq_XQBean;

import java.util.List;

/**
 * The rental listings of one estate, shown in the estate's listing row.
 */
public class XQXQ_ZuAdapter extends BaseQuickAdapter<Room_xq_XQBean.DataBean.RentalListBean, BaseViewHolder> {
    public XQXQ_ZuAdapter(int layoutResId, @Nullable List<Room_xq_XQBean.DataBean.RentalListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room_xq_XQBean.DataBean.RentalListBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        // The cover link from getImgs is loaded by Fresco into the row's image view.
        room_ts.setImageURI(item.getImgs());
        // The layout line reads like "2室1厅1卫|80m²".
        helper.setText(R.id.title_name, item.getTitle())
                .setText(R.id.xq_name, item.getArea_name() + "·" + item.getBusiness_name())
                .setText(R.id.mj_wz, item.getRoom() + "室" + item.getTing() + "厅" + item.getWei() + "卫|" + item.getMianji() + "m²")
                .setText(R.id.price, item.getPrice() + "")
                .setText(R.id.pj_tv, "元/月");
        // The price label always reads 元/月 while the price view holds only the number, so both
        // views are needed for a full price.
        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        // A fresh manager per bind is needed, since a LayoutManager already attached to another
        // RecyclerView makes setLayoutManager throw.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        // The tags come from getHouse_liangdian and reuse Room_LD_Adapter with the same item
        // layout as the second-hand row.
        ld_list.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item, item.getHouse_liangdian()));
    }
}

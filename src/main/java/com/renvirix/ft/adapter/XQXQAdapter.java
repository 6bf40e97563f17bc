/*
 * Fills each second-hand listing row from one SecondHouseListBean: cover picture, title, estate
 * name, a composed detail line, and total and average price. It also sets up a nested horizontal
 * strip of feature tags. Each bind builds a fresh layout manager and Room_LD_Adapter for the inner
 * list, so a recycled row never keeps the tags of the listing it showed before.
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
 * The second-hand listings of one estate, in the row shape of the second-hand list.
 */
public class XQXQAdapter extends BaseQuickAdapter<Room_xq_XQBean.DataBean.SecondHouseListBean, BaseViewHolder> {
    public XQXQAdapter(int layoutResId, @Nullable List<Room_xq_XQBean.DataBean.SecondHouseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room_xq_XQBean.DataBean.SecondHouseListBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        // The cover link from getImgs is handed to Fresco, which loads it into the row.
        room_ts.setImageURI(item.getImgs());
        // The detail line reads like "南 | 5/18层 | 89m²".
        helper.setText(R.id.title_name, item.getTitle() + "")
                .setText(R.id.xq_name, item.getEstate_name() + "")
                .setText(R.id.mj_wz,
                        item.getChaoxiang() + " | " + item.getFloor() + "/" + item.getTotal_floor() + "层 | " + item.getMianji() + "m²")
                .setText(R.id.price, item.getTotal_price() + "")
                .setText(R.id.pj_tv, item.getAvg_price() + "元/m²");
        // The inner list shows this listing's feature tags in one horizontal strip.
        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        // A new manager on every bind is required, because a LayoutManager already attached to
        // another RecyclerView makes setLayoutManager throw.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        // The tags come from getTese. Replacing the inner adapter on each bind makes the strip
        // match this item only.
        ld_list.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item, item.getTese()));
    }
}

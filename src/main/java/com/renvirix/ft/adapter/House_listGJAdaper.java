/*
 * Renders house listing cards: the main image loaded by URI into a SimpleDraweeView, then title,
 * estate name, orientation with area, and total price. Each bind builds a fresh horizontal
 * RecyclerView of the listing's feature tags with Room_LD_Adapter, so a recycled row shows the
 * tags of the item it now holds.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.EvaluationDetailBean;

import java.util.List;

public class House_listGJAdaper extends BaseQuickAdapter<EvaluationDetailBean.DataBean.HouseListBean, BaseViewHolder> {
    private SimpleDraweeView two_room_phtop; // 房源主图

    public House_listGJAdaper(int layoutResId, @Nullable List<EvaluationDetailBean.DataBean.HouseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationDetailBean.DataBean.HouseListBean item) {
        ((SimpleDraweeView) helper.getView(R.id.two_room_phtop)).setImageURI(item.getImgs());
        // The mj text joins orientation and area, e.g. orientation South and area 89 give South |
        // 89m².
        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address, item.getEstate_name())
                .setText(R.id.mj, item.getChaoxiang() + " | " + item.getMianji() + "m²")
                .setText(R.id.price, item.getTotal_price());
        //房源标签
        RecyclerView ryv = helper.getView(R.id.liangdian_ryv);
        // A new manager is built on every bind because a LayoutManager instance can be attached to
        // only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        ryv.setLayoutManager(linearLayoutManager);
        Room_LD_Adapter room_ldAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getTese());
        ryv.setAdapter(room_ldAdapter);
    }

}

/*
 * Binds the office listings held in OfficeDetailBean. Each row shows the image, title, business
 * name, house type and price, a price suffix chosen from the publish type, and a horizontal nested
 * list of peitao entries drawn by Room_LD_Adapter. Taps on two_main reach the host through the
 * child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.OfficeDetailBean;

import java.util.List;

public class OfficetjAdapter extends BaseQuickAdapter<OfficeDetailBean.DataBean.OfficeListBean , BaseViewHolder> {
    public OfficetjAdapter(int layoutResId, @Nullable List<OfficeDetailBean.DataBean.OfficeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDetailBean.DataBean.OfficeListBean item) {
        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address,item.getBusiness_name())
                .setText(R.id.mj,item.getHouse_type())
                .setText(R.id.price,item.getPrice());
        // The publish type becomes text in thpe and is tested with endsWith: a value of 1 shows 万,
        // and any value whose text does not end in 1, such as 2, shows 元/月.
        setThpe(""+item.getPublish_type());
        if (getThpe().endsWith("1")){
            helper.setText(R.id.ms_tv,"万");
        }else {
            helper.setText(R.id.ms_tv,"元/月");
        }
        RecyclerView liangdian_ryv = helper.getView(R.id.liangdian_ryv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liangdian_ryv.setLayoutManager(layoutManager);
        // A fresh horizontal layout manager and adapter are built on each bind, so the nested list
        // reflects only the current row's peitao data.
        liangdian_ryv.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item,item.getPeitao()));

        helper.addOnClickListener(R.id.two_main);
    }
    /**
     * Shared by every row and overwritten on each bind, so it reflects only the last bound row.
     */
    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }
}

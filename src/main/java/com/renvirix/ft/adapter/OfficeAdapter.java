/*
 * Binds office listings. Each row shows the listing's image, title, business name, house type and
 * price, picks a price suffix from the publish type, and fills a horizontal nested list with the
 * listing's peitao entries through Room_LD_Adapter. Taps on two_main reach the host through the
 * item child click listener, along with the row position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.OfficeListBean;

import java.util.List;

public class OfficeAdapter extends BaseQuickAdapter<OfficeListBean.DataBeanX.DataBean , BaseViewHolder> {
    public OfficeAdapter(int layoutResId, @Nullable List<OfficeListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeListBean.DataBeanX.DataBean item) {
        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address,item.getBusiness_name())
                .setText(R.id.mj,item.getHouse_type())
                .setText(R.id.price,item.getPrice());
        // The publish type is turned into text, stored in thpe and tested with endsWith: publish
        // type 1 gives the 万 suffix, and 2 gives 元/月.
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
        // A new horizontal layout manager and Room_LD_Adapter are built on every bind, so the
        // nested list always matches the current row's peitao data.
        liangdian_ryv.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item,item.getPeitao()));

        helper.addOnClickListener(R.id.two_main);
    }
    /**
     * Overwritten on every bind, so it holds only the publish type of the most recently bound row.
     */
    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }
}

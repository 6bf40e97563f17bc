/*
 * Binds the user's published office listings. The image, text fields, price suffix and nested
 * peitao list work as in the plain office list but use different view ids. Four child views are
 * registered for clicks, so the host's single OnItemChildClickListener must branch on the clicked
 * view's id to tell the open, status, refresh and info actions apart.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.Myfb_officeBean;

import java.util.List;

public class OfficeFbAdapter extends BaseQuickAdapter<Myfb_officeBean.DataBeanX.DataBean , BaseViewHolder> {
    public OfficeFbAdapter(int layoutResId, @Nullable List<Myfb_officeBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean isShow =false;
    @Override
    protected void convert(BaseViewHolder helper, Myfb_officeBean.DataBeanX.DataBean item) {
        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.title_name, item.getTitle())
                .setText(R.id.xq_name,item.getBusiness_name())
                .setText(R.id.mj_wz,item.getHouse_type())
                .setText(R.id.price,item.getPrice());
        // Stored as text and checked with endsWith, so publish type 1 shows 万, while a value whose
        // text does not end in 1, such as 2, shows 元/月.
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
        liangdian_ryv.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item,item.getPeitao()));

        // Each id listed here makes that view report its clicks, with the row position, to the
        // adapter's child click listener.
        helper.addOnClickListener(R.id.two_main);
        helper.addOnClickListener(R.id.status);
        helper.addOnClickListener(R.id.refresh);
        helper.addOnClickListener(R.id.getHouseInfo);

    }
    /**
     * Reassigned on each bind, so a later read gives the last bound row's value rather than any
     * particular row's.
     */
    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }
}

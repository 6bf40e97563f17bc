/*
 * Binds saved office listings and supports a marking mode. Beyond the shared listing layout, each
 * row has a yc_bg marker. The adapter-wide isShow flag shows or hides it, and each item's isremove
 * flag picks its background. setAll and setAllnot mark or clear every item and then redraw the
 * whole list.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.Sc_officeBean;

import java.util.List;

public class OfficeScAdapter extends BaseQuickAdapter<Sc_officeBean.DataBeanX.DataBean , BaseViewHolder> {
    public OfficeScAdapter(int layoutResId, @Nullable List<Sc_officeBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Changing the flag does not redraw anything by itself; the caller must notify the adapter so
     * the rows rebind with the new marker visibility.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean isShow =false;
    @Override
    protected void convert(BaseViewHolder helper, Sc_officeBean.DataBeanX.DataBean item) {
        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address,item.getBusiness_name())
                .setText(R.id.mj,item.getHouse_type())
                .setText(R.id.price,item.getPrice());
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

        // setGone makes yc_bg visible when isShow is true and gone when it is false, and this
        // applies the same way to every row.
        helper.setGone(R.id.yc_bg, isShow());


        // region_yes is drawn for an item flagged for removal and region_no for one that is not.
        // The flag lives on the data item, so it survives view recycling.
        if (item.isIsremove()){
            helper.setBackgroundRes(R.id.yc_bg,R.mipmap.region_yes);
        }else {
            helper.setBackgroundRes(R.id.yc_bg,R.mipmap.region_no);

        }

        helper.addOnClickListener(R.id.two_main);
    }

    /**
     * Flags every loaded item and then refreshes all rows. On an empty list, only the refresh
     * happens.
     */
    public void setAll(){

        for (int i = 0; i <mData.size() ; i++) {
            mData.get(i).setIsremove(true);
        }
        notifyDataSetChanged();

    }
    /**
     * Clears the flag on every loaded item, the reverse of setAll, and then refreshes all rows.
     */
    public void setAllnot(){
        for (int i = 0; i <mData.size() ; i++) {
            mData.get(i).setIsremove(false);
        }
        notifyDataSetChanged();
    }



    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }
}

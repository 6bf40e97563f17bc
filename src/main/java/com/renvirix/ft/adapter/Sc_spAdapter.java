/*
 * Binds saved shop listings into rows with image, title, business name, shop type, price, a unit
 * picked from the publish type and a nested horizontal list of peitao data. A yc_bg marker follows
 * the adapter-wide isShow flag for visibility and each item's isremove flag for its image. setAll
 * and setAllnot set isremove on every loaded item and redraw the list.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.Sc_spBean;

import java.util.List;

public class Sc_spAdapter extends BaseQuickAdapter<Sc_spBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * When true every row shows yc_bg; setting it does not refresh rows, so rows already on screen
     * need a notify call.
     */
    private boolean isShow = false;

    /**
     * Overwritten on each bind with the current item's publish type, so after a pass it holds the
     * last bound item's value.
     */
    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }

    public Sc_spAdapter(int layoutResId, @Nullable List<Sc_spBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


    @Override
    protected void convert(BaseViewHolder helper, Sc_spBean.DataBeanX.DataBean item) {

        SimpleDraweeView draweeView = helper.getView(R.id.two_room_phtop);
        draweeView.setImageURI(item.getImgs());

        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address, item.getBusiness_name())
                .setText(R.id.mj, item.getShops_type())
                .setText(R.id.price, item.getPrice() );

        // A text ending in 1 picks 万, anything else 元/月: publish type 1 gives "1" and shows 万,
        // type 2 shows 元/月.
        setThpe(item.getPublish_type()+"");

        if (getThpe().endsWith("1")){
            helper.setText(R.id.ms_tv, "万");
        }else {
            helper.setText(R.id.ms_tv, "元/月");
        }


        RecyclerView rv=helper.getView(R.id.liangdian_ryv);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rv.setLayoutManager(linearLayoutManager1);
        Room_LD_Adapter ldAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getPeitao());
        rv.setAdapter(ldAdapter);

        // setGone shows yc_bg when isShow is true and hides it with GONE otherwise; region_yes
        // marks items whose isremove is set.
        helper.setGone(R.id.yc_bg, isShow());
        if (item.isIsremove()){
            helper.setBackgroundRes(R.id.yc_bg, R.mipmap.region_yes);
        }else {
            helper.setBackgroundRes(R.id.yc_bg, R.mipmap.region_no);
        }

        helper.addOnClickListener(R.id.two_main);

    }

    /**
     * 全选
     */
    public void setAll() {
        // On an empty list the loop does nothing and only the full redraw runs.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(true);
        }
        notifyDataSetChanged();
    }

    /*
    取消全选
     */
    public void setAllnot() {

        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(false);
        }
        notifyDataSetChanged();

    }
}

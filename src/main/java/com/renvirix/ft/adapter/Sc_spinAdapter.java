/*
 * Binds saved product items into rows with image, name, price and a sold count, so sell 12 shows
 * "12人付款". A yc_bg marker is visible only while isShow is true and shows region_yes or region_no
 * from each item's isremove flag; setAll and setAllnot set that flag on every loaded item and
 * redraw.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.Sc_spinBean;

import java.util.List;

public class Sc_spinAdapter extends BaseQuickAdapter<Sc_spinBean.DataBeanX.DataBean, BaseViewHolder> {

    private boolean isShow = false;

    public Sc_spinAdapter(int layoutResId, @Nullable List<Sc_spinBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Only stores the flag; rows change once rebound, such as after notifyDataSetChanged.
     */
    public void setShow(boolean show) {
        isShow = show;
    }


    @Override
    protected void convert(BaseViewHolder helper, Sc_spinBean.DataBeanX.DataBean item) {

        SimpleDraweeView draweeView = helper.getView(R.id.two_room_phtop);
        draweeView.setImageURI(item.getImg());

        helper.setText(R.id.room_name, item.getName() + "")
                .setText(R.id.price, item.getPrice())
                .setText(R.id.sell_tv, item.getSell() + "人付款");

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
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(true);
        }
        notifyDataSetChanged();
    }

    /*
    取消全选
     */
    public void setAllnot() {

        // The full redraw is needed because every row's marker image may change.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(false);
        }
        notifyDataSetChanged();

    }

}

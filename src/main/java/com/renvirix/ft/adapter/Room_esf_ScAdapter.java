/*
 * Binds saved second-hand listings for a favorites screen that has a removal mode. Each row shows
 * a photo, title, estate name, orientation/floor/size line, total price, average price and a tag
 * strip. The shared isShow flag shows or hides every row's removal marker, and each item's
 * isremove flag picks the checked or unchecked background. setAll and setAllnot flip every item's
 * flag and refresh the list.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.Sc_twoRoomBean;

import java.util.List;

public class Room_esf_ScAdapter extends BaseQuickAdapter<Sc_twoRoomBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Applies to all rows at once. The value is read only when a row binds.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    /**
     * Only stores the flag. Rows already shown change only after they are rebound, so callers need
     * to refresh the adapter after calling this.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public Room_esf_ScAdapter(int layoutResId, @Nullable List<Sc_twoRoomBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sc_twoRoomBean.DataBeanX.DataBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        room_ts.setImageURI(item.getImgs());
        // The size line reads orientation + " | " + floor + "/" + total floors + "层 | " + area +
        // "m²". For example, floor 5 of 18 with 89 m² gives "… | 5/18层 | 89m²". The text color is
        // set again on every bind so a reused holder always shows the same dark color.
        helper.setText(R.id.title_name, item.getTitle() + "")
                .setText(R.id.xq_name, item.getEstate_name() + "")
                .setText(R.id.mj_wz,
                        item.getChaoxiang() + " | " + item.getFloor() + "/" + item.getTotal_floor() + "层 | " + item.getMianji() + "m²")
                .setTextColor(R.id.mj_wz, Color.parseColor("#FF191919"))
                .setText(R.id.price, item.getTotal_price() + "");
        helper.setText(R.id.pj_tv, item.getAvg_price() + "元/m²");
        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        // A new inner tag adapter is built from getTese() on every bind, so a recycled row never
        // shows another listing's tags.
        Room_LD_Adapter room_ldAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getTese());
        ld_list.setAdapter(room_ldAdapter);
        // The setGone flag means visible, so true shows the yc_bg marker and false hides it.
        helper.setGone(R.id.yc_bg,isShow());
        // This sets the marker background even when the marker is hidden, so it is already correct
        // when removal mode turns on.
        if (item.isIsremove()) {
            helper.setBackgroundRes(R.id.yc_bg, R.mipmap.region_yes);
        } else {
            helper.setBackgroundRes(R.id.yc_bg, R.mipmap.region_no);
        }

        helper.addOnClickListener(R.id.two_main);
    }
    /**
     * Marks every loaded item for removal and rebinds the rows so each marker shows region_yes.
     */
    public void setAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(true);
        }
        notifyDataSetChanged();
    }
    /**
     * Clears the removal mark on every loaded item and rebinds the rows so each marker shows
     * region_no.
     */
    public void setAllnot() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(false);
        }
        notifyDataSetChanged();
    }
}

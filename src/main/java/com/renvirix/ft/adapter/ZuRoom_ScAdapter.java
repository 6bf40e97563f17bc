package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.Sc_ZuRoomBean;

import java.util.List;

/**
 * A saved rental row with a selection marker for batch removal in edit mode.
 */
public class ZuRoom_ScAdapter extends BaseQuickAdapter<Sc_ZuRoomBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Shows the yc_bg marker on every row; refresh the adapter after changing it.
     */
    private boolean isShow = false;

    public ZuRoom_ScAdapter(int layoutResId, @Nullable List<Sc_ZuRoomBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Bound rows keep the old marker state until they are bound again.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, Sc_ZuRoomBean.DataBeanX.DataBean item) {
        SimpleDraweeView room_ts = helper.getView(R.id.two_room_phtop);
        room_ts.setImageURI(item.getImgs());
        // The layout line reads like "2室1厅1卫|80m²".
        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address, item.getArea_name() + "·" + item.getBusiness_name())
                .setText(R.id.mj, item.getRoom() + "室" + item.getTing() + "厅" + item.getWei() + "卫|" + item.getMianji() + "m²")
                .setText(R.id.price, item.getPrice() + "")
                .setText(R.id.ms_tv, "元/月");
        RecyclerView ld_list = helper.getView(R.id.liangdian_ryv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ld_list.setLayoutManager(layoutManager);
        ld_list.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item, item.getHouse_liangdian()));

        // setGone shows the marker when isShow is true and hides it otherwise, so the marker
        // appears only in edit mode.
        helper.setGone(R.id.yc_bg, isShow);
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection.
        if (item.isIsremove()) {
            helper.setBackgroundRes(R.id.yc_bg, R.mipmap.region_yes);
        } else {
            helper.setBackgroundRes(R.id.yc_bg, R.mipmap.region_no);
        }
        // The row tap comes through the child-click listener, with this row's position.
        helper.addOnClickListener(R.id.two_main);
    }

    /**
     * Marks every loaded row for removal and redraws the list.
     */
    public void setAll() {
        // This marks only the rows already in mData; rows loaded afterwards keep whatever flag
        // they arrive with.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every removal mark and redraws the list.
     */
    public void setAllnot() {
        // Like setAll, this touches only rows already loaded.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setIsremove(false);
        }
        notifyDataSetChanged();
    }
}

package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.ShopListBean;

import java.util.List;

/**
 * Binds listing rows: photo, title, business name, shop type and price. A unit label is chosen
 * from thpe, and a nested horizontal list of the listing's peitao entries is shown through
 * Room_LD_Adapter. Taps on two_main reach the child-click listener.
 */
public class TwoRoomAdapter extends BaseQuickAdapter<ShopListBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Price-unit mode with no default. setThpe must be called with a non-null value before any row
     * is bound, because convert calls endsWith on it.
     */
    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }

    public TwoRoomAdapter(int layoutResId, @Nullable List<ShopListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBeanX.DataBean item) {

        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address, item.getBusiness_name())
                .setText(R.id.mj, item.getShops_type())
                .setText(R.id.price, item.getPrice());
        // A value ending in "1", such as "1" or "21", shows "万"; anything else, such as "2", shows
        // "元/月".
        if (getThpe().endsWith("1")) {
            helper.setText(R.id.ms_tv, "万");
        } else {
            helper.setText(R.id.ms_tv, "元/月");
        }
        RecyclerView recyclerView = helper.getView(R.id.liangdian_ryv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new Room_LD_Adapter and layout manager are attached on every bind, so recycled rows
        // always show the current listing's peitao entries.
        Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getPeitao());
        recyclerView.setAdapter(room_ld_adapter);

        helper.addOnClickListener(R.id.two_main);
    }

}

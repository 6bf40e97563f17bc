package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.ShopDetailBean;

import java.util.List;

/**
 * Binds listing rows: photo, title, business name, shop type and price. A unit label is picked
 * from thpe, and a nested horizontal list of the listing's peitao entries is shown through
 * Room_LD_Adapter. Taps on two_main reach the child-click listener. thpe starts as "1", so rows
 * show the "万" unit unless setThpe changes it.
 */
public class Sp_tjRoomAdapter extends BaseQuickAdapter<ShopDetailBean.DataBean.ShopListBean, BaseViewHolder> {
    /**
     * Price-unit mode. It is checked only by its final character in convert, and the default of
     * "1" keeps getThpe() non-null.
     */
    private String thpe = "1";

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }

    public Sp_tjRoomAdapter(int layoutResId, @Nullable List<ShopDetailBean.DataBean.ShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.DataBean.ShopListBean item) {

        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.room_name, item.getTitle())
                .setText(R.id.address, item.getBusiness_name())
                .setText(R.id.mj, item.getShops_type())
                .setText(R.id.price, item.getPrice());
        // Any value ending in "1" selects "万": "1" and "11" both do, while "2" gives "元/月".
        // Changing thpe only affects rows bound afterwards.
        if (getThpe().endsWith("1")) {
            helper.setText(R.id.ms_tv, "万");
        } else {
            helper.setText(R.id.ms_tv, "元/月");
        }
        // The nested list's layout manager and adapter are replaced on every bind, so a recycled
        // row never keeps the previous listing's peitao entries.
        RecyclerView recyclerView = helper.getView(R.id.liangdian_ryv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getPeitao());
        recyclerView.setAdapter(room_ld_adapter);
        helper.addOnClickListener(R.id.two_main);
    }
}

/*
 * Binds one published shop listing per row: the image, title, business name, shop type and price,
 * a price unit chosen from the publish type, and a horizontal strip filled from the row's peitao
 * list. Taps on four child views go to the library's item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.Myfb_spRoomBean;

import java.util.List;

//发布中的商铺
public class Myfb_spAdapter extends BaseQuickAdapter<Myfb_spRoomBean.DataBeanX.DataBean, BaseViewHolder> {

    private boolean isShow = false;

    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }

    public Myfb_spAdapter(int layoutResId, @Nullable List<Myfb_spRoomBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


    @Override
    protected void convert(BaseViewHolder helper, Myfb_spRoomBean.DataBeanX.DataBean item) {

        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.title_name, item.getTitle())
                .setText(R.id.xq_name, item.getBusiness_name())
                .setText(R.id.mj_wz, item.getShops_type())
                .setText(R.id.price, item.getPrice());


        // thpe is overwritten on every bind, so it always holds the type of the last row bound.
        // The unit is 万 when the type text ends in 1, as with 1 or 11, and 元/月 for anything else.
        setThpe(item.getPublish_type()+"");
        if (getThpe().endsWith("1")) {
            helper.setText(R.id.ms_tv,"万");
        }else{
            helper.setText(R.id.ms_tv,"元/月");
        }

        RecyclerView recyclerView=helper.getView(R.id.liangdian_ryv);

        //这是是对循环布局的处理，循环集合中的数据逐条添加进循环布局中去
        final Room_LD_Adapter secondHandAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getPeitao());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(secondHandAdapter);

        // The library reports these four taps by view id, so one listener can tell them apart.
        helper.addOnClickListener(R.id.two_main);
        helper.addOnClickListener(R.id.status);
        helper.addOnClickListener(R.id.refresh);
        helper.addOnClickListener(R.id.getHouseInfo);

    }
}

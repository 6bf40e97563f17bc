/*
 * Binds one published listing per row: the image, title, business name, area and price, a price
 * unit chosen from the publish type, and four tappable child views whose taps go to the library's
 * item-child click listener. The highlights RecyclerView in the row layout is hidden for these
 * rows.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.Myfb_QtBean;

import java.util.List;

//发布中的其他
public class Myfb_qtAdapter extends BaseQuickAdapter<Myfb_QtBean.DataBeanX.DataBean, BaseViewHolder> {

    private boolean isShow = false;

    private String thpe;

    public String getThpe() {
        return thpe;
    }

    public void setThpe(String thpe) {
        this.thpe = thpe;
    }

    public Myfb_qtAdapter(int layoutResId, @Nullable List<Myfb_QtBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


    @Override
    protected void convert(BaseViewHolder helper, Myfb_QtBean.DataBeanX.DataBean item) {

        SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        helper.setText(R.id.title_name, item.getTitle())
                .setText(R.id.xq_name, item.getBusiness_name())
                .setText(R.id.mj_wz, item.getHouse_area())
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
        recyclerView.setVisibility(View.GONE);

        // The library reports taps on these four views by view id, so the listener can tell them
        // apart.
        helper.addOnClickListener(R.id.two_main);
        helper.addOnClickListener(R.id.status);
        helper.addOnClickListener(R.id.refresh);
        helper.addOnClickListener(R.id.getHouseInfo);

    }
}

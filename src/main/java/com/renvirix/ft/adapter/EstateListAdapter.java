/*
 * Fills an estate row from EstateListBean.DataBeanX.DataBean with cover image, title, area,
 * average price, build year and a for-sale/for-rent count line, and reports taps on main_layout as
 * item-child clicks.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.EstateListBean;

import java.util.List;

public class EstateListAdapter extends BaseQuickAdapter<EstateListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so it only ever points at the image view of the most
     * recently bound row.
     */
    private SimpleDraweeView two_room_phtop;

    public EstateListAdapter(int layoutResId, @Nullable List<EstateListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateListBean.DataBeanX.DataBean item) {
        two_room_phtop = helper.getView(R.id.two_room_phtop);
        two_room_phtop.setImageURI(item.getImgs());
        // The counts are joined into one line; e.g. second_num 12 and chuzu_num 3 give
        // "在售12套/再租3套", and house_year 2008 gives "2008年建成".
        helper.setText(R.id.title, item.getTitle() + "")
                .setText(R.id.area_name, item.getArea_name())
                .setText(R.id.average_price, item.getAverage_price() + "")
                .setText(R.id.house_year, item.getHouse_year() + "年建成")
                .setText(R.id.second_num, "在售" + item.getSecond_num() + "套/再租" + item.getChuzu_num() + "套");

        helper.addOnClickListener(R.id.main_layout);
    }
}

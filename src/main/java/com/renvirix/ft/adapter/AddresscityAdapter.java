/*
 * Shows the second level of the city tree, the SubBeanXX entries nested in a DatesBean, as rows
 * holding only the name, and forwards taps on main_layout as child clicks.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.CityBean;

import java.util.List;

public class AddresscityAdapter extends BaseQuickAdapter<CityBean.DatesBean.SubBeanXX,BaseViewHolder> {
    public AddresscityAdapter(int layoutResId, @Nullable List<CityBean.DatesBean.SubBeanXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DatesBean.SubBeanXX item) {
        helper.setText(R.id.name,item.getName());

        // Without this registration a tap on the row would not reach the owner's child-click
        // listener.
        helper.addOnClickListener(R.id.main_layout);

    }
}

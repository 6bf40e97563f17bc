/*
 * Shows the deepest level of the city tree, the SubBean entries nested under SubBeanXX and
 * SubBeanX, as rows that display only the name and forward taps on main_layout as child clicks.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.CityBean;

import java.util.List;

public class AddressjdAdapter extends BaseQuickAdapter<CityBean.DatesBean.SubBeanXX.SubBeanX.SubBean,BaseViewHolder> {
    public AddressjdAdapter(int layoutResId, @Nullable List<CityBean.DatesBean.SubBeanXX.SubBeanX.SubBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DatesBean.SubBeanXX.SubBeanX.SubBean item) {
        helper.setText(R.id.name,item.getName());
        // Uses the same main_layout id as the other city-level adapters, so an owner reads taps
        // the same way at every level.
        helper.addOnClickListener(R.id.main_layout);
    }
}

/*
 * Binds each top-level CityBean.DatesBean entry to a row that shows only its name, and reports
 * taps on the row's main_layout to the owner as a child click.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.CityBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<CityBean.DatesBean,BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<CityBean.DatesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DatesBean item) {
        helper.setText(R.id.name,item.getName());
        // Without this registration a tap on main_layout would not reach the adapter's
        // item-child-click listener, so the owner could not tell which entry was chosen.
        helper.addOnClickListener(R.id.main_layout);

    }
}

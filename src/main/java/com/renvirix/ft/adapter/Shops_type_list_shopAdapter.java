/*
 * Shows each shop type's name in a row and routes taps on the name view to the adapter's
 * child-click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionshopBean;

import java.util.List;

public class Shops_type_list_shopAdapter extends BaseQuickAdapter<HouseConditionshopBean.DataBean.ShopsTypeBean, BaseViewHolder> {
    public Shops_type_list_shopAdapter(int layoutResId, @Nullable List<HouseConditionshopBean.DataBean.ShopsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionshopBean.DataBean.ShopsTypeBean item) {
        // Concatenating "" turns any returned value into a String, and a null name becomes the
        // text "null" instead of reaching setText as null.
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);

    }
}

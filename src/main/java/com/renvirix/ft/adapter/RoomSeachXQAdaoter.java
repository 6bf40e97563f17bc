/*
 * Shows one residential estate name per row from the estate search results. Taps on main_layout go
 * to the adapter's item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.GetEstateBean;

import java.util.List;

public class RoomSeachXQAdaoter extends BaseQuickAdapter<GetEstateBean.DataBean, BaseViewHolder> {
    public RoomSeachXQAdaoter(int layoutResId, @Nullable List<GetEstateBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetEstateBean.DataBean item) {
        // Appending "" makes a null name show as "null" rather than being passed to setText as
        // null.
        helper.setText(R.id.parent_name, item.getName() + "");
        helper.addOnClickListener(R.id.main_layout);
    }

}

/*
 * Shows each GetByBusinessBean name as a label and reports taps on the name view as item-child
 * clicks, so the owning screen decides what a tap selects.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.GetByBusinessBean;

import java.util.List;

public class GetByBusinessAdapter extends BaseQuickAdapter<GetByBusinessBean.DataBean, BaseViewHolder> {
    public GetByBusinessAdapter(int layoutResId, @Nullable List<GetByBusinessBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetByBusinessBean.DataBean item) {
        // Appending "" shows a null name as "null".
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

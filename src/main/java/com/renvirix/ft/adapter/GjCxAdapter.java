/*
 * Shows each ChaoxiangBean option from GJCSBean as a label and reports taps on it as item-child
 * clicks for the owner to handle.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.GJCSBean;

import java.util.List;

public class GjCxAdapter extends BaseQuickAdapter<GJCSBean.DataBean.ChaoxiangBean, BaseViewHolder> {
    public GjCxAdapter(int layoutResId, @Nullable List<GJCSBean.DataBean.ChaoxiangBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GJCSBean.DataBean.ChaoxiangBean item) {
        // Appending "" shows a null name as "null".
        helper.setText(R.id.name, item.getName() + "");
        helper.addOnClickListener(R.id.name);
    }
}

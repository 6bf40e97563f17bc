/*
 * Lists the ChaoxiangBean options from a HouserConditionBean response, one name per row, and
 * reports taps on the name view itself as child clicks.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouserConditionBean;

import java.util.List;

public class ChaoxiangAdapter extends BaseQuickAdapter<HouserConditionBean.DataBean.ChaoxiangBean,BaseViewHolder> {
    public ChaoxiangAdapter(int layoutResId, @Nullable List<HouserConditionBean.DataBean.ChaoxiangBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouserConditionBean.DataBean.ChaoxiangBean item) {
        // Concatenating with an empty string turns the value into a String whatever getName
        // returns. A null name would display as the text null.
        helper.setText(R.id.name,""+item.getName());
       helper.addOnClickListener(R.id.name);
    }
}

/*
 * Lists the ChaoxiangBean options from a HouseConditionZuBean response by name, with the same
 * binding and click wiring as ChaoxiangAdapter but over the other bean type.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionZuBean;

import java.util.List;

public class Chaoxiang_zuAdapter extends BaseQuickAdapter<HouseConditionZuBean.DataBean.ChaoxiangBean,BaseViewHolder> {
    public Chaoxiang_zuAdapter(int layoutResId, @Nullable List<HouseConditionZuBean.DataBean.ChaoxiangBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionZuBean.DataBean.ChaoxiangBean item) {
        // The empty-string concatenation turns any getName result into text. A null name shows as
        // null rather than failing.
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

/*
 * Renders HouseConditionZuBean pay types as rows of names and turns a tap on each name into a
 * child-click event for the owning screen.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionZuBean;

import java.util.List;

public class Pay_type_zuAdapter extends BaseQuickAdapter<HouseConditionZuBean.DataBean.PayTypeBean, BaseViewHolder> {
    public Pay_type_zuAdapter(int layoutResId, @Nullable List<HouseConditionZuBean.DataBean.PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionZuBean.DataBean.PayTypeBean item) {
        // Prefixing with "" converts the name to text, so null shows as "null" and setText never
        // receives null.
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

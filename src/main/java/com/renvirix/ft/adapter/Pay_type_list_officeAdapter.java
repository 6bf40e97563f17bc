/*
 * Lists the pay-type options of the office condition data, one name per row. Taps on the name view
 * are reported through the adapter's child-click listener, and the caller handles the selection.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;

import java.util.List;

public class Pay_type_list_officeAdapter extends BaseQuickAdapter<HouseConditionOfficeBean.DataBean.PayTypeBean, BaseViewHolder> {
    public Pay_type_list_officeAdapter(int layoutResId, @Nullable List<HouseConditionOfficeBean.DataBean.PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionOfficeBean.DataBean.PayTypeBean item) {
        // The empty-string prefix makes a null name appear as "null" rather than reaching setText
        // as null.
        helper.setText(R.id.name,""+item.getName());
        helper.addOnClickListener(R.id.name);
    }
}

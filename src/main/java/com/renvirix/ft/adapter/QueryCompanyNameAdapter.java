/*
 * Shows one company name per row in parent_name and routes taps on main_layout to the adapter's
 * item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.QueryCompanyNameBean;

import java.util.List;

public class QueryCompanyNameAdapter extends BaseQuickAdapter<QueryCompanyNameBean.DataBean, BaseViewHolder> {
    public QueryCompanyNameAdapter(int layoutResId, @Nullable List<QueryCompanyNameBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCompanyNameBean.DataBean item) {
        // Registering main_layout here is what lets the hosting screen react to a tap and read the
        // chosen company from its position.
        helper.setText(R.id.parent_name, item.getCompany_name())
                .addOnClickListener(R.id.main_layout);
    }
}

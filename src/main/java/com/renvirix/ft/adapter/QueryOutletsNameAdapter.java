/*
 * Shows one outlet name per row in parent_name and routes taps on main_layout to the adapter's
 * item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.QueryOutletsName;

import java.util.List;

public class QueryOutletsNameAdapter extends BaseQuickAdapter<QueryOutletsName.DataBean, BaseViewHolder> {
    public QueryOutletsNameAdapter(int layoutResId, @Nullable List<QueryOutletsName.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOutletsName.DataBean item) {
        // The click registration is repeated on every bind, so each row keeps its listener after
        // the holder is recycled.
        helper.setText(R.id.parent_name, item.getOutlets_name())
                .addOnClickListener(R.id.main_layout);
    }
}

/*
 * Shows the DebjBean repayment schedule one period per row, with the same five columns as
 * House_loanAdapter: period, monthly total, principal, interest and remaining principal.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.LoanBean;

import java.util.List;

public class House_loanbjAdapter extends BaseQuickAdapter<LoanBean.DataBean.DebjBean, BaseViewHolder> {
    public House_loanbjAdapter(int layoutResId, @Nullable List<LoanBean.DataBean.DebjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean.DataBean.DebjBean item) {
        // Each value is concatenated with an empty string so setText receives text; a null field
        // shows as null.
        helper.setText(R.id.number_tv, item.getIssue() + "");
        helper.setText(R.id.month_total, item.getMonth_total() + "")
                .setText(R.id.principal, item.getPrincipal() + "")
                .setText(R.id.interest, item.getInterest() + "")
                .setText(R.id.surplus_principal, item.getSurplus_principal() + "");
    }
}

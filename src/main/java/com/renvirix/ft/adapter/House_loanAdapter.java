/*
 * Fills one row per repayment period of the DebxBean schedule: period number, monthly payment,
 * principal part, interest part and principal still owed after that period.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.LoanBean;

import java.util.List;

public class House_loanAdapter extends BaseQuickAdapter<LoanBean.DataBean.DebxBean, BaseViewHolder> {

    public House_loanAdapter(int layoutResId, @Nullable List<LoanBean.DataBean.DebxBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean.DataBean.DebxBean item) {
        // Appending an empty string turns each getter's value into a CharSequence, the type
        // setText needs to show literal text.
        helper.setText(R.id.number_tv, item.getIssue() + "");
        helper.setText(R.id.month_total, item.getMonth_total() + "")
                .setText(R.id.principal, item.getPrincipal() + "")
                .setText(R.id.interest, item.getInterest() + "")
                .setText(R.id.surplus_principal, item.getSurplus_principal() + "");
    }
}

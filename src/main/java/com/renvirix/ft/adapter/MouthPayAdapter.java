/*
 * Lists the month's spending entries, showing each entry's note, date and amount prefixed with a
 * minus sign over a fixed background.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.MouthBillBean;

import java.util.List;

public class MouthPayAdapter extends BaseQuickAdapter<MouthBillBean.DataBean.PaylowerBean, BaseViewHolder> {
    public MouthPayAdapter(int layoutResId, @Nullable List<MouthBillBean.DataBean.PaylowerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MouthBillBean.DataBean.PaylowerBean item) {
        // An entry with price 30 shows as -30, so the price field is expected to hold a positive
        // amount.
        helper.setText(R.id.pay_name, item.getNotes())
                .setText(R.id.time_tv, item.getDate() + "")
                .setText(R.id.qian_tv, "-" + item.getPrice());
        // Every row gets qb_zc, since all rows of this adapter are spending entries.
        helper.setBackgroundRes(R.id.qian_bg, R.mipmap.qb_zc);
    }
}

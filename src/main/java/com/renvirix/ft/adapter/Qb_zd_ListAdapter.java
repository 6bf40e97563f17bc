/*
 * Binds the single entries inside one monthly statement group. Each entry shows a note, a date and
 * a signed amount. The sign, text color and background icon depend on whether the entry is income
 * or spending. The divider is hidden on the row that was last when the adapter was built.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.Qb_zdBean;

import java.util.List;

public class Qb_zd_ListAdapter extends BaseQuickAdapter<Qb_zdBean.DataBeanX.DataBean.LowerBean, BaseViewHolder> {

    /**
     * The list length is captured once in the constructor. Items added or removed later do not
     * change which row counts as last.
     */
    private final int size;

    public Qb_zd_ListAdapter(int layoutResId, @Nullable List<Qb_zdBean.DataBeanX.DataBean.LowerBean> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Qb_zdBean.DataBeanX.DataBean.LowerBean item) {
        helper.setText(R.id.pay_name, item.getNotes())
                .setText(R.id.time_tv, item.getDate() + "");
        // An is_state of 1 counts as income and gets "+", orange text and the qb_sr background.
        // Any other value counts as spending and gets "-", dark text and qb_zc. For example, price
        // 50 shows "+50" or "-50".
        if (item.getIs_state() == 1) {
            helper.setText(R.id.qian_tv, "+" + item.getPrice());
            helper.setTextColor(R.id.qian_tv, Color.parseColor("#FFFA6400"));
            helper.setBackgroundRes(R.id.qian_bg, R.mipmap.qb_sr);
        } else {
            helper.setText(R.id.qian_tv, "-" + item.getPrice());
            helper.setTextColor(R.id.qian_tv, Color.parseColor("#FF191919"));
            helper.setBackgroundRes(R.id.qian_bg, R.mipmap.qb_zc);
        }
        // The divider fg_tv is hidden only for the final row. With 3 entries, size is 3, so only
        // the row at position 2 hides it.
        if (helper.getLayoutPosition() == size - 1) {
            helper.setGone(R.id.fg_tv, false);
        }
    }
}

package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.GetCityBean;

import java.util.List;

/**
 * Shows business-area tiles whose highlight follows each item's is_ok flag, so several can be
 * selected at once. Row 0 acts as an "all" choice: isCleaar selects it alone or deselects it, then
 * refreshes every row. The adapter keeps mData pointing at the same list given to the base class,
 * so flag changes made there appear on the next bind.
 */
public class SxbusinessAdapter extends BaseQuickAdapter<GetCityBean.DataBean.BusinessBean, BaseViewHolder> {
    private List<GetCityBean.DataBean.BusinessBean> mData;
    private int mPossion;

    public List<GetCityBean.DataBean.BusinessBean> getmData() {
        return mData;
    }

    public int getmPossion() {
        return mPossion;
    }

    public void setmPossion(int mPossion) {
        this.mPossion = mPossion;
    }

    public void setmData(List<GetCityBean.DataBean.BusinessBean> mData) {
        this.mData = mData;
    }

    public SxbusinessAdapter(int layoutResId, @Nullable List<GetCityBean.DataBean.BusinessBean> data) {
        super(layoutResId, data);
        // Shares the list reference with the base adapter rather than copying it, so isCleaar's
        // edits change the displayed items directly.
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCityBean.DataBean.BusinessBean item) {
        helper.setText(R.id.region_name, item.getName());
        // Styling is taken from the item itself, not from mPossion, and both branches set the
        // background and colour so recycled rows don't keep stale state.
        if (item.isIs_ok()) {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_yes);
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        } else {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_no);
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        // The background is hidden on row 0 only; every other row shows it again when recycled.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.region_bg, false);
        } else {
            helper.setGone(R.id.region_bg, true);
        }
        helper.addOnClickListener(R.id.xq_main);

    }

    /**
     * Requires a non-empty mData. pos 0 clears is_ok on items 1 onward and sets it on item 0. Any
     * other pos only clears item 0 and leaves the item at pos unchanged. Example: with items [all,
     * A, B] and A selected, isCleaar(0) leaves only "all" selected. notifyDataSetChanged then
     * rebinds every row.
     */
    public void isCleaar(int pos) {
        if (pos == 0) {
            for (int i = 1; i < mData.size(); i++) {
                mData.get(i).setIs_ok(false);
            }
            mData.get(0).setIs_ok(true);
        } else {
            mData.get(0).setIs_ok(false);
        }
        notifyDataSetChanged();
    }
}

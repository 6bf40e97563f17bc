/*
 * Lists office price filter options and marks one as selected. The row whose layout position
 * equals the stored index gets the highlight colour and every other row gets the normal colour.
 * Taps on the row container are passed on as child clicks.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.OfficeSXBean;

import java.util.List;

public class Price_office_sxAdapter extends BaseQuickAdapter<OfficeSXBean.DataBean.PriceBean, BaseViewHolder> {



    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until a caller sets another value.
     */
    private int mPossion;

    public int getmPossion() {
        return mPossion;
    }

    /**
     * Only stores the index. Rows already on screen keep their colour until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setmPossion(int mPossion) {
        this.mPossion = mPossion;
    }

    public Price_office_sxAdapter(int layoutResId, @Nullable List<OfficeSXBean.DataBean.PriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeSXBean.DataBean.PriceBean item) {
        helper.setText(R.id.region_name,item.getName());
        if(getmPossion()==helper.getLayoutPosition()){
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        }else{
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        helper.addOnClickListener(R.id.region_main);
    }
}

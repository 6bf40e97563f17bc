/*
 * Single-choice list of strings: one index field marks the selected row, and convert styles each
 * row by comparing that row's layout position with the index.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

public class Fb_buy_roomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until setPosition is called.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index; the caller must refresh the adapter, for example with
     * notifyDataSetChanged, for rows to restyle.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public Fb_buy_roomAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        // E.g. after setPosition(2) only the third row gets the selected color and house_ctv_s
        // background; every other row is set back to the default pair, which also resets recycled
        // rows.
        if (helper.getLayoutPosition() == getPosition()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }
        helper.addOnClickListener(R.id.tv);
    }
}

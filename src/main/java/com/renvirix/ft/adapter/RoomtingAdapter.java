/*
 * Shows each Integer as a text row and forwards taps on its name view to the adapter's item-child
 * click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

public class RoomtingAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public RoomtingAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Making a String first keeps 3 shown as "3" instead of being taken by setText as a
        // resource id.
        helper.setText(R.id.name,item+"");
        helper.addOnClickListener(R.id.name);
    }
}

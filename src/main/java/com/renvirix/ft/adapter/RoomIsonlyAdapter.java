/*
 * Shows each string of a plain list in the name view and makes that view clickable through the
 * adapter's item-child click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

/**
 * Each row is a bare string, so the caller picks an option by its position.
 */
public class RoomIsonlyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RoomIsonlyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Appending "" turns a null entry into the text "null" instead of passing null to setText.
        helper.setText(R.id.name, item + "");
        helper.addOnClickListener(R.id.name);

    }

}

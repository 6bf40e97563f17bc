/*
 * Lists plain strings, each shown as the xq_name text of a row, and reports taps on main_layout as
 * child clicks, so the owner can look up the tapped string by position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

public class CZ_xq_nameAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public CZ_xq_nameAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.xq_name,item);
            // Registering main_layout here is what lets the owner's child-click listener receive
            // row taps.
            helper.addOnClickListener(R.id.main_layout);

    }
}

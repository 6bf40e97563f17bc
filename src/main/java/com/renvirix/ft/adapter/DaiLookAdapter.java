/*
 * Binds a plain list of strings to the name text view of the layout passed in; rows register no
 * child click listeners, so taps reach only item-level listeners the caller sets.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

public class DaiLookAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DaiLookAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}

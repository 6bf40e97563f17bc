/*
 * Displays plain strings in rows inflated from the item_pop layout, writing each string into the
 * textView view. It is built on the project's own BaseRecyclerViewAdapter rather than
 * BaseQuickAdapter.
 */
package com.renvirix.ft.adapter;

import android.content.Context;

import com.renvirix.ft.R;
import com.renvirix.ft.base.BaseRecyclerViewAdapter;
import com.renvirix.ft.base.BaseRecyclerViewHolder;

public class PopRecycleAdapter extends BaseRecyclerViewAdapter<String> {

    public PopRecycleAdapter(Context context) {
        super(R.layout.item_pop,context);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder,String item, int position) {
        holder.setText(R.id.textView,item,null);
    }
}

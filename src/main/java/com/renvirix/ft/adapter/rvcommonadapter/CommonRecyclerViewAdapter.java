package com.renvirix.ft.adapter.rvcommonadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;

import java.util.List;

/**
 * An adapter whose rows all come from one layout, each filled by convert.
 */
public abstract class CommonRecyclerViewAdapter<T> extends MultiItemTypeAdapter<T> {
    /**
     * Every row, of any view type, is inflated from this one layout.
     */
    protected final int mLayoutId;

    public CommonRecyclerViewAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    /** Fills a row; position is the row's adapter position (under a list's header rows, counted with them). */
    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        // The listeners are set once, when the holder is created. They read the position at tap
        // time, so they stay correct after the holder is recycled for another row.
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), holder.getAdapterPosition());
    }
}

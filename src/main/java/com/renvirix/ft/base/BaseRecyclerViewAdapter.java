/*
 * Subclasses add items to mData and then notify. onCreateViewHolder inflates mLayoutId against the
 * parent without attaching it, and onBindViewHolder passes convert the item at the binding
 * position.
 */
package com.renvirix.ft.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each row inflated from one layout and filled by
 * convert.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected final Context mContext;
    /**
     * It is final and owned by the adapter: it starts empty and is never replaced, so callers fill
     * it in place and must notify afterwards.
     */
    protected final List<T> mData = new ArrayList<>();
    private final int mLayoutId;

    public BaseRecyclerViewAdapter(int layoutId, Context context) {
        mLayoutId = layoutId;
        mContext = context;
    }

    protected abstract void convert(BaseRecyclerViewHolder holder, T item, int position);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

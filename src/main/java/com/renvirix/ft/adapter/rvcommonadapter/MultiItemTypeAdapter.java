/*
 * Base of CommonRecyclerViewAdapter. It keeps the context and the row list by reference and counts
 * rows from that list. Subclasses create holders and must call setListener on each one, or that
 * row ignores taps. The single listener is looked up at tap time, so it may be set or replaced
 * after rows exist.
 */
package com.renvirix.ft.adapter.rvcommonadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over a list, which reports taps and long presses on its rows.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /** Hands each tap and long press on a row to the listener, with the row's position. */
    protected void setListener(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, so it follows inserts and moves.
                    // It can be RecyclerView.NO_POSITION (-1) after the row is removed or during a
                    // full data change.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener, or when the listener returns false, the long press is reported
                // as not handled.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}

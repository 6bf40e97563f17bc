package com.renvirix.ft.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of BaseRecyclerViewAdapter.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows text in the row's view viewId; a listener, where given, is set on that view.
     */
    public BaseRecyclerViewHolder setText(int viewId, String text, View.OnClickListener listener) {
        // The view is looked up on every call; nothing is cached.
        TextView view = (TextView) itemView.findViewById(viewId);
        view.setText(text);
        // A null listener leaves any listener already on a recycled view in place.
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}

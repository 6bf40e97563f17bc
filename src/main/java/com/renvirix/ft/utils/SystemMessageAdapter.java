/*
 * Extends TAdapter so that every row view the superclass builds gets the shared listener attached
 * to its view holder.
 */
package com.renvirix.ft.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;

import java.util.List;

public class SystemMessageAdapter extends TAdapter {

    /**
     * Set once in the constructor and handed to every row's holder; null means no holder gets a
     * listener.
     */
    private SystemMessageViewHolder.SystemMessageListener systemMessageListener;

    public SystemMessageAdapter(Context context, List<?> data, TAdapterDelegate delegate, SystemMessageViewHolder.SystemMessageListener systemMessageListener) {
        super(context, data, delegate);
        this.systemMessageListener = systemMessageListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The view's tag is cast to SystemMessageViewHolder, so the delegate must produce views
        // tagged with that holder type whenever a listener is set.
        if (this.systemMessageListener != null) {
            ((SystemMessageViewHolder) view.getTag()).setListener(systemMessageListener);
        }
        return view;
    }
}

/*
 * Stand-in for TViewHolder of the NetEase IM UIKit, which no registry serves: shows one row of a TAdapter in a view made from
 * its layout (getResId), whose views it finds once (inflate) and fills for each item (refresh).
 */
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TViewHolder {
    protected Context context;
    protected View view;
    protected TAdapter adapter;

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    protected TAdapter getAdapter() {
        return adapter;
    }

    protected View findView(int id) {
        return view.findViewById(id);
    }

    void create(TAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getResId(), parent, false);
        view.setTag(this);
        inflate();
    }
}

// Stands in for sak ultilviewlib's BaseFooterAdapter (com.sak.ultilviewlib.adapter), which no
// package registry serves: it builds the pull-up footer of an UltimateRefreshView and hears how
// the pull goes.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseFooterAdapter {

    protected LayoutInflater mInflater;

    public BaseFooterAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract View getFooterView();

    /** Pulled fraction percent below 100: letting go now does not load. */
    public abstract void pullViewToRefresh(int fraction);

    /** Pulled fraction percent of 100 or more: letting go now loads. */
    public abstract void releaseViewToRefresh(int fraction);

    public abstract void footerRefreshing();

    public abstract void footerRefreshComplete();
}

// Stands in for sak ultilviewlib's BaseHeaderAdapter (com.sak.ultilviewlib.adapter), which no
// package registry serves: it builds the pull-down header of an UltimateRefreshView and hears
// how the pull goes.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseHeaderAdapter {

    protected LayoutInflater mInflater;

    public BaseHeaderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract View getHeaderView();

    /** Pulled fraction percent below 100: letting go now does not refresh. */
    public abstract void pullViewToRefresh(int fraction);

    /** Pulled fraction percent of 100 or more: letting go now refreshes. */
    public abstract void releaseViewToRefresh(int fraction);

    public abstract void headerRefreshing();

    public abstract void headerRefreshComplete();
}

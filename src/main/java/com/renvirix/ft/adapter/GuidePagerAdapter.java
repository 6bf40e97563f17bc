/*
 * Pages through a fixed list of ready-made Views: instantiateItem attaches the view at a position
 * and returns that same view as the page key, isViewFromObject matches by identity, and
 * destroyItem detaches it again.
 */
package com.renvirix.ft.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Must be non-null, since getCount calls size() on it.
     */
    private List<View> mPagersList;
    private Context context;

    public GuidePagerAdapter(Context context, List<View> mPagersList) {
        this.mPagersList = mPagersList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mPagersList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so each page view must not be attached elsewhere when
        // the pager adds it.
        container.addView(mPagersList.get(position));

        return mPagersList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(mPagersList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Feeds a view pager with one ComissionAreaFragment per page, where each page is a sublist of
 * HotshareBean items that the caller has already split up.
 */
package com.renvirix.ft.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvirix.ft.bean.shop.CommissionAreaBean;
import com.renvirix.ft.fragment.ComissionAreaFragment;

import java.util.List;

public class CommissionAreaAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied; a null list counts as zero pages, so getCount reports 0 and
     * no page is requested.
     */
    private List<List<CommissionAreaBean.DataBeanX.HotshareBean>> pages;

    public CommissionAreaAdapter(FragmentManager fm, List<List<CommissionAreaBean.DataBeanX.HotshareBean>> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int i) {
        // The index comes from the pager and lies in 0..getCount()-1, so pages.get(i) stays in
        // range; e.g. three sublists give pages 0, 1 and 2.
        return pages == null ? null : ComissionAreaFragment.newInstance(pages.get(i));
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

}

/*
 * Feeds a view pager with one HouseBeanAreaFragment per page, each page being a sublist of
 * TodaydataBean items that the caller has already split up.
 */
package com.renvirix.ft.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvirix.ft.bean.shop.HouseBeansAreaBean;
import com.renvirix.ft.fragment.HouseBeanAreaFragment;

import java.util.List;

public class HouseBeanAreaAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied; a null list counts as zero pages, so getCount reports 0 and
     * no page is requested.
     */
    private List<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>> pages;

    public HouseBeanAreaAdapter(FragmentManager fm, List<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int i) {
        // The index comes from the pager and lies in 0..getCount()-1; e.g. two sublists give pages
        // 0 and 1.
        return pages == null ? null : HouseBeanAreaFragment.newInstance(pages.get(i));
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

}

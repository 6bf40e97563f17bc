/*
 * Supplies one ShopListFragment page per first-level category, built from that category's aloneid
 * and its index, and uses the category name as the tab title. As a FragmentStatePagerAdapter it
 * lets pages that leave the pager be destroyed with saved state, then recreates them through
 * getItem.
 */
package com.renvirix.ft.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvirix.ft.bean.ShopFirstClassBean;
import com.renvirix.ft.fragment.ShopListFragment;

import java.util.List;

public class ShopPagerAdapter extends FragmentStatePagerAdapter {

    private List<ShopFirstClassBean.DataBean> mTabTitles;

    public ShopPagerAdapter(FragmentManager fm, List<ShopFirstClassBean.DataBean> mTabTitles) {
        super(fm);
        this.mTabTitles=mTabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives zero pages through getCount, so the pager should not ask for one here.
        if (mTabTitles == null) {
            return null;
        }
        return ShopListFragment.newInstance(mTabTitles.get(position).getAloneid(),position);
    }

    @Override
    public int getCount() {
        return mTabTitles == null ? 0 : mTabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Called for positions under getCount, which is zero for a null list.
        return mTabTitles.get(position).getName();
    }


}

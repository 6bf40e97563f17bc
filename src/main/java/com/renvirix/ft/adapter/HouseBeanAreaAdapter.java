package com.renvirix.ft.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvirix.ft.bean.shop.HouseBeansAreaBean;
import com.renvirix.ft.fragment.HouseBeanAreaFragment;

import java.util.List;

/**
 * Each inner list feeds one page fragment; a null outer list gives an empty pager.
 */
public class HouseBeanAreaAdapter extends FragmentStatePagerAdapter {
    private List<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>> shareGoodsFragments;

    public HouseBeanAreaAdapter(FragmentManager fm, List<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>> fragmentList) {
        super(fm);
        this.shareGoodsFragments = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null only for a null list, and then getCount reports no pages to request.
        return shareGoodsFragments == null ? null : HouseBeanAreaFragment.newInstance(shareGoodsFragments.get(i));
    }

    @Override
    public int getCount() {
        // A null list is read as zero pages.
        return shareGoodsFragments == null ? 0 : shareGoodsFragments.size();
    }

}

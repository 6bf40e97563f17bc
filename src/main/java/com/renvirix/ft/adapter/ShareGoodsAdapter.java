/*
 * Pages through groups of shared goods: each inner list becomes one ShareGoodsFragment built with
 * that group and the positionMenu given at construction, so three inner lists give three pages.
 * With null pages the count is zero, so the pager asks for no page.
 */
package com.renvirix.ft.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvirix.ft.bean.ShareGoodsBean;
import com.renvirix.ft.fragment.ShareGoodsFragment;

import java.util.List;

public class ShareGoodsAdapter extends FragmentStatePagerAdapter {

    private List<List<ShareGoodsBean.DataBean>> pages;
    private int positionMenu;

    public ShareGoodsAdapter(FragmentManager fm, List<List<ShareGoodsBean.DataBean>> pages, int positionMenu) {
        super(fm);
        this.pages = pages;
        this.positionMenu = positionMenu;
    }


    @Override
    public Fragment getItem(int position) {
        if (pages == null) {
            return null;
        }
        return ShareGoodsFragment.newInstance(pages.get(position), positionMenu);
    }


    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

}

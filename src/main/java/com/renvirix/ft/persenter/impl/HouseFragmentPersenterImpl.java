/*
 * Presenter that holds one view reference, set by attachView and cleared by datchView. Its
 * fragment load just forwards to that view.
 */
package com.renvirix.ft.persenter.impl;

import com.renvirix.ft.persenter.HouseFragmentPersenter;
import com.renvirix.ft.view.HouseFragmentView;

public class HouseFragmentPersenterImpl  implements HouseFragmentPersenter {
    private HouseFragmentView fragmentView;

    @Override
    public void loadbannerData() {

    }

    @Override
    public void loadFragmentData() {
        // Needs attachView first, because the field is null before it is called and after
        // datchView.
        fragmentView.showViwePagerFragment();

    }

    @Override
    public void attachView(HouseFragmentView view) {
        this.fragmentView=view;
    }

    @Override
    public void datchView() {
        fragmentView=null;
    }
}

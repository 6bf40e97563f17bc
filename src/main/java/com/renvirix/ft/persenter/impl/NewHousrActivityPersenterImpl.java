/*
 * Presenter that fills banner, list and hot-list data with values built on the spot and pushes
 * each one to the view stored by attachView. Each load makes its own new list, so no list state
 * carries between calls.
 */
package com.renvirix.ft.persenter.impl;

import com.renvirix.ft.persenter.NewHousrActivityPersenter;
import com.renvirix.ft.view.NewHousrActivityView;

import java.util.ArrayList;
import java.util.List;

public class NewHousrActivityPersenterImpl implements NewHousrActivityPersenter {
    private NewHousrActivityView activityView;


    @Override
    public void loadBannerData() {
        List<String> list = new ArrayList<>();
        // The banner receives a one-item list holding this single image address.
        list.add("http://images.example/20190928/0a42b739c851ab710a7d779b4d17e0454e0b51db.png");


        activityView.showBanner(list);
    }

    @Override
    public void loadRueryListData() {
        List list=new ArrayList<>();
        list.clear();
        for (int i=0;i<20;i++) {
            // Appending the loop index numbers the items 0 through 19.
            list.add("五缘湾精品二手房"+i);
        }
        activityView.showRueryList(list);
    }

    @Override
    public void loadHotFragmentListData(int type) {
        List list=new ArrayList<>();

        for (int i=0;i<5;i++) {
            list.add("五缘湾精品二手房"+type);
        }
        // Needs a prior attachView, because the view field starts out null.
        activityView.showHotList(list);

    }

    @Override
    public void showDownPop(int position) {

    }

    @Override
    public void attachView(NewHousrActivityView view) {
        this.activityView=view;
    }

    @Override
    public void datchView() {

    }


}

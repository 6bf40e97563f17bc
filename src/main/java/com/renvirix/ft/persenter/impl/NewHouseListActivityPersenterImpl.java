/*
 * Presenter that builds a new list of 20 identical fixed strings on each loadRueryListData call
 * and passes it to the view set through attachView.
 */
package com.renvirix.ft.persenter.impl;

import com.renvirix.ft.persenter.NewHouseListActivityPersenter;
import com.renvirix.ft.view.NewHouseListActivityView;

import java.util.ArrayList;
import java.util.List;

public class NewHouseListActivityPersenterImpl implements NewHouseListActivityPersenter {
    private NewHouseListActivityView activityView;

    @Override
    public void loadRueryListData() {
        // A fresh list for each call means repeated calls replace, rather than extend, what the
        // view receives.
        List<String> list=new ArrayList<>();
        for (int i=0;i<20;i++) {
            list.add("五缘湾精品二手房");
        }
        // Requires attachView to have run, since datchView sets the field to null.
        activityView.showRueryList(list);
    }
    @Override
    public void attachView(NewHouseListActivityView view) {

        this.activityView=view;
    }

    @Override
    public void datchView() {

        activityView=null;
    }
}

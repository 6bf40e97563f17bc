/*
 * Presenter that builds a list of generated strings and hands it to the view. loadListData resets
 * the list to 20 entries, and loadMoreLiseData appends 20 more to the same list.
 */
package com.renvirix.ft.persenter.impl;

import com.renvirix.ft.persenter.NewHouseFragmentPersenter;
import com.renvirix.ft.view.NewHouseFragmentView;

import java.util.ArrayList;
import java.util.List;

public class NewHouseFragmentPersenterImpl implements NewHouseFragmentPersenter {
    private NewHouseFragmentView fragmentView;
   /**
    * The list is shared by both loads, so one object grows across calls and the view gets this
    * same instance each time.
    */
   private List mDataList=new ArrayList();
    @Override
    public void loadListData() {
        // Clearing first makes a repeated first load start over at 20 items instead of stacking.
        mDataList.clear();
        for (int i=0;i<20;i++) {
            // "1" plus the index gives suffixes "10" through "119".
            mDataList.add("五缘湾精品二手房1"+i);
        }
        fragmentView.showRecyclerView(mDataList);
    }

    @Override
    public void loadMoreLiseData() {

        for (int i=0;i<20;i++) {
            mDataList.add("五缘湾精品二手房1"+i);

        }
        // After one first load and one more-load, the list holds 40 items, and the second 20
        // repeat the first.
        fragmentView.loadMoreData(mDataList);
    }

    @Override
    public void setRecyclerView() {
        fragmentView.setRecyclerView();
    }

    @Override
    public void attachView(NewHouseFragmentView view) {

        this.fragmentView=view;
    }

    @Override
    public void datchView() {

        fragmentView=null;
    }
}

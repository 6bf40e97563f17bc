/*
 * Presenter contract for an activity view that loads banner, list and hot-list data and handles a
 * pop-up request, each tied to a position where one is given.
 */
package com.renvirix.ft.persenter;

import com.renvirix.ft.base.BasePersenter;
import com.renvirix.ft.view.NewHousrActivityView;

public interface NewHousrActivityPersenter extends BasePersenter<NewHousrActivityView> {

    void loadBannerData();
    void loadRueryListData();
    void loadHotFragmentListData(int position);
    void showDownPop(int position);

}

/*
 * Presenter contract for a list fragment view: a first load, a follow-on load and recycler view
 * setup.
 */
package com.renvirix.ft.persenter;

import com.renvirix.ft.base.BasePersenter;
import com.renvirix.ft.view.NewHouseFragmentView;

public interface NewHouseFragmentPersenter extends BasePersenter<NewHouseFragmentView> {
    void loadListData();
    void loadMoreLiseData();
    void setRecyclerView();
}

/*
 * Presenter contract for a list activity view, with one call that asks for list data.
 */
package com.renvirix.ft.persenter;

import com.renvirix.ft.base.BasePersenter;
import com.renvirix.ft.view.NewHouseListActivityView;

public interface NewHouseListActivityPersenter extends BasePersenter<NewHouseListActivityView> {
    void loadRueryListData();
}

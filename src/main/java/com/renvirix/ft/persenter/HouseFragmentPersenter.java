/*
 * Presenter contract for a house fragment view, with two load calls plus the attach and detach
 * calls it inherits.
 */
package com.renvirix.ft.persenter;

import com.renvirix.ft.base.BasePersenter;
import com.renvirix.ft.view.HouseFragmentView;

public interface HouseFragmentPersenter extends BasePersenter<HouseFragmentView> {
    void  loadFragmentData();
    void  loadbannerData();
}

/*
 * View contract: show the pager fragments and a banner built from string items.
 */
package com.renvirix.ft.view;

import com.renvirix.ft.base.BaseView;

import java.util.List;

public interface HouseFragmentView extends BaseView {
    void showViwePagerFragment();
    void showBanner(List<String> result);
}

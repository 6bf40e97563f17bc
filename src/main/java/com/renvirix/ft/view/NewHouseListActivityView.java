/*
 * View contract with one callback, showRueryList, that receives a list of strings.
 */
package com.renvirix.ft.view;

import com.renvirix.ft.base.BaseView;

import java.util.List;

public interface NewHouseListActivityView  extends BaseView {
    void showRueryList(List<String> list);
}

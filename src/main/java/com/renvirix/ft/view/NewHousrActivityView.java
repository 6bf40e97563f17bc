/*
 * View contract that receives three string lists: the hot list, the Ruery list and the banner
 * data.
 */
package com.renvirix.ft.view;

import com.renvirix.ft.base.BaseView;

import java.util.List;

public interface NewHousrActivityView extends BaseView {
    void showHotList(List<String> hot);

    void showRueryList(List<String> radio);

    void showBanner(List<String> bean);
}

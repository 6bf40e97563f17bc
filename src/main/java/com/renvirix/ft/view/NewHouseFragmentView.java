/*
 * View contract: prepare the recycler view, show a string list, then append more data to it.
 */
package com.renvirix.ft.view;

import com.renvirix.ft.base.BaseView;

import java.util.List;

public interface NewHouseFragmentView extends BaseView {
    void showRecyclerView(List<String> list);

    void setRecyclerView();

    void loadMoreData(List<String> moredata);
}

/*
 * Shows the new-house list by handing control to a presenter. onCreateView inflates the layout,
 * attaches this fragment as the presenter's view, and then asks the presenter to set up and load
 * the list. The presenter answers through the NewHouseFragmentView callbacks: showRecyclerView
 * builds the adapter from the given strings, and loadMoreData only redraws it. The loading, error
 * and failure callbacks do nothing here.
 */
package com.renvirix.ft.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.HouseRecycleAdapter;
import com.renvirix.ft.base.BaseFragment;
import com.renvirix.ft.persenter.impl.NewHouseFragmentPersenterImpl;
import com.renvirix.ft.view.NewHouseFragmentView;

import java.util.List;

/**
 * 名称：新房
 */

public class NewHouseFragment extends BaseFragment implements NewHouseFragmentView {
    private static final String TAG="MainActivity";
    private NewHouseFragmentPersenterImpl persenter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private HouseRecycleAdapter mAdapter;
    //标记，是否正在加载更多 true 正在加载 false 没有加载
    private boolean isLoadingMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_container, null);

        // A new presenter is made on every view creation, so attachView must run before
        // setRecyclerView and loadListData, as it does below.
        persenter=new NewHouseFragmentPersenterImpl();
        mRecyclerView= (RecyclerView) view.findViewById(R.id.recyclerview);
        //设置为1列，禁止滑动
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1){
            @Override
            public boolean canScrollVertically() {
                // Returning false stops this manager from scrolling vertically; showRecyclerView
                // later swaps in a plain LinearLayoutManager.
                return false;
            }
        });

        //绑定view层
        persenter.attachView(NewHouseFragment.this);
        //设置RecyclerView
        persenter.setRecyclerView();
        //设置数据
        persenter.loadListData();
        return view;
    }
    @Override
    public void setRecyclerView() {

    }

    @Override
    public void showRecyclerView(List<String> list) {
        //创建默认的线性LayoutManager
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //设置适配器数据
        mAdapter=new HouseRecycleAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        //滚动到指定位置
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMoreData(List<String> list) {
        // The list argument is not passed on; this only asks the adapter to redraw its current
        // data.
        mAdapter .notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void failed(String msg) {

    }
}

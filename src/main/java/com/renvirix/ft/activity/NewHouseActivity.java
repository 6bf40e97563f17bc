/*
 * Builds the new-house screen from a presenter that pushes data back through the view methods.
 * showBanner, showHotList and showRueryList fill the views, while showLoading, hideLoading,
 * showError and failed drive the loading dialog and toasts. The presenter is attached in initData.
 * In initView it is asked for the banner, the query list and the first hot list. In onDestroy it
 * is detached and the banner timer is stopped. Tapping one of the three tabs recolours them and
 * asks for that tab's hot list.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.HouseRecycleAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.persenter.impl.NewHousrActivityPersenterImpl;
import com.renvirix.ft.view.NewHousrActivityView;
import com.renvirix.ft.widget.viewpager.BannerViewPager;

import java.util.List;

/**
 * The new-house screen that a type-1 banner opens: a banner, hot lists under three tabs and a list
 * of houses, each filled by NewHousrActivityPersenterImpl through NewHousrActivityView.
 */
public class NewHouseActivity extends Base_newActivity implements NewHousrActivityView {
    /**
     * Created and attached in initData; it calls every view method below.
     */
    private NewHousrActivityPersenterImpl persenter;
    private BannerViewPager banner;
    private TextView[] tabs;
    private HouseRecycleAdapter hotAdapter;
    private RecyclerView query_ryv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_house;
    }

    @Override
    public void initView() {
        banner = findView(R.id.banner);
        tabs = new TextView[]{findView(R.id.tab_tv1), findView(R.id.tab_tv2), findView(R.id.tab_tv3)};
        RecyclerView hot_ryv = findView(R.id.hot_ryv);
        hot_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for both lists, so they do not hand their scrolls to a
        // scrolling parent.
        hot_ryv.setNestedScrollingEnabled(false);
        // The hot list keeps one adapter, whose rows showHotList replaces.
        hotAdapter = new HouseRecycleAdapter(null);
        hot_ryv.setAdapter(hotAdapter);
        query_ryv = findView(R.id.query_ryv);
        query_ryv.setLayoutManager(new LinearLayoutManager(this));
        query_ryv.setNestedScrollingEnabled(false);
        // The presenter answers at once, so it is asked once the views are there.
        persenter.loadBannerData();
        persenter.loadRueryListData();
        showTab(0);
    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        persenter = new NewHousrActivityPersenterImpl();
        persenter.attachView(this);
    }

    /** Marks tab position as chosen and loads its hot list. */
    private void showTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab is orange (#FA6400) and the others dark grey (#191919), e.g. position
            // 1 colours only tab_tv2 orange.
            tabs[i].setTextColor(Color.parseColor(i == position ? "#FA6400" : "#191919"));
        }
        persenter.loadHotFragmentListData(position);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_tv1:
                showTab(0);
                break;
            case R.id.tab_tv2:
                showTab(1);
                break;
            case R.id.tab_tv3:
                showTab(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner timer is stopped and the presenter detached, so neither acts on this screen
        // once it is destroyed.
        banner.stopTimer();
        persenter.datchView();
    }

    @Override
    public void showHotList(List<String> hot) {
        hotAdapter.setNewData(hot);
    }

    @Override
    public void showRueryList(List<String> radio) {
        // Unlike the hot list, the query list gets a new adapter on each call.
        query_ryv.setAdapter(new HouseRecycleAdapter(radio));
    }

    @Override
    public void showBanner(List<String> bean) {
        banner.initBanner(bean, true, 0, null).addPoint(6).addStartTimer(5).finishConfig();
    }

    @Override
    public void showLoading() {
        // The dialog text is "加载中"; hideLoading closes the dialog.
        showLoding("加载中");
    }

    @Override
    public void hideLoading() {
        dissLoding();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void failed(String msg) {
        toast(msg);
    }
}

/*
 * Shows a map centred on a house location passed in the intent, with a list of nearby places of
 * one category under it. The initial bus-stop search is fired in initListener. Each tab click
 * starts a new 1000 m search around the same point with a different keyword. Results arrive
 * asynchronously in onGetPoiResult, which redraws the map markers and refills the shared mapData
 * list that the RecyclerView adapter renders. The map view and the POI search object follow the
 * activity lifecycle: the map view is paused and resumed with it, and both are released in
 * onDestroy.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.utils.GPSUtils;
import com.renvirix.ft.widget.PoiOverlay;

import java.util.ArrayList;
import java.util.List;

public class LookAroundActivity extends Base_newActivity implements OnGetPoiSearchResultListener {


    private ImageView back;
    private LinearLayout llTab1;
    private LinearLayout llTab2;
    private LinearLayout llTab3;
    private LinearLayout llTab4;
    private CheckBox tab_tv1;
    private CheckBox tab_tv2;
    private CheckBox tab_tv3;
    private CheckBox tab_tv4;
    private BaiduMap mBaiduMap;

    /**
     * Backing list owned by the activity and handed by reference to mapDataAdapter, so it is
     * cleared and refilled in place and the adapter is then notified, never replaced.
     */
    private List<PoiInfo> mapData = new ArrayList<>();

    private CommonRecyclerViewAdapter mapDataAdapter;

    /**
     * Created when the activity object is constructed, before any view exists; it lives until
     * onDestroy calls destroy() on it.
     */
    private PoiSearch mPoiSearch = PoiSearch.newInstance();

    private MapView bmapView;
    private RecyclerView mapRecyclerView;
    private TextView tvEmpty;
    /**
     * Set once in initListener from the "LatLng" intent extra and then shared by the camera
     * target, every nearby search, the house marker and each row's distance figure.
     */
    private LatLng houseLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the superclass pause, mirroring onResume where it is
        // resumed after the superclass.
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The search object is destroyed before the map view so no result callback can arrive for
        // a map that is already gone.
        mPoiSearch.destroy();
        bmapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_look_around;
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        llTab1 = (LinearLayout) findViewById(R.id.llTab1);
        llTab1.setOnClickListener(this);
        llTab2 = (LinearLayout) findViewById(R.id.llTab2);
        llTab2.setOnClickListener(this);
        llTab3 = (LinearLayout) findViewById(R.id.llTab3);
        llTab3.setOnClickListener(this);
        llTab4 = (LinearLayout) findViewById(R.id.llTab4);
        llTab4.setOnClickListener(this);
        tab_tv1 = (CheckBox) findViewById(R.id.tab_tv1);
        // The first tab starts checked because initListener's initial search uses the same bus
        // keyword as tab 1.
        tab_tv1.setChecked(true);
        tab_tv2 = (CheckBox) findViewById(R.id.tab_tv2);
        tab_tv3 = (CheckBox) findViewById(R.id.tab_tv3);
        tab_tv4 = (CheckBox) findViewById(R.id.tab_tv4);

        bmapView = (MapView) findView(R.id.bmapView);
        tvEmpty = (TextView) findView(R.id.tvEmpty);

        mapRecyclerView = (RecyclerView) findView(R.id.mapRecyclerView);
        mapRecyclerView.setLayoutManager(new LinearLayoutManager(LookAroundActivity.this));

        // Binds each PoiInfo row: the name, then the address wrapped in parentheses, then the
        // distance from the house when the POI has a location.
        mapDataAdapter = new CommonRecyclerViewAdapter<PoiInfo>(LookAroundActivity.this, R.layout.item_map_data, mapData) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo poiData, final int pos) {
                holder.setText(R.id.tvName, poiData.getName());
                holder.setText(R.id.tvBus, "(" + poiData.getAddress() + ")");

                if (poiData.getLocation() != null) {
                    // The distance from houseLocation is cast to int, which drops the fraction, so
                    // a value of 356.8 is shown as "356m". A POI with no location gets an empty
                    // distance field instead.
                    holder.setText(R.id.tvDis, (int) GPSUtils.getDistance(houseLocation.latitude, houseLocation.longitude, poiData.getLocation().latitude, poiData.getLocation().longitude) + "m");
                } else {
                    holder.setText(R.id.tvDis, "");
                }
            }
        };

        mapRecyclerView.setAdapter(mapDataAdapter);

        // mBaiduMap must be set here because initListener uses it to move the camera, and
        // onGetPoiResult draws on it.
        mBaiduMap = bmapView.getMap();

    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 注册事件监听
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // Must follow initView, since the camera update below uses mBaiduMap. The point read here
        // is then reused by every later search and marker.
        houseLocation = getIntent().getParcelableExtra("LatLng");
        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(houseLocation)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // The keyword is 公交 (bus), the radius 1000 and the page 0. This matches the llTab1 case,
        // so the screen opens with the same results as tapping the first tab.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(houseLocation).radius(1000).keyword("公交").pageNum(0));

    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The four tab cases differ only in which CheckBox is checked and in the search
            // keyword: 公交 (bus), 地铁 (subway), 教育 (education) and 医院 (hospital). Each one unchecks
            // the other three so exactly one tab shows as selected.
            case R.id.llTab1:
                tab_tv1.setChecked(true);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(false);
                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(houseLocation).radius(1000).keyword("公交").pageNum(0));
                break;
            case R.id.llTab2:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(true);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(false);
                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(houseLocation).radius(1000).keyword("地铁").pageNum(0));
                break;
            case R.id.llTab3:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(true);
                tab_tv4.setChecked(false);
                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(houseLocation).radius(1000).keyword("教育").pageNum(0));
                break;
            case R.id.llTab4:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(true);
                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(houseLocation).radius(1000).keyword("医院").pageNum(0));
                break;
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Any error code other than NO_ERROR, including an empty result, takes the else branch and
        // shows tvEmpty instead of the list.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mapRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // Clearing removes both the previous POI overlay and the house marker, so the house
            // marker is added again right after.
            mBaiduMap.clear();

            MarkerOptions overlayOptions = new MarkerOptions().position(houseLocation).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker))
                    .draggable(true);
            mBaiduMap.addOverlay(overlayOptions);
            PoiOverlay overlay = new PoiOverlay(mBaiduMap);
            overlay.setData(poiResult);

            mapData.clear();
            // The list is refilled from the same result the overlay uses, so the rows and the map
            // markers come from one search.
            mapData.addAll(poiResult.getAllPoi());
            mapDataAdapter.notifyDataSetChanged();

            overlay.addToMap();
            // Moves the camera so that all the added POI markers fit on screen, replacing the
            // zoom-18 view set in initListener.
            overlay.zoomToSpan();
        } else {
            // On failure the house marker is drawn again and the list is hidden behind the
            // empty-state text.
            mapData.clear();
            MarkerOptions overlayOptions = new MarkerOptions().position(houseLocation).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker))
                    .draggable(true);
            mBaiduMap.addOverlay(overlayOptions);
            mapRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}

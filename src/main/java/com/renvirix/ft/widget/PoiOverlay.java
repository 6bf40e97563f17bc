package com.renvirix.ft.widget;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边检索结果图层: puts a marker on the map for each place of a POI search result, and fits the
 * map to them.
 */
public class PoiOverlay {

    private final BaiduMap mBaiduMap;
    private List<PoiInfo> mPois = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        // This replaces the places from the previous result.
        mPois = poiResult.getAllPoi();
    }

    public void addToMap() {
        // Each call adds another set of markers, one per place.
        for (PoiInfo poi : mPois) {
            mBaiduMap.addOverlay(new MarkerOptions().position(poi.getLocation()));
        }
    }

    /**
     * Centres the map on the places and zooms so that their span fits about 300 dp (at level 18
     * one dp is one metre; each level down doubles that).
     */
    public void zoomToSpan() {
        if (mPois.isEmpty()) {
            return;
        }
        // The bounds start beyond any real coordinate, so the first place sets all four.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (PoiInfo poi : mPois) {
            LatLng p = poi.getLocation();
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        LatLng centre = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        // A degree of latitude is about 111 km. The longitude span is scaled by cos(latitude) to
        // turn it into metres.
        double metresPerDegree = 111320;
        double span = Math.max((maxLat - minLat) * metresPerDegree,
                (maxLng - minLng) * metresPerDegree * Math.cos(Math.toRadians(centre.latitude)));
        // For example, a 600 m span gives 18 - log2(2) = 17. Spans under 100 m are treated as 100,
        // which caps the zoom near 19.6 for a single place.
        float zoom = (float) (18 - Math.log(Math.max(span, 100) / 300) / Math.log(2));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centre).zoom(zoom).build()));
    }
}

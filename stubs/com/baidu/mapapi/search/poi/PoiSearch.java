/*
 * Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi), which no registry
 * serves, and for the place search server behind it: it holds a small fixed set of places around
 * three city centres (Xiamen's centre by Yundang Lake, People's Square, Shanghai, and Tian'anmen,
 * Beijing) and answers a nearby search
 * with the places whose name or categories hold the keyword, within the radius (great-circle
 * distance), nearest first, one page, on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    private static final double EARTH_RADIUS = 6371000;
    private static final double METRES_PER_DEGREE = 111320;

    private static final List<PoiInfo> PLACES = new ArrayList<>();
    private static final Map<PoiInfo, String> CATEGORIES = new HashMap<>();

    static {
        LatLng xm = new LatLng(24.4798, 118.0894);
        place(xm, "湖滨南路(公交站)", "2路;21路;27路", "公交站", 150, -100);
        place(xm, "白鹭洲(公交站)", "1路;3路;125路", "公交站", -300, 200);
        place(xm, "筼筜路口(公交站)", "15路;19路", "公交站", 500, 450);
        place(xm, "斗西路(公交站)", "8路;22路", "公交站", -900, -700);
        place(xm, "湖滨东路(地铁站)", "地铁1号线", "地铁站", 400, 600);
        place(xm, "将军祠(地铁站)", "地铁1号线;地铁2号线", "地铁站", -700, 300);
        place(xm, "白鹭洲小学", "湖滨南路120号", "学校 小学 教育", 250, -400);
        place(xm, "湖滨中学", "湖滨北路20号", "学校 中学 教育", 600, 100);
        place(xm, "思明区第一医院", "湖滨南路55号", "医院", -200, -500);
        place(xm, "白鹭洲社区卫生服务中心", "白鹭洲路80号", "医院 社区医院", 100, 300);
        place(xm, "城市商业银行(湖滨支行)", "湖滨南路30号", "银行", 50, 200);
        place(xm, "白鹭洲购物中心", "湖滨南路300号", "商场 购物", 350, -250);

        LatLng sh = new LatLng(31.2304, 121.4737);
        place(sh, "人民广场(公交站)", "18路;46路;123路", "公交站", 120, -80);
        place(sh, "西藏中路南京东路(公交站)", "17路;64路", "公交站", 520, 260);
        place(sh, "黄陂北路威海路(公交站)", "49路;71路", "公交站", -300, -450);
        place(sh, "福州路浙江中路(公交站)", "23路;37路", "公交站", 700, 800);
        place(sh, "人民广场(地铁站)", "地铁1号线;地铁2号线;地铁8号线", "地铁站", 200, 60);
        place(sh, "大世界(地铁站)", "地铁8号线", "地铁站", -150, 380);
        place(sh, "黄陂南路(地铁站)", "地铁1号线", "地铁站", -650, -150);
        place(sh, "南京东路(地铁站)", "地铁2号线;地铁10号线", "地铁站", 850, 1000);
        place(sh, "人民路小学", "人民路88号", "学校 小学 教育", 300, -350);
        place(sh, "第八中学", "福州路202号", "学校 中学 教育", 400, 520);
        place(sh, "城市职业技术学院", "威海路560号", "学校 大学 教育", -900, -600);
        place(sh, "市第一人民医院", "武胜路85号", "医院", 350, -600);
        place(sh, "南京路社区卫生服务中心", "牛庄路120号", "医院 社区医院", -500, 200);
        place(sh, "仁和医院", "金陵西路40号", "医院", -1200, 300);
        place(sh, "城市商业银行(人民广场支行)", "西藏中路18号", "银行", 100, 300);
        place(sh, "人民广场购物中心", "西藏中路268号", "商场 购物", 300, 150);

        LatLng bj = new LatLng(39.9087, 116.3975);
        place(bj, "天安门东(公交站)", "1路;2路;52路", "公交站", 0, 450);
        place(bj, "天安门西(公交站)", "1路;5路;52路", "公交站", 0, -450);
        place(bj, "前门(公交站)", "2路;20路;120路", "公交站", -950, 100);
        place(bj, "王府井(公交站)", "103路;104路", "公交站", 800, 1200);
        place(bj, "天安门东(地铁站)", "地铁1号线", "地铁站", -30, 600);
        place(bj, "天安门西(地铁站)", "地铁1号线", "地铁站", -30, -600);
        place(bj, "前门(地铁站)", "地铁2号线;地铁8号线", "地铁站", -1050, 50);
        place(bj, "南长街小学", "南长街50号", "学校 小学 教育", 500, -700);
        place(bj, "北池子中学", "北池子大街30号", "学校 中学 教育", 900, 700);
        place(bj, "东城区第一医院", "东交民巷20号", "医院", -550, 750);
        place(bj, "西城区社区卫生服务中心", "西长安街15号", "医院 社区医院", 200, -900);
        place(bj, "城市商业银行(前门支行)", "前门大街10号", "银行", -800, 300);
        place(bj, "王府井百货商场", "王府井大街255号", "商场 购物", 700, 1100);
    }

    /** Adds a place the given metres north and east of a centre. */
    private static void place(LatLng centre, String name, String address, String categories, double north, double east) {
        LatLng location = new LatLng(centre.latitude + north / METRES_PER_DEGREE,
                centre.longitude + east / (METRES_PER_DEGREE * Math.cos(Math.toRadians(centre.latitude))));
        PoiInfo info = new PoiInfo(name, address, location);
        PLACES.add(info);
        CATEGORIES.put(info, categories);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Results of searches still running are no longer handed on. */
    public void destroy() {
        listener = null;
    }

    /**
     * Unlike the SDK's searchNearby, which returns a boolean telling whether the request could be
     * sent and gets its answer from the server, this returns nothing and answers from PLACES
     * alone.
     */
    public void searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = new ArrayList<>();
        final Map<PoiInfo, Double> distances = new HashMap<>();
        if (option.location != null && option.keyword != null) {
            for (PoiInfo place : PLACES) {
                double distance = distance(option.location, place.getLocation());
                if (distance <= option.radius
                        && (place.getName().contains(option.keyword) || CATEGORIES.get(place).contains(option.keyword))) {
                    found.add(place);
                    distances.put(place, distance);
                }
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(distances.get(a), distances.get(b)));
        int from = Math.min(option.pageNum * option.pageCapacity, found.size());
        int to = Math.min(from + option.pageCapacity, found.size());
        // The answer's error is only ever NO_ERROR or RESULT_NOT_FOUND; none of the network or key
        // errors the SDK can report is produced here.
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)), found.size());
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}

/*
 * Part of the stand-in for the app's server: the open cities, their districts (区域) and business
 * districts (商圈), each known by its code, which is also its id (cities 350200 厦门, the first,
 * 310100 上海 and 110100 北京). Answers getCityName (the open cities), getCity (a city's districts with their business
 * districts) and getByBusiness (a district's business districts).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Places {

    static class Place {
        final int code;
        final int parent;
        final String name;
        final double latitude;
        final double longitude;

        Place(int code, int parent, String name, double latitude, double longitude) {
            this.code = code;
            this.parent = parent;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    static final Map<Integer, Place> all = new LinkedHashMap<>();

    static {
        add(350200, 0, "厦门", 24.4798, 118.0894);
        add(350203, 350200, "思明区", 24.4455, 118.0824);
        add(35020301, 350203, "中山路", 24.4560, 118.0790);
        add(35020302, 350203, "白鹭洲", 24.4800, 118.0890);
        add(350206, 350200, "湖里区", 24.5126, 118.1465);
        add(35020601, 350206, "五缘湾", 24.5205, 118.1690);
        add(35020602, 350206, "江头", 24.5010, 118.1300);
        add(310100, 0, "上海", 31.2304, 121.4737);
        add(310101, 310100, "黄浦区", 31.2317, 121.4846);
        add(31010101, 310101, "人民广场", 31.2323, 121.4753);
        add(31010102, 310101, "外滩", 31.2400, 121.4900);
        add(310106, 310100, "静安区", 31.2286, 121.4479);
        add(31010601, 310106, "南京西路", 31.2304, 121.4590);
        add(31010602, 310106, "静安寺", 31.2235, 121.4453);
        add(310115, 310100, "浦东新区", 31.2215, 121.5447);
        add(31011501, 310115, "陆家嘴", 31.2397, 121.4998);
        add(31011502, 310115, "世纪公园", 31.2165, 121.5520);
        add(110100, 0, "北京", 39.9087, 116.3975);
        add(110101, 110100, "东城区", 39.9288, 116.4160);
        add(11010101, 110101, "王府井", 39.9139, 116.4103);
        add(11010102, 110101, "东直门", 39.9413, 116.4345);
        add(110102, 110100, "西城区", 39.9123, 116.3660);
        add(11010201, 110102, "西单", 39.9073, 116.3740);
        add(11010202, 110102, "金融街", 39.9155, 116.3588);
        add(110105, 110100, "朝阳区", 39.9215, 116.4435);
        add(11010501, 110105, "国贸", 39.9087, 116.4605);
        add(11010502, 110105, "三里屯", 39.9335, 116.4548);
    }

    private static void add(int code, int parent, String name, double latitude, double longitude) {
        all.put(code, new Place(code, parent, name, latitude, longitude));
    }

    static void register() {
        AppServer.on("getCityName", r -> AppServer.ok("获取成功", children(0, "city_id", "name")));
        AppServer.on("getCity", Places::getCity);
        AppServer.on("getByBusiness", r -> {
            Place district = get(r.p("district_id"));
            return district == null || district.parent == 0 ? AppServer.fail("区域不存在")
                    : AppServer.ok("获取成功", children(district.code, "cityCode", "name"));
        });
    }

    /** The place with this code, or null. */
    static Place get(String code) {
        return all.get((int) Rows.num(code));
    }

    static String name(String code) {
        Place place = get(code);
        return place == null ? "" : place.name;
    }

    /** The places under parent as rows {id, codeKey: code, nameKey: name}. */
    static List<Map<String, Object>> children(int parent, String codeKey, String nameKey) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Place place : all.values()) {
            if (place.parent == parent) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", place.code);
                row.put(codeKey, place.code);
                row.put(nameKey, place.name);
                rows.add(row);
            }
        }
        return rows;
    }

    /** A city's districts, each with its business districts (codes as city_id). */
    private static Object getCity(AppServer.Request r) {
        Place city = get(r.p("city"));
        List<Map<String, Object>> districts = children(city == null || city.parent != 0 ? -1 : city.code, "city_id", "name");
        for (Map<String, Object> district : districts) {
            district.put("city_id", "" + district.get("city_id"));
            district.put("business", children((Integer) district.get("id"), "city_id", "name"));
        }
        return AppServer.ok("获取成功", districts);
    }
}

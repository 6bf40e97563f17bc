/*
 * Part of the stand-in for the app's server: the estates (小区, listings of kind "estate" that the
 * server offers). Answers getEstate (a city's estates by name, for the publishing forms),
 * estateList (the filtered estates of a city, with their counts of homes for sale and for rent)
 * and Room_xq_xq (an estate's detail with those homes and whether the caller has collected or
 * followed it).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Listings.Listing;

class Estates {

    private static final String DETAIL = "address average_price chuzu_num electric_type:i enterprise gas green house_type:o house_year imgs:l"
            + " latitude longitude place_num place_price property property_name property_phone property_price property_years second_num"
            + " title volume water_type:i";

    static void register() {
        AppServer.on("getEstate", r -> {
            List<Object> found = new ArrayList<>();
            for (Listing l : Rows.select("estate", r, "city", "", "")) {
                if (l.get("title").contains(r.p("estate_name").trim())) {
                    found.add(Rows.row(l, "id:i name=title address"));
                }
            }
            return AppServer.ok(found.isEmpty() ? "没有找到该小区" : "获取成功", found);
        });
        AppServer.on("estateList", r -> AppServer.ok("获取成功", Rows.page(Rows.select("estate", r,
                "city area business price:average_price house_type house_year:age", "average_price", "house_year"), r, l -> Rows.row(l, Rows.ESTATE))));
        AppServer.on("Room_xq_xq", r -> {
            Listing estate = Rows.listing(r.p("estate_id"), "estate");
            if (estate == null) {
                return AppServer.fail("小区不存在");
            }
            Accounts.User user = Accounts.current(r);
            Map<String, Object> data = Rows.row(estate, DETAIL);
            data.put("is_collection", Favourites.collected(user, 8, estate.id) ? 1 : 0);
            data.put("is_follow", Favourites.follows(user, 4, estate.id) ? 1 : 0);
            data.put("second_house_list", Rows.rows(Rows.where("esf", "estate_id", "" + estate.id, null), Rows.ESF));
            data.put("rental_list", Rows.rows(Rows.where("zu", "estate_id", "" + estate.id, null), Rows.ZU));
            return AppServer.ok("获取成功", data);
        });
    }
}

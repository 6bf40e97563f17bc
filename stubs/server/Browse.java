/*
 * Part of the stand-in for the app's server: browsing the listings. Answers the banners
 * (Room_Banner), the recommendations (Room_esf_TJ, Room_Zu_TJ), the filtered lists
 * (Room_esf_List, rentalHouseList, shopList, officeList, sellWorkShopsList), the
 * details (Room_esf_xq, rentalDetail, shopDetail, officeDetail, workShopsDetail) and a city's
 * average second-hand price (Room_GetPrice), all from the listings stored (only those on shelf;
 * a taken-down listing's detail only for its publisher). A second-hand search word counts as searched.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Listings.Listing;

class Browse {

    private static final String ESF_DETAIL = "address chaoxiang:o contact_phone create_time down_payments estate_id:i estate_name ft_account"
            + " headimgurl house_card_years:o house_type:o hx_img imgs:l is_elevator:i latitude longitude mianji monthly_supply only_house:i"
            + " property_years:o purpose:o room share_url ting title total_floor:d total_price user_id user_type:i username video_url vr_url wei";
    private static final String ZU_DETAIL = "address chaoxiang:o check_in_cycle check_in_time contact_phone create_time electric_type:i estate_name"
            + " floor=total_floor:d floor_type=floor ft_account headimgurl house_liangdian:n imgs:l info is_elevator:i is_gas:i is_parking:i latitude"
            + " longitude look_time mianji peitao:n price:i rental_pay:o rental_type:i requirement:n share_url title user_id:i user_type:i"
            + " username water_type:i yajin";
    private static final String SHOP_DETAIL = "address agency_shop_name=agency_name consumer_type:n contact_phone depth floor_type:i ft_account"
            + " headimgurl high house_area:d imgs:l info latitude linjie_state:i longitude operation_state:o operation_type:o peitao:n price:d"
            + " profit publish_type:i share_url shops_type:o title total_floor:d update_time user_id user_type:i username";
    private static final String OFFICE_DETAIL = "address contact_phone floor_type:i ft_account headimgurl house_area:d house_type:o imgs:l info"
            + " is_division:i is_register:i latitude longitude officeLevel:i peitao:n price:d share_url title total_floor:d update_time user_id"
            + " user_type:i username utilization_rate workstation zhuangxiu:o";
    private static final String QT_DETAIL = "user_id user_type:i publish_type:i title price rental_price house_area address latitude longitude"
            + " info imgs:l share_url username headimgurl ft_account contact_phone";
    /** The banner seats: 1 new houses, 2 second-hand, 3 rentals, 4 offices, 5 shops. */
    private static final String[] SEATS = {"", "new", "esf", "zu", "office", "shop"};

    static void register() {
        AppServer.on("Room_Banner", Browse::banner);
        AppServer.on("Room_esf_TJ", r -> recommend(r, "esf", Rows.ESF));
        AppServer.on("Room_Zu_TJ", r -> recommend(r, "zu", Rows.ZU));
        AppServer.on("Room_esf_List", r -> {
            if (Rows.num(r.p("page")) <= 1) {
                Searches.searched(r, 2, r.p("search_name"));
            }
            return list(r, "esf", "city area business price:total_price room_type:room mianji tese house_type chaoxiang"
                    + " zhuangxiu search_name", "total_price", "mianji", Rows.ESF);
        });
        AppServer.on("rentalHouseList", r -> {
            if (Rows.num(r.p("page")) <= 1) {
                Searches.searched(r, 3, r.p("search_name"));
            }
            return list(screenOrder(r), "zu", "city area business rental_type price room_type:room mianji tese:house_liangdian"
                    + " house_type chaoxiang zhuangxiu search_name", "price", "mianji", Rows.ZU);
        });
        AppServer.on("shopList", r -> list(screenOrder(r), "shop", "city area business publish_type price mianji:house_area shops_type zhuangxiu"
                + " operation_state search_name", "price", "house_area", Rows.SHOP));
        AppServer.on("officeList", r -> list(screenOrder(r), "office", "city area business publish_type price mianji:house_area officeLevel is_division"
                + " is_register zhuangxiu search_name", "price", "house_area", Rows.OFFICE));
        AppServer.on("sellWorkShopsList", r -> list(r, "qt", "city area publish_type price mianji:house_area search_name", "price", "house_area",
                "Id=id title city_name area_name house_area price imgs:f"));
        AppServer.on("Room_esf_xq", r -> detail(r, "esf", 3, ESF_DETAIL, Rows.ESF, "house_list", "house_list_count"));
        AppServer.on("rentalDetail", r -> detail(r, "zu", 4, ZU_DETAIL, Rows.ZU, "house_list", null));
        AppServer.on("shopDetail", r -> detail(r, "shop qt", 5, SHOP_DETAIL, Rows.SHOP, "shop_list", null));
        AppServer.on("officeDetail", r -> detail(r, "office", 6, OFFICE_DETAIL, Rows.OFFICE, "office_list", "office_list_count"));
        AppServer.on("workShopsDetail", r -> detail(r, "qt", 5, QT_DETAIL, Rows.QT, "workshops_list", null));
        AppServer.on("Room_GetPrice", r -> {
            double sum = 0, area = 0;
            for (Listing l : Rows.select("esf", r, "city", "", "")) {
                sum += Rows.num(l.get("total_price")) * 10000;
                area += Rows.num(l.get("mianji"));
            }
            return AppServer.ok("获取成功", Collections.singletonMap("avg_price", area > 0 ? Math.round(sum / area) : 0));
        });
    }

    /** The newest shown listings of the seat's kind that have a picture, as banners leading to them. */
    private static Object banner(AppServer.Request r) {
        int seat = (int) Rows.num(r.p("seat"));
        List<Object> banners = new ArrayList<>();
        if (seat >= 1 && seat < SEATS.length) {
            for (Listing l : Rows.select(SEATS[seat], r, "", "", "")) {
                Map<String, Object> banner = Rows.row(l, "img=imgs:f link=share_url target_id=id:i");
                banner.put("type", seat);
                if (!banner.get("img").equals("") && banners.size() < 3) {
                    banners.add(banner);
                }
            }
        }
        return AppServer.ok(banners.isEmpty() ? "暂无轮播图" : "获取成功", banners);
    }

    /** The newest shown listings in the city (city_id). */
    private static Object recommend(AppServer.Request r, String kind, String spec) {
        List<Listing> found = new ArrayList<>();
        for (Listing l : Rows.select(kind, r, "", "", "")) {
            if (l.get("city").equals(r.p("city_id").trim())) {
                found.add(l);
            }
        }
        return AppServer.ok("获取成功", Rows.page(found, r, l -> Rows.row(l, spec)));
    }

    /** The rental, shop and office screens send their order as 4/3 price up/down, 2/1 area up/down. */
    private static AppServer.Request screenOrder(AppServer.Request r) {
        if (r.p("sort").matches("[1-4]")) {
            r.params.put("sort", "" + (5 - Integer.parseInt(r.p("sort"))));
        }
        return r;
    }

    private static Object list(AppServer.Request r, String kind, String filters, String priceField, String areaField, String spec) {
        return AppServer.ok("获取成功", Rows.page(Rows.select(kind, r, filters, priceField, areaField), r, l -> Rows.row(l, spec)));
    }

    /**
     * The listing's detail, whether the caller has collected it (collection type), and the other
     * shown listings of its kind and estate (or, without one, of its business district) under
     * listKey. The kinds are space-separated: shopDetail also answers for workshops, which the
     * shop collection and "my listings" open in the shop detail.
     */
    private static Object detail(AppServer.Request r, String kinds, int collectType, String spec, String listSpec, String listKey, String countKey) {
        Listing l = Rows.listing(r.p("house_id"), kinds);
        Accounts.User user = Accounts.current(r);
        if (l == null) {
            return AppServer.fail("房源不存在");
        }
        if (!l.onShelf && (user == null || user.id != l.owner)) {
            return AppServer.fail("该房源已下架");
        }
        Map<String, Object> data = Rows.row(l, spec);
        data.put("is_collection", Favourites.collected(user, collectType, l.id) ? 1 : 0);
        String key = l.get("estate_id").isEmpty() ? "business" : "estate_id";
        List<Listing> near = Rows.where(l.kind, key, l.get(key), l);
        data.put(listKey, Rows.rows(near.subList(0, Math.min(5, near.size())), listSpec));
        if (countKey != null) {
            data.put(countKey, "" + (near.size() + 1));
        }
        if (l.kind.equals("esf")) {
            data.put("info", Collections.singletonMap("core", l.get("info")));
        } else if (l.kind.equals("zu")) {
            data.put("rental_info", rooms(l.get("room_info")));
        }
        return AppServer.ok("获取成功", data);
    }

    /**
     * The rooms of a shared rental: room_info as the app sends it, a JSON list of {room_name, price,
     * check_in_status ("1" let, "0" free), check_info}.
     */
    private static Object rooms(String roomInfo) {
        try {
            Object rooms = new Gson().fromJson(roomInfo, List.class);
            return rooms == null ? Collections.emptyList() : rooms;
        } catch (JsonParseException e) {
            return Collections.emptyList();
        }
    }
}

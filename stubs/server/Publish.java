/*
 * Part of the stand-in for the app's server: publishing listings. Answers addSecondHouse,
 * addRentalHouse, SellShop, SellOffice and SellWorkShops (store the listing with the fields sent,
 * options sent by name turned into their ids; with a house_id they replace the fields of the
 * caller's listing), MyRelease (the caller's listings of a type, paged), shelf (takes the caller's
 * listing down, or puts it up again) and getHouseInfo (the caller's listing, for editing).
 * Types: 1 second-hand, 2 rentals, 3 offices, 4 shops, 5 workshops and other premises.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Listings.Listing;

class Publish {

    private static final String[] KINDS = {"", "esf", "zu", "office", "shop", "qt"};
    /** The rows of "my listings", by type. */
    private static final String[] MINE = {"", Rows.ESF, Rows.ZU + " rental_type:i", Rows.OFFICE, Rows.SHOP, Rows.QT};
    /** The fields that the edit forms read back, by type. */
    private static final String[] EDIT = {"",
            "area:i area_name business:i business_name chaoxiang:i city contact contact_phone estate_id:i estate_name floor:i house_card_years:i"
                    + " house_type:i imgs:l info is_elevator:i is_share mianji only_house:i property_years:i purpose:i room:i tese:l ting:i title"
                    + " total_floor:d total_price wei:i zhuangxiu:i",
            "area:i area_name business:i business_name chaoxiang:i chaoxiang_name=chaoxiang:o check_in_cycle check_in_time city contact"
                    + " contact_phone electric_type:i estate_id:i estate_name floor:i house_liangdian:l imgs:l info is_agency_state:i is_elevator:i"
                    + " is_gas:i is_parking:i is_share:i look_time mianji peitao price rental_pay:i rental_pay_name=rental_pay:o requirement"
                    + " room:i ting:i title total_floor:i water_type:i wei:i",
            "address area:i area_name business:i business_name contact contact_phone contain_property:i exempt_tenancy floor:i floor_to:i"
                    + " floor_type:i house_area house_nature house_nature_name=house_nature:o house_type house_type_name=house_type:o imgs:l info"
                    + " is_division:i is_register:i pay_type peitao:l price start_tenancy title total_floor:i utilization_rate_name=utilization_rate"
                    + " workstation zhuangxiu zhuangxiu_name=zhuangxiu:o",
            "address area:i area_name business:i business_name city:i consumer_type:l contact contact_phone depth electric_price"
                    + " exempt_tenancy:i floor:i floor_to:i floor_type:i high house_area imgs:l info is_share:i linjie_state:i operation_state"
                    + " operation_state_name=operation_state:o operation_type operation_type_name=operation_type:o pay_type pay_type_name=pay_type:o"
                    + " peitao:l price profit property_price shops_type shops_type_name=shops_type:o start_tenancy:i surplus_tenancy:i title"
                    + " total_floor:i transfer_price water_price wide",
            "address area:i area_name business:i business_name contact contact_phone house_area imgs:l info pay_type pay_type_name=pay_type:o"
                    + " price surplus_tenancy title transfer_price type"};

    static void register() {
        AppServer.on("addSecondHouse", r -> publish(r, "esf"));
        AppServer.on("addRentalHouse", r -> publish(r, "zu"));
        AppServer.on("SellOffice", r -> publish(r, "office"));
        AppServer.on("SellShop", r -> publish(r, "shop"));
        AppServer.on("SellWorkShops", r -> publish(r, "qt"));
        AppServer.on("MyRelease", r -> {
            Accounts.User user = Accounts.current(r);
            int type = type(r);
            if (user == null) {
                return Accounts.loginFirst();
            }
            if (type == 0) {
                return AppServer.fail("房源类型有误");
            }
            List<Listing> mine = new ArrayList<>();
            for (Listing l : Listings.all.values()) {
                if (l.owner == user.id && l.kind.equals(KINDS[type])) {
                    mine.add(l);
                }
            }
            Rows.sort(mine, "", "", "");
            return AppServer.ok("获取成功", Rows.page(mine, r, l -> {
                Map<String, Object> row = Rows.row(l, MINE[type]);
                row.put("status", l.onShelf ? 1 : 0);
                return row;
            }));
        });
        AppServer.on("shelf", r -> {
            Object refused = refuse(r);
            if (refused != null) {
                return refused;
            }
            Listing l = Rows.listing(r.p("house_id"), KINDS[type(r)]);
            l.onShelf = !l.onShelf;
            return AppServer.ok(l.onShelf ? "上架成功" : "下架成功", null);
        });
        AppServer.on("getHouseInfo", r -> {
            Object refused = refuse(r);
            return refused != null ? refused : AppServer.ok("获取成功", Rows.row(Rows.listing(r.p("house_id"), KINDS[type(r)]), EDIT[type(r)]));
        });
    }

    /** The type sent (1 to 5), 0 if it names none. */
    private static int type(AppServer.Request r) {
        String type = r.p("type").trim();
        return type.matches("[1-5]") ? type.charAt(0) - '0' : 0;
    }

    /** The refusal of a call on the caller's listing of the type sent, or null if it is theirs. */
    private static Object refuse(AppServer.Request r) {
        Accounts.User user = Accounts.current(r);
        Listing l = type(r) == 0 ? null : Rows.listing(r.p("house_id"), KINDS[type(r)]);
        return user == null ? Accounts.loginFirst() : l == null ? AppServer.fail("房源不存在")
                : l.owner != user.id ? AppServer.fail("这不是您发布的房源") : null;
    }

    private static Object publish(AppServer.Request r, String kind) {
        Accounts.User user = Accounts.current(r);
        if (user == null) {
            return Accounts.loginFirst();
        }
        boolean edit = !r.p("house_id").trim().isEmpty();
        Listing l = edit ? Rows.listing(r.p("house_id"), kind) : null;
        if (edit && (l == null || l.owner != user.id)) {
            return AppServer.fail(l == null ? "房源不存在" : "这不是您发布的房源");
        }
        Places.Place area = Places.get(r.p("area"));
        if (area == null || !r.p("city").trim().equals("" + area.parent)) {
            return AppServer.fail("请选择所在区域");
        }
        if (r.p("title").trim().isEmpty()) {
            return AppServer.fail("房源标题不能为空");
        }
        if (edit) {
            l.fields.clear();
            l.time = System.currentTimeMillis();
        } else {
            l = Listings.add(kind, user.id);
        }
        for (Map.Entry<String, String> field : r.params.entrySet()) {
            String value = field.getValue().trim();
            if (field.getKey().startsWith("is_")) {
                value = value.equals("是") || value.equals("有") ? "1" : value.equals("否") || value.equals("无") ? "0" : value;
            }
            String id = Options.idOf(kind, field.getKey(), value);
            if (!field.getKey().equals("house_id")) {
                l.fields.put(field.getKey(), id != null ? id : value);
            }
        }
        return AppServer.ok(edit ? "修改成功" : "发布成功", null);
    }
}

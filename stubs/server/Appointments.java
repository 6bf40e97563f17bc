/*
 * Part of the stand-in for the app's server: viewing appointments (预约看房) for rentals
 * (house_type 1, listings of kind "zu"), second-hand homes (2, kind "esf") and new-house projects
 * (3, NewHouses). Answers getAppointment (what the booking form shows of the home), appointment (a
 * booking by the caller), myAppointment / myAppointmentInfo (the caller's bookings),
 * appointmentManage (the bookings made on the caller's listings) and cancelAppointment. A booking
 * is under way (list type 1) until it is cancelled or its time has passed, then ended (type 2);
 * it keeps the home as it was when booked.
 */
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Replies.field;
import static server.Replies.map;
import static server.Replies.named;
import static server.Replies.whole;

class Appointments {

    static class Appointment {
        final int id;
        final Accounts.User booker;
        /** The home as it was when it was booked. */
        final Map<String, Object> house;
        /** The id of the listing's publisher; 0 for the server's own new-house projects. */
        final int owner;
        final String name;
        final String phone;
        final String time;
        final String remark;
        String cancelRemark;

        Appointment(int id, Accounts.User booker, Map<String, Object> house, String name, String phone, String time,
                    String remark) {
            this.id = id;
            this.booker = booker;
            this.house = house;
            this.owner = (Integer) house.get("owner");
            this.name = name;
            this.phone = phone;
            this.time = time;
            this.remark = remark;
        }

        boolean ended() {
            try {
                return cancelRemark != null
                        || new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime() < System.currentTimeMillis();
            } catch (ParseException e) {
                return false;
            }
        }
    }

    private static final Map<Integer, Appointment> all = new LinkedHashMap<>();

    static void register() {
        AppServer.on("getAppointment", Appointments::getAppointment);
        AppServer.on("appointment", Appointments::appointment);
        AppServer.on("myAppointment", Appointments::myAppointment);
        AppServer.on("myAppointmentInfo", Appointments::myAppointmentInfo);
        AppServer.on("appointmentManage", Appointments::appointmentManage);
        AppServer.on("cancelAppointment", Appointments::cancelAppointment);
    }

    private static String kind(String houseType) {
        return houseType.equals("1") ? "zu" : houseType.equals("2") ? "esf" : null;
    }

    /**
     * What the screens show of the home, under every name they read it by, or null if there is no
     * such home. user_id and username name whom the booking goes to.
     */
    private static Map<String, Object> house(String houseType, int houseId) {
        if (houseType.equals("3")) {
            NewHouses.Project p = NewHouses.projects.get(houseId);
            if (p == null) {
                return null;
            }
            Agents.Agent consultant = p.consultants.get(0);
            return map("title", p.title(), "imgs", p.cover(), "tese", p.tese(), "price", String.valueOf(p.price()),
                    "total_price", String.valueOf(p.price()), "business_name", p.business(), "estate_name", p.title(),
                    "mianji", p.get("mianji"), "contact_phone", p.phone(), "contact", consultant.name,
                    "user_id", String.valueOf(consultant.id), "username", consultant.name,
                    "headimgurl", consultant.head, "agency_shop_name", consultant.agency,
                    "owner", 0);
        }
        String kind = kind(houseType);
        Listings.Listing listing = kind == null ? null : Replies.listing(kind, houseId);
        if (listing == null) {
            return null;
        }
        List<String> tese = new ArrayList<>();
        for (String id : Replies.list(listing, kind.equals("zu") ? "house_liangdian" : "tese")) {
            tese.add(named(kind, kind.equals("zu") ? "house_liangdian" : "tese", id));
        }
        Listings.Listing estate = Replies.listing("estate", whole(field(listing, "estate_id"), 0));
        return map("title", field(listing, "title"), "imgs", Replies.firstPic(listing), "tese", tese,
                "house_liangdian", tese, "price", field(listing, "price"), "total_price", field(listing, "total_price"),
                "mianji", field(listing, "mianji"), "estate_name", field(estate, "title"),
                "area_name", named(kind, "area", field(listing, "area")), "business_name", named(kind, "business", field(listing, "business")),
                "chaoxiang", named(kind, "chaoxiang", field(listing, "chaoxiang")), "floor", field(listing, "floor"),
                "total_floor", field(listing, "total_floor"), "contact_phone", field(listing, "contact_phone"),
                "contact", field(listing, "contact"), "user_id", String.valueOf(listing.owner),
                "username", field(listing, "contact"), "headimgurl", "", "agency_shop_name", "", "owner", listing.owner);
    }

    private static synchronized Object getAppointment(AppServer.Request request) {
        Map<String, Object> house = house(request.p("house_type"), whole(request.p("house_id"), 0));
        return house == null ? AppServer.fail("房源不存在") : AppServer.ok("获取成功", house);
    }

    private static synchronized Object appointment(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Map<String, Object> house = house(request.p("type"), whole(request.p("house_id"), 0));
        if (house == null) {
            return AppServer.fail("房源不存在");
        }
        if ((Integer) house.get("owner") == user.id) {
            return AppServer.fail("不能预约自己发布的房源");
        }
        if (request.p("name").trim().isEmpty()) {
            return AppServer.fail("联系人不能为空");
        }
        if (!request.p("phone").matches("1\\d{10}")) {
            return AppServer.fail("请输入正确的手机号");
        }
        if (request.p("appointment_time").isEmpty()) {
            return AppServer.fail("预约时间不能为空");
        }
        int id = all.size() + 1;
        all.put(id, new Appointment(id, user, house, request.p("name").trim(), request.p("phone"),
                request.p("appointment_time"), request.p("remark")));
        return AppServer.ok("预约成功", null);
    }

    /** The caller's bookings (mine) or those on the caller's listings, in list type 1 or 2, newest first. */
    private static List<Appointment> of(Accounts.User user, boolean mine, String type) {
        List<Appointment> list = new ArrayList<>();
        for (Appointment a : all.values()) {
            if ((mine ? a.booker.id : a.owner) == user.id && a.ended() == type.equals("2")) {
                list.add(0, a);
            }
        }
        return list;
    }

    private static synchronized Object myAppointment(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Appointment a : of(user, true, request.p("type"))) {
            rows.add(map("id", a.id, "uid", a.house.get("user_id"), "appointment_time", a.time, "house_info", a.house));
        }
        return AppServer.ok("获取成功", Replies.page(rows, request));
    }

    private static synchronized Object appointmentManage(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Appointment a : of(user, false, request.p("type"))) {
            rows.add(map("appointment_time", a.time, "name", a.name, "phone", a.phone, "remark", a.remark,
                    "headimgurl", a.booker.headimgurl, "liaison_num", status(a), "house_info", a.house));
        }
        return AppServer.ok("获取成功", Replies.page(rows, request));
    }

    private static String status(Appointment a) {
        return a.cancelRemark != null ? "已取消（" + a.cancelRemark + "）" : a.ended() ? "已结束" : "待看房";
    }

    /** The booking if the caller made it or owns the listing it is for, else a refusal. */
    private static Object mineOrRefusal(AppServer.Request request, Accounts.User user) {
        Appointment a = all.get(whole(request.p("appointment_id"), 0));
        if (a == null) {
            return AppServer.fail("预约不存在");
        }
        return a.booker.id == user.id || a.owner == user.id ? a : AppServer.fail("这不是您的预约");
    }

    private static synchronized Object myAppointmentInfo(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Object found = mineOrRefusal(request, user);
        if (!(found instanceof Appointment)) {
            return found;
        }
        Appointment a = (Appointment) found;
        return AppServer.ok("获取成功", map("appointment_time", a.time, "name", a.name, "phone", a.phone,
                "remark", a.remark, "agency_shop_name", a.house.get("agency_shop_name"), "house_info", a.house));
    }

    private static synchronized Object cancelAppointment(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Object found = mineOrRefusal(request, user);
        if (!(found instanceof Appointment)) {
            return found;
        }
        Appointment a = (Appointment) found;
        String reason = request.p("cancel_remark").trim();
        if (reason.isEmpty()) {
            return AppServer.fail("请输入取消原因");
        }
        if (a.ended()) {
            return AppServer.fail(a.cancelRemark != null ? "该预约已取消" : "该预约已结束");
        }
        a.cancelRemark = reason;
        return AppServer.ok("取消成功", null);
    }
}

/*
 * Part of the stand-in for the app's server: valuing a home (估价). Answers getEvaluationParam
 * (the form's orientations), evaluation (values the home sent and keeps the valuation for the
 * caller), evaluationDetail and evaluationList (the caller's valuations, newest first).
 *
 * The rule: the estate's price per square metre (its average_price, else the mean of its
 * second-hand listings, else the city's) is adjusted by orientation, floor, decoration and extra
 * area, and times the area gives the value. The price curves go back twelve months at a plain
 * 0.3% a month.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.Replies.field;
import static server.Replies.map;
import static server.Replies.named;
import static server.Replies.number;
import static server.Replies.whole;

class Valuations {

    private static final String[] ORIENTATIONS = {"东", "南", "西", "北", "东南", "西南", "东北", "西北", "南北"};
    private static final double[] ORIENTATION_FACTORS = {1.00, 1.03, 0.98, 0.97, 1.02, 1.00, 0.98, 0.97, 1.03};
    /** The decorations by their codes 30 to 33. */
    private static final String[] DECORATIONS = {"毛坯", "简装", "精装", "豪装"};
    private static final double[] DECORATION_FACTORS = {0.95, 1.00, 1.05, 1.08};
    private static final double MONTHLY_GROWTH = 1.003;

    /** Each user's valuations by id, oldest first. */
    private static final Map<Integer, Map<Integer, Map<String, Object>>> byUser = new LinkedHashMap<>();
    private static int lastId;

    static void register() {
        AppServer.on("getEvaluationParam", Valuations::getEvaluationParam);
        AppServer.on("evaluation", Valuations::evaluation);
        AppServer.on("evaluationDetail", Valuations::evaluationDetail);
        AppServer.on("evaluationList", Valuations::evaluationList);
    }

    private static Object getEvaluationParam(AppServer.Request request) {
        List<Map<String, Object>> chaoxiang = new ArrayList<>();
        for (int i = 0; i < ORIENTATIONS.length; i++) {
            chaoxiang.add(map("id", i + 1, "name", ORIENTATIONS[i]));
        }
        return AppServer.ok("获取成功", map("chaoxiang", chaoxiang));
    }

    /** The city's price per square metre when an estate gives none. */
    private static double cityPrice(String city) {
        return city.equals("310100") ? 60000 : city.equals("110100") ? 65000 : 20000;
    }

    private static String adjustment(String what, double factor) {
        long percent = Math.round(Math.abs(factor - 1) * 100);
        return what + (percent == 0 ? "，价格持平" : (factor > 1 ? "，价格上浮" : "，价格下调") + percent + "%");
    }

    /** Twelve monthly prices ending at the price given, as "[a,b,...]". */
    private static String history(double price) {
        StringBuilder out = new StringBuilder("[");
        for (int month = 11; month >= 0; month--) {
            out.append(Math.round(price / Math.pow(MONTHLY_GROWTH, month))).append(month == 0 ? "]" : ",");
        }
        return out.toString();
    }

    private static synchronized Object evaluation(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Listings.Listing estate = Replies.listing("estate", whole(request.p("estate_id"), 0));
        if (estate == null) {
            return AppServer.fail("请选择小区");
        }
        double mianji = number(request.p("mianji"), 0);
        int floor = whole(request.p("floor"), 0);
        int totalFloor = whole(request.p("total_floor"), 0);
        int orientation = whole(request.p("chaoxiang"), 0) - 1;
        int decoration = whole(request.p("zhuangxiu"), 0) - 30;
        int surplus = whole(request.p("is_surplus"), -1);
        if (mianji <= 0) {
            return AppServer.fail("请输入正确的面积");
        }
        if (floor < 1 || totalFloor < 1 || floor > totalFloor) {
            return AppServer.fail("请输入正确的楼层");
        }
        if (orientation < 0 || orientation >= ORIENTATIONS.length) {
            return AppServer.fail("请选择房屋朝向");
        }
        if (decoration < 0 || decoration >= DECORATIONS.length) {
            return AppServer.fail("装修不能为空");
        }
        if (surplus < 0 || surplus > 2) {
            return AppServer.fail("额外面积不能为空");
        }
        String city = field(estate, "city");
        List<Map<String, Object>> houses = new ArrayList<>();
        Set<String> agents = new LinkedHashSet<>();
        double sum = 0;
        for (Listings.Listing listing : Listings.all.values()) {
            if (listing.kind.equals("esf") && field(listing, "estate_id").equals(String.valueOf(estate.id))) {
                double size = number(field(listing, "mianji"), 0);
                sum += size > 0 ? number(field(listing, "total_price"), 0) * 10000 / size : 0;
                List<String> tese = new ArrayList<>();
                for (String id : Replies.list(listing, "tese")) {
                    tese.add(named("esf", "tese", id));
                }
                houses.add(map("title", field(listing, "title"), "estate_name", field(estate, "title"),
                        "imgs", Replies.firstPic(listing), "mianji", field(listing, "mianji"), "tese", tese,
                        "chaoxiang", named("esf", "chaoxiang", field(listing, "chaoxiang")), "total_price", field(listing, "total_price")));
                agents.add(field(listing, "contact"));
            }
        }
        double base = number(field(estate, "average_price"), 0);
        if (base <= 0) {
            base = houses.isEmpty() || sum <= 0 ? cityPrice(city) : sum / houses.size();
        }
        double floorFactor = floor == 1 ? 0.97 : floor == totalFloor ? 0.98
                : floor >= totalFloor * 0.3 && floor <= totalFloor * 0.8 ? 1.02 : 1.00;
        double unitPrice = base * ORIENTATION_FACTORS[orientation] * floorFactor * DECORATION_FACTORS[decoration] * (1 + 0.02 * surplus);
        double total = unitPrice * mianji / 10000;
        String[] history = {history(base), history(cityPrice(city))};
        double growth = Math.round((Math.pow(MONTHLY_GROWTH, 11) - 1) * 1000) / 10.0;
        List<Map<String, Object>> agentList = new ArrayList<>();
        for (String agent : agents) {
            agentList.add(map("username", agent, "headimgurl", ""));
        }
        String room = request.p("room"), ting = request.p("ting"), wei = request.p("wei");
        int id = ++lastId;
        Map<String, Object> valuation = map("evaluation_id", id, "estate_name", field(estate, "title"),
                "house_year", field(estate, "house_year"), "room", room, "ting", ting, "wei", wei,
                "mianji", request.p("mianji").trim(), "floor", String.valueOf(floor), "total_floor", String.valueOf(totalFloor),
                "chaoxiang", ORIENTATIONS[orientation], "zhuangxiu", DECORATIONS[decoration],
                "price", String.format(Locale.ROOT, "%.1f", total), "avg_price", String.valueOf(Math.round(unitPrice)),
                "range_price", String.format(Locale.ROOT, "%.1f-%.1f万", total * 0.95, total * 1.05), "growth_ratio", growth,
                "estate_history", history[0], "area_history", history[1],
                "room_info", room + "室" + ting + "厅" + wei + "卫，按建筑面积" + request.p("mianji").trim() + "平计价",
                "chaoxiang_info", adjustment("朝" + ORIENTATIONS[orientation], ORIENTATION_FACTORS[orientation]),
                "floor_info", adjustment("第" + floor + "层，共" + totalFloor + "层", floorFactor),
                "house_list", houses.subList(0, Math.min(3, houses.size())), "house_list_count", String.valueOf(houses.size()),
                "agent_list", agentList);
        byUser.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).put(id, valuation);
        return AppServer.ok("估价成功", map("evaluation_id", id));
    }

    private static synchronized Object evaluationDetail(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Map<Integer, Map<String, Object>> mine = byUser.get(user.id);
        Map<String, Object> valuation = mine == null ? null : mine.get(whole(request.p("evaluation_id"), 0));
        return valuation == null ? AppServer.fail("估价记录不存在") : AppServer.ok("获取成功", valuation);
    }

    private static synchronized Object evaluationList(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<Integer, Map<String, Object>> mine = byUser.get(user.id);
        if (mine != null) {
            for (Map<String, Object> valuation : mine.values()) {
                Map<String, Object> row = new LinkedHashMap<>(valuation);
                row.put("growth_ratio", valuation.get("growth_ratio") + "%");
                rows.add(0, row);
            }
        }
        return AppServer.ok("获取成功", Replies.page(rows, request));
    }
}

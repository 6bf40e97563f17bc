/*
 * Part of the stand-in for the app's server: the homes users ask to buy or rent (求购, 求租, 帮我找房).
 * Answers Room_DemandCondition (the options of the demand forms) and Room_DemandCondition_fb (a
 * demand posted by the caller: demand 1 to buy, 2 to rent; the options by their ids, requirement
 * the chosen features as a JSON array of ids), which it keeps for the caller.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Replies.map;
import static server.Replies.whole;

class Demands {

    /** The option tables by the names the form reads; an option's id is its place in the table, from 1. */
    private static final Map<String, String[]> OPTIONS = new LinkedHashMap<>();

    static {
        OPTIONS.put("house_type", new String[]{"住宅", "公寓", "别墅", "商住"});
        OPTIONS.put("is_first", new String[]{"首套", "二套", "其他"});
        OPTIONS.put("house_area", new String[]{"50㎡以下", "50-70㎡", "70-90㎡", "90-120㎡", "120-150㎡", "150㎡以上"});
        OPTIONS.put("room_type", new String[]{"一室", "二室", "三室", "四室", "五室及以上"});
        OPTIONS.put("tese", new String[]{"近地铁", "学区房", "精装修", "满五唯一", "电梯房", "南北通透"});
    }

    /** Each user's demands, as posted. */
    private static final Map<Integer, List<Map<String, String>>> byUser = new LinkedHashMap<>();

    static void register() {
        AppServer.on("Room_DemandCondition", Demands::conditions);
        AppServer.on("Room_DemandCondition_fb", Demands::post);
    }

    private static Object conditions(AppServer.Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> table : OPTIONS.entrySet()) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (int i = 0; i < table.getValue().length; i++) {
                options.add(map("id", i + 1, "name", table.getValue()[i]));
            }
            data.put(table.getKey(), options);
        }
        return AppServer.ok("获取成功", data);
    }

    private static boolean known(String table, String id) {
        int i = whole(id, 0);
        return i >= 1 && i <= OPTIONS.get(table).length;
    }

    private static synchronized Object post(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        if (!request.p("demand").equals("1") && !request.p("demand").equals("2")) {
            return AppServer.fail("需求类型有误");
        }
        if (!known("house_type", request.p("house_type"))) {
            return AppServer.fail("请选择房源类别");
        }
        if (request.p("city").isEmpty()) {
            return AppServer.fail("请选择区域");
        }
        if (!known("house_area", request.p("house_area"))) {
            return AppServer.fail("请选择房源面积");
        }
        if (!known("room_type", request.p("apartment"))) {
            return AppServer.fail("请选择房源户型");
        }
        String features = request.p("requirement").replaceAll("[\\[\\]\\s]", "");
        for (String id : features.split(",")) {
            if (!known("tese", id)) {
                return AppServer.fail("至少选择一种房源其他要求");
            }
        }
        if (!known("is_first", request.p("is_first"))) {
            return AppServer.fail("请选择是否首套");
        }
        if (!request.p("mobile").matches("1\\d{10}")) {
            return AppServer.fail("请输入正确的手机号");
        }
        Map<String, String> demand = new LinkedHashMap<>(request.params);
        demand.put("requirement", features);
        demand.put("time", Replies.time(System.currentTimeMillis()));
        byUser.computeIfAbsent(user.id, k -> new ArrayList<>()).add(demand);
        return AppServer.ok("发布成功", null);
    }
}

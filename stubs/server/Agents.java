/*
 * Part of the stand-in for the app's server: the agents (经纪人, the server's own records, with
 * user ids from 900001 on and IM accounts named by accid()), their listings and evaluations, and
 * users' applications to act as agent for a listing (代理好房). Answers agentList and agentListNew
 * (a city's agents, by district and business district; sort 1/2: fewest/most listings first),
 * agentDetail, agentEvaluate (an agent's evaluations, paged), evaluate (stores the caller's
 * evaluation of an agent after an appointment), houseAgent (the city's new houses (type 1),
 * second-hand homes (2) or rentals (3) with the caller's application state: is_agent 0 applied,
 * 1 approved, 2 none) and houseAgentApply (applies).
 *
 * Test hook: approveAgency(userId, houseId) approves an application, as the server's staff would.
 */
package server;

import com.netease.nimlib.sdk.ImServer;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import server.Listings.Listing;

public class Agents {

    static class Agent {
        final int id;
        final String name;
        final String mobile;
        final String head;
        final String agency;
        final String city;
        final String area;
        final String business;
        final LocalDate since;

        Agent(int id, String name, String mobile, String agency, int business, LocalDate since) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.head = AppServer.base() + "oss/ft/agent" + id + ".png";
            this.agency = agency;
            this.business = "" + business;
            this.area = "" + Places.get(this.business).parent;
            this.city = "" + Places.get(this.area).parent;
            this.since = since;
        }
    }

    static final Map<Integer, Agent> all = new LinkedHashMap<>();
    /** Each agent's evaluations, newest first: {headimgurl, mobile, content, create_time, score, appointment_id}. */
    private static final Map<Integer, List<Map<String, Object>>> evaluations = new ConcurrentHashMap<>();
    /** Each user's applications to act as agent: listing id to {name, phone, remarks, state (0 applied, 1 approved)}. */
    private static final Map<Integer, Map<Integer, Map<String, Object>>> applications = new ConcurrentHashMap<>();

    static {
        LocalDate today = LocalDate.now();
        add(new Agent(900001, "王磊", "13900000001", "房通地产人民广场店", 31010101, today.minusMonths(41)), 5, "带看很耐心，讲解专业");
        add(new Agent(900002, "李娜", "13900000002", "房通地产陆家嘴店", 31011501, today.minusMonths(19)), 4, "回复及时，推荐的房子很合适");
        add(new Agent(900003, "张伟", "13900000003", "房通地产国贸店", 11010501, today.minusMonths(28)), 5, "熟悉周边小区，服务周到");
        add(new Agent(900004, "陈静", "13900000004", "房通地产白鹭洲店", 35020302, today.minusMonths(30)), 5, "看房安排得很周到");
        add(new Agent(900005, "林峰", "13900000005", "房通地产五缘湾店", 35020601, today.minusMonths(15)), 4, "介绍详细，很有耐心");
    }

    static void add(Agent agent, float score, String content) {
        all.put(agent.id, agent);
        ImServer.register(accid(agent.id), UUID.randomUUID().toString(), agent.name);
        evaluations.put(agent.id, Collections.synchronizedList(new ArrayList<>()));
        evaluations.get(agent.id).add(evaluation(String.format("138****%04d", agent.id % 10000), content, score, 0));
    }

    /** The IM account (ft_account) of a user or agent, as Accounts gives users theirs; agents' are on the IM stand-in. */
    static String accid(int userId) {
        return String.valueOf(100000 + userId);
    }

    /** Approves the user's application to act as agent for the listing; false if there is none. */
    public static boolean approveAgency(int userId, int houseId) {
        Map<String, Object> application = applications.getOrDefault(userId, Collections.emptyMap()).get(houseId);
        if (application != null) {
            application.put("state", 1);
        }
        return application != null;
    }

    static void register() {
        AppServer.on("agentList", r -> agents(r, "city_id", "", ""));
        AppServer.on("agentListNew", r -> agents(r, "city", "area", "business"));
        AppServer.on("agentDetail", Agents::detail);
        AppServer.on("agentEvaluate", r -> {
            Agent agent = all.get((int) Rows.num(r.p("user_id")));
            if (agent == null) {
                return AppServer.fail("经纪人不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>(evaluations.get(agent.id));
            Map<String, Object> data = Rows.page(list, r, e -> e);
            data.put("avg_fraction", fraction(agent));
            return AppServer.ok("获取成功", data);
        });
        AppServer.on("evaluate", Agents::evaluate);
        AppServer.on("houseAgent", Agents::houseAgent);
        AppServer.on("houseAgentApply", r -> {
            Accounts.User user = Accounts.current(r);
            Listing l = Rows.listing(r.p("house_id"), "new esf zu");
            if (user == null) {
                return Accounts.loginFirst();
            }
            if (l == null) {
                return AppServer.fail("房源不存在");
            }
            if (r.p("name").trim().isEmpty() || r.p("phone").trim().isEmpty()) {
                return AppServer.fail("请填写姓名和电话");
            }
            Map<Integer, Map<String, Object>> mine = applications.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>());
            Map<String, Object> application = new ConcurrentHashMap<>();
            application.put("name", r.p("name").trim());
            application.put("phone", r.p("phone").trim());
            application.put("remarks", r.p("remarks").trim());
            application.put("state", 0);
            return mine.putIfAbsent(l.id, application) != null ? AppServer.fail("您已申请代理该房源") : AppServer.ok("申请成功，请等待审核", null);
        });
    }

    private static Map<String, Object> evaluation(String mobile, String content, float score, int appointment) {
        Map<String, Object> evaluation = new LinkedHashMap<>();
        evaluation.put("headimgurl", "");
        evaluation.put("mobile", mobile);
        evaluation.put("content", content);
        evaluation.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        evaluation.put("score", score);
        evaluation.put("appointment_id", appointment);
        return evaluation;
    }

    /** The agent's average score, one decimal. */
    private static String fraction(Agent agent) {
        double sum = 0;
        List<Map<String, Object>> list = new ArrayList<>(evaluations.get(agent.id));
        for (Map<String, Object> evaluation : list) {
            sum += (Float) evaluation.get("score");
        }
        return list.isEmpty() ? "暂无评分" : String.format("%.1f", sum / list.size());
    }

    /** The agents in the city (and the district and business districts sent), paged. */
    private static Object agents(AppServer.Request r, String cityKey, String areaKey, String businessKey) {
        List<Agent> found = new ArrayList<>();
        for (Agent agent : all.values()) {
            if (agent.city.equals(r.p(cityKey).trim()) && (Rows.list(r.p(areaKey)).isEmpty() || Rows.list(r.p(areaKey)).contains(agent.area))
                    && (Rows.list(r.p(businessKey)).isEmpty() || Rows.list(r.p(businessKey)).contains(agent.business))) {
                found.add(agent);
            }
        }
        if (r.p("sort").matches("[12]")) {
            Comparator<Agent> byListings = Comparator.comparingInt(agent -> owned(agent, "esf").size() + owned(agent, "zu").size());
            found.sort(r.p("sort").equals("1") ? byListings : byListings.reversed());
        }
        return AppServer.ok("获取成功", Rows.page(found, r, agent -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", "" + agent.id);
            row.put("username", agent.name);
            row.put("headimgurl", agent.head);
            row.put("ft_account", accid(agent.id));
            return row;
        }));
    }

    /** The agent's shown listings of the kind, newest first. */
    private static List<Listing> owned(Agent agent, String kind) {
        List<Listing> found = new ArrayList<>();
        for (Listing l : Listings.all.values()) {
            if (l.owner == agent.id && l.kind.equals(kind) && l.onShelf) {
                found.add(l);
            }
        }
        Rows.sort(found, "", "", "");
        return found;
    }

    private static Object detail(AppServer.Request r) {
        Agent agent = all.get((int) Rows.num(r.p("user_id")));
        if (agent == null) {
            return AppServer.fail("经纪人不存在");
        }
        Period served = Period.between(agent.since, LocalDate.now());
        List<Listing> homes = owned(agent, "esf"), rentals = owned(agent, "zu");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobile", agent.mobile);
        data.put("ft_account", accid(agent.id));
        data.put("headimgurl", agent.head);
        data.put("username", agent.name);
        data.put("agency_name", agent.agency);
        data.put("server_years", served.getYears());
        data.put("server_month", served.getMonths());
        data.put("fraction", fraction(agent));
        data.put("is_follow", Favourites.follows(Accounts.current(r), 2, agent.id) ? 1 : 0);
        data.put("agent_evaluate", new ArrayList<>(evaluations.get(agent.id)));
        data.put("agent_evaluate_count", evaluations.get(agent.id).size());
        data.put("second_house_count", homes.size());
        data.put("rental_list_count", rentals.size());
        data.put("second_house_list", Rows.rows(homes, Rows.ESF));
        data.put("rental_list", Rows.rows(rentals, Rows.ZU));
        return AppServer.ok("获取成功", data);
    }

    private static Object evaluate(AppServer.Request r) {
        Accounts.User user = Accounts.current(r);
        Agent agent = all.get((int) Rows.num(r.p("uid")));
        float score = (float) Rows.num(r.p("score"));
        int appointment = (int) Rows.num(r.p("appointment_id"));
        if (user == null) {
            return Accounts.loginFirst();
        }
        if (agent == null) {
            return AppServer.fail("经纪人不存在");
        }
        if (r.p("content").trim().isEmpty() || score > 5) {
            return AppServer.fail(score > 5 ? "评分有误" : "请填写评价内容");
        }
        List<Map<String, Object>> list = evaluations.get(agent.id);
        synchronized (list) {
            for (Map<String, Object> evaluation : list) {
                if (appointment != 0 && evaluation.get("appointment_id").equals(appointment)) {
                    return AppServer.fail("该预约已评价");
                }
            }
            list.add(0, evaluation("用户" + user.id, r.p("content").trim(), score, appointment));
        }
        return AppServer.ok("评价成功", null);
    }

    private static Object houseAgent(AppServer.Request r) {
        Accounts.User user = Accounts.current(r);
        String type = r.p("type");
        if (user == null) {
            return Accounts.loginFirst();
        }
        if (!type.matches("[123]")) {
            return AppServer.fail("房源类型有误");
        }
        String kind = type.equals("1") ? "new" : type.equals("2") ? "esf" : "zu";
        String spec = "id:i title imgs:f business_name mianji " + (type.equals("1") ? "price tese:n" : type.equals("2") ? "price=total_price tese:n" : "price tese=house_liangdian:n");
        Map<Integer, Map<String, Object>> mine = applications.getOrDefault(user.id, Collections.emptyMap());
        return AppServer.ok("获取成功", Rows.page(Rows.select(kind, r, "city", "", ""), r, l -> {
            Map<String, Object> row = Rows.row(l, spec);
            row.put("is_agent", mine.containsKey(l.id) ? mine.get(l.id).get("state") : 2);
            return row;
        }));
    }
}

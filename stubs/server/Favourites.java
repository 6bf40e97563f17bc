/*
 * Part of the stand-in for the app's server: each user's collections (收藏) and follows (关注).
 * Answers Room_sc (collects a listing, or takes it out again: collid may name several, comma-
 * joined), CollectionGetDataList (the collected ones of a type), Room_gz (follows or unfollows)
 * and FollowGetDataAll (follows or unfollows a mall shop: state 1 follow, 2 unfollow).
 *
 * Collection types: 1 mall goods, 2 new houses, 3 second-hand, 4 rentals, 5 shops (and
 * workshops), 6 offices, 8 estates. Follow types: 1 mall shops, 2 agents, 4 estates, 5
 * apartments, 6 new houses. For the other areas: collected(user).put("1:" + goodsId, row) adds a
 * collected good (as the shop's Shoping_collect does), row being what the collection list shows
 * of it ({collid, name, img, price, sell}); follows(user, type, id) tells a detail whether the
 * caller follows it, followers(type, id) how many do (a mall shop's "point").
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import server.Listings.Listing;

class Favourites {

    /** The kinds of listing that each collection type holds, with the row that lists them. */
    private static final String[][] COLLECTED = {{"3", "esf", Rows.ESF}, {"4", "zu", Rows.ZU}, {"5", "shop qt", Rows.SHOP},
            {"6", "office", Rows.OFFICE}, {"8", "estate", Rows.ESTATE}};
    private static final Map<Integer, Map<String, Object>> collections = new ConcurrentHashMap<>();
    private static final Map<Integer, Set<String>> followed = new ConcurrentHashMap<>();

    static void register() {
        AppServer.on("Room_sc", Favourites::collect);
        AppServer.on("CollectionGetDataList", Favourites::collection);
        AppServer.on("Room_gz", r -> {
            Accounts.User user = Accounts.current(r);
            String type = r.p("type"), id = r.p("followid").trim();
            if (user == null) {
                return Accounts.loginFirst();
            }
            if (!type.matches("[2456]")) {
                return AppServer.fail("关注类型有误");
            }
            if (type.equals("2") ? !Agents.all.containsKey((int) Rows.num(id))
                    : !type.equals("5") && Rows.listing(id, type.equals("4") ? "estate" : "new") == null) {
                return AppServer.fail("关注的内容不存在");
            }
            return follow(user, type + ":" + (int) Rows.num(id), !follows(user, (int) Rows.num(type), (int) Rows.num(id)));
        });
        AppServer.on("FollowGetDataAll", r -> {
            Accounts.User user = Accounts.current(r);
            if (user == null) {
                return Accounts.loginFirst();
            }
            return r.p("followid").trim().isEmpty() ? AppServer.fail("关注的店铺不存在")
                    : follow(user, r.p("type") + ":" + r.p("followid").trim(), r.p("state").equals("1"));
        });
    }

    /** The user's collections: "type:id" to the row to list (the listing's own row if it is a listing). */
    static Map<String, Object> collected(Accounts.User user) {
        return collections.computeIfAbsent(user.id, id -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    static boolean collected(Accounts.User user, int type, int id) {
        return user != null && collected(user).containsKey(type + ":" + id);
    }

    static boolean follows(Accounts.User user, int type, int id) {
        return user != null && followed.getOrDefault(user.id, Collections.<String>emptySet()).contains(type + ":" + id);
    }

    /** How many users follow the one of this type and id. */
    static int followers(int type, int id) {
        int count = 0;
        for (Set<String> mine : followed.values()) {
            count += mine.contains(type + ":" + id) ? 1 : 0;
        }
        return count;
    }

    private static Object follow(Accounts.User user, String key, boolean on) {
        Set<String> mine = followed.computeIfAbsent(user.id, id -> Collections.synchronizedSet(new LinkedHashSet<>()));
        if (on) {
            mine.add(key);
        } else {
            mine.remove(key);
        }
        return AppServer.ok(on ? "关注成功" : "已取消关注", null);
    }

    private static String[] collectedKind(String type) {
        for (String[] kind : COLLECTED) {
            if (kind[0].equals(type)) {
                return kind;
            }
        }
        return null;
    }

    /** Collects the listings named, or, if all are collected already, takes them all out. */
    private static Object collect(AppServer.Request r) {
        Accounts.User user = Accounts.current(r);
        String type = r.p("type");
        String[] kind = collectedKind(type);
        List<String> ids = Rows.list(r.p("collid"));
        if (user == null) {
            return Accounts.loginFirst();
        }
        if (kind == null && !type.equals("1") || ids.isEmpty()) {
            return AppServer.fail(ids.isEmpty() ? "请选择收藏的内容" : "收藏类型有误");
        }
        Map<String, Object> mine = collected(user);
        synchronized (mine) {
            boolean all = true;
            for (String id : ids) {
                if (kind != null && Rows.listing(id, kind[1]) == null) {
                    return AppServer.fail("收藏的内容不存在");
                }
                all &= mine.containsKey(type + ":" + (int) Rows.num(id));
            }
            for (String id : ids) {
                if (all) {
                    mine.remove(type + ":" + (int) Rows.num(id));
                } else {
                    mine.putIfAbsent(type + ":" + (int) Rows.num(id), Collections.singletonMap("collid", (int) Rows.num(id)));
                }
            }
            return AppServer.ok(all ? "取消收藏成功" : "收藏成功", null);
        }
    }

    /** The collected ones of the type, newest first; new houses: none can be collected, and the app reads a text. */
    private static Object collection(AppServer.Request r) {
        Accounts.User user = Accounts.current(r);
        String type = r.p("type");
        String[] kind = collectedKind(type);
        if (user == null) {
            return Accounts.loginFirst();
        }
        if (type.equals("2")) {
            return AppServer.ok("获取成功", "");
        }
        if (kind == null && !type.equals("1")) {
            return AppServer.fail("收藏类型有误");
        }
        List<Object> rows = new ArrayList<>();
        Map<String, Object> mine = collected(user);
        synchronized (mine) {
            for (Map.Entry<String, Object> entry : mine.entrySet()) {
                String id = entry.getKey().substring(entry.getKey().indexOf(':') + 1);
                Listing l = kind == null ? null : Rows.listing(id, kind[1]);
                if (entry.getKey().startsWith(type + ":") && (kind == null || l != null)) {
                    rows.add(0, l == null ? entry.getValue() : Rows.row(l, kind[2]));
                }
            }
        }
        return AppServer.ok("获取成功", Rows.page(rows, r, row -> row));
    }
}

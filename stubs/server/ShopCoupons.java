/*
 * Part of the stand-in for the app's server: the coupons of the coupon centre (seeded here: one
 * off becoming an agent member, type 1, one off opening a shop, type 2), which each user claims
 * once and keeps as theirs until it is used, and the share page that offers them to friends.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.ShopCatalogue.m;
import static server.ShopCatalogue.num;

class ShopCoupons {

    static class Coupon {
        final int id = ShopCatalogue.ids.incrementAndGet();
        final int type;
        final String title, describe, price;

        Coupon(int type, String title, String describe, String price) {
            this.type = type;
            this.title = title;
            this.describe = describe;
            this.price = price;
        }
    }

    /** A user's claimed coupon; the membership and shop-opening orders that take it mark it used. */
    static class Claimed {
        final Coupon coupon;
        boolean used;

        Claimed(Coupon coupon) {
            this.coupon = coupon;
        }
    }

    private static final List<Coupon> coupons = Arrays.asList(
            new Coupon(1, "经纪人会员优惠券", "开通经纪人会员时抵扣", "50"),
            new Coupon(2, "开店优惠券", "开通门店时抵扣", "100"));
    /** Each user's claimed coupons, by user id. */
    private static final Map<Integer, List<Claimed>> claimed = new HashMap<>();

    static void register() {
        ShopCatalogue.on("couponList", r -> {
            Accounts.User user = Accounts.current(r);
            return user == null ? Accounts.loginFirst() : AppServer.ok("获取成功", coupons.stream().map(c -> m("id", c.id,
                    "title", c.title, "describe", c.describe, "price", c.price, "receive_status", mine(user.id, c) == null ? 0 : 1))
                    .collect(Collectors.toList()));
        });
        ShopCatalogue.on("receiveCoupon", r -> {
            Accounts.User user = Accounts.current(r);
            if (user == null) {
                return Accounts.loginFirst();
            }
            Coupon c = coupons.stream().filter(x -> x.id == num(r.p("couponId"))).findFirst().orElse(null);
            if (c == null || mine(user.id, c) != null) {
                return AppServer.fail(c == null ? "优惠券不存在" : "您已领取过该优惠券");
            }
            claimed.computeIfAbsent(user.id, u -> new ArrayList<>()).add(new Claimed(c));
            return AppServer.ok("领取成功", null);
        });
        ShopCatalogue.on("myCouponList", r -> {
            Accounts.User user = Accounts.current(r);
            return user == null ? Accounts.loginFirst() : AppServer.ok("获取成功",
                    claimed.getOrDefault(user.id, new ArrayList<>()).stream().map(k -> m("type", k.coupon.type, "title", k.coupon.title,
                            "describe", k.coupon.describe, "price", k.coupon.price, "use_status", k.used ? 1 : 0))
                            .collect(Collectors.toList()));
        });
        // The friends who registered with this user as recommender, those of them who claimed a
        // coupon, and what the stand-in credited this user for them (it credits nothing).
        ShopCatalogue.on("shareCoupon", r -> {
            Accounts.User user = Accounts.current(r);
            if (user == null) {
                return Accounts.loginFirst();
            }
            List<Accounts.User> friends = Accounts.users.values().stream().filter(u -> u.inviter == user).collect(Collectors.toList());
            long using = friends.stream().filter(u -> claimed.containsKey(u.id)).count();
            return AppServer.ok("获取成功", m("share_count", "" + friends.size(), "use_count", "" + using,
                    "profit_count", "0", "share_arr", coupons.stream().map(c -> m("price", c.price, "title", c.title,
                            "describe", c.describe, "share_url", AppServer.base() + "coupon/" + c.id + "?from=" + user.id))
                            .collect(Collectors.toList())));
        });
    }

    /**
     * For the openings' orders (Members): the user's claimed coupon, not used yet, that takes money
     * off the opening of this type; the one of this id, or the first such when id is 0. Else null.
     */
    static Claimed unused(int user, int type, int id) {
        synchronized (ShopCatalogue.class) {
            return claimed.getOrDefault(user, new ArrayList<>()).stream()
                    .filter(k -> !k.used && k.coupon.type == type && (id == 0 || k.coupon.id == id)).findFirst().orElse(null);
        }
    }

    /** A paid opening's order used the coupon. */
    static void use(int user, int type, int id) {
        synchronized (ShopCatalogue.class) {
            Claimed c = unused(user, type, id);
            if (c != null) {
                c.used = true;
            }
        }
    }

    private static Claimed mine(int user, Coupon c) {
        return claimed.getOrDefault(user, new ArrayList<>()).stream().filter(k -> k.coupon == c).findFirst().orElse(null);
    }
}

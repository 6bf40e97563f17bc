/*
 * Part of the stand-in for the app's server: what a user buys to become more than a plain user.
 * The openings (an agent's or a shop's, orders of kind "2") and the membership grades (orders of
 * kind "grade"); a paid order sets the user's flag (see Wallets.flags), a shop's opens the shop. It answers User_hy_order,
 * User_get_hy_order, queryCoupon, userOrderSubmit, UserOrderAdd, gradeExhibition, gradeOrder,
 * gradeOrdersubmit and gradeApplyBizOrde. The coupons that take money off an opening are those the
 * users claimed in the coupon centre (ShopCoupons).
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.AppServer.ok;
import static server.Wallets.map;
import static server.Wallets.refuse;
import static server.Wallets.yuan;

class Members {

    /** An opening: its price, the discount every buyer gets, and the flag that paying it sets. */
    static class Opening {
        final int id;
        final String name;
        final long price;
        final long discount;
        final String flag;
        final String owned;

        Opening(int id, String name, long price, long discount, String flag, String owned) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.discount = discount;
            this.flag = flag;
            this.owned = owned;
        }
    }

    static class Grade {
        final int id;
        final String name;
        final long price;
        final List<String> equity;

        Grade(int id, String name, long price, String... equity) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.equity = Arrays.asList(equity);
        }
    }

    /** An order of an opening ("KD" ids) or a grade ("HY" ids), with the coupon it uses (0: none). */
    static class Order {
        final String id;
        final int userId;
        final int item;
        final long cents;
        final int coupon;
        boolean paid;

        Order(String id, int userId, int item, long cents, int coupon) {
            this.id = id;
            this.userId = userId;
            this.item = item;
            this.cents = cents;
            this.coupon = coupon;
        }
    }

    private static final Map<Integer, Opening> openings = new LinkedHashMap<>();
    private static final Map<Integer, Grade> grades = new LinkedHashMap<>();
    private static final Map<String, Order> orders = new ConcurrentHashMap<>();

    static {
        openings.put(1, new Opening(1, "经纪人入驻服务", 19900, 2000, "is_auth_pay", "您已支付过经纪人入驻服务"));
        openings.put(2, new Opening(2, "门店入驻服务", 99900, 10000, "is_shop", "你已经是门店店主了"));
        grades.put(2, new Grade(2, "初级合伙人", 19900, "房源发布不限条数", "专属客服"));
        grades.put(3, new Grade(3, "中级合伙人", 59900, "房源发布不限条数", "专属客服", "房源每月置顶3次"));
        grades.put(4, new Grade(4, "高级合伙人", 99900, "房源发布不限条数", "专属客服", "房源每月置顶10次", "团队收益分成"));
    }

    static void register() {
        Payments.kinds.put("2", payable("KD"));
        Payments.kinds.put("grade", payable("HY"));
        Wallets.on("User_hy_order", (u, r) -> {
            List<Object> rows = new ArrayList<>();
            for (Opening o : openings.values()) {
                rows.add(map("price", yuan(o.price), "coupon", yuan(o.discount), "serveproject", o.name, "aloneid", o.id));
            }
            return ok("获取成功", rows);
        });
        Wallets.on("User_get_hy_order", (u, r) -> {
            Opening o = opening(u, r.p("aloneid"));
            return ok("下单成功", map("orderid", order("KD", u.id, o.id, o.price - o.discount, 0).id));
        });
        Wallets.on("queryCoupon", (u, r) -> {
            ShopCoupons.Claimed c = ShopCoupons.unused(u.id, opening(u, r.p("aloneid")).id, 0);
            return c == null ? ok("暂无优惠券", null)
                    : ok("获取成功", map("price", c.coupon.price, "coupon_code", String.valueOf(c.coupon.id)));
        });
        Wallets.on("userOrderSubmit", (u, r) -> {
            Opening o = opening(u, r.p("aloneid"));
            if (r.p("coupon_code").isEmpty()) {
                return opened(u, o, o.discount, 0);
            }
            int code = Wallets.id(r.p("coupon_code"));
            ShopCoupons.Claimed c = code > 0 ? ShopCoupons.unused(u.id, o.id, code) : null;
            if (c == null) {
                throw refuse("优惠券不可用");
            }
            return opened(u, o, Wallets.cents(c.coupon.price), code);
        });
        Wallets.on("UserOrderAdd", (u, r) -> {
            Opening o = opening(u, r.p("aloneid"));
            Accounts.User inviter = Wallets.byAccount(r.p("invcode"));
            if (inviter == null || inviter.id == u.id) {
                throw refuse("邀请码无效");
            }
            return opened(u, o, o.discount, 0);
        });
        Wallets.on("gradeExhibition", (u, r) -> {
            List<Object> rows = new ArrayList<>();
            for (Grade g : grades.values()) {
                rows.add(map("aloneid", g.id, "name", g.name, "equity", g.equity));
            }
            return ok("获取成功", rows);
        });
        Wallets.on("gradeOrder", (u, r) -> {
            Grade g = grades.get(Wallets.id(r.p("gradeid")));
            if (g == null) {
                throw refuse("会员等级不存在");
            }
            Grade current = grades.get(Wallets.flags(u.id).get("grade_id"));
            if (current != null && current.id >= g.id) {
                throw refuse("您已经是" + current.name);
            }
            // An upgrade costs what the grade costs less what the current grade cost.
            long credit = current == null ? 0 : current.price;
            return ok("下单成功", map("orderid", order("HY", u.id, g.id, g.price - credit, 0).id, "serveproject", g.name,
                    "total_price", yuan(g.price), "invite_money", yuan(credit)));
        });
        Wallets.on("gradeOrdersubmit", (u, r) -> Payments.pay(u.id, "grade", r.p("orderid"), r.p("payid"), r.p("bankid")));
        Wallets.on("gradeApplyBizOrde", (u, r) -> {
            Payments.Payment p = Payments.payment(u.id, r.p("bizOrderNo"));
            // With a code it is the card payment's confirmation, without it the question whether it is paid.
            if (!r.params.containsKey("code")) {
                return Payments.status(p);
            }
            Payments.confirm(p, r.p("code"));
            return ok("支付成功", null);
        });
    }

    /** The name of the grade (Wallets.flags' grade_id), "" for none. */
    static String gradeName(int id) {
        Grade g = grades.get(id);
        return g == null ? "" : g.name;
    }

    /** The opening named, unless the user already has what it gives. */
    private static Opening opening(Accounts.User u, String aloneid) {
        Opening o = openings.get(Wallets.id(aloneid));
        if (o == null) {
            throw refuse("服务不存在");
        }
        if (Integer.valueOf(1).equals(Wallets.flags(u.id).get(o.flag))) {
            throw refuse(o.owned);
        }
        return o;
    }

    private static Object opened(Accounts.User u, Opening o, long discount, int coupon) {
        Order order = order("KD", u.id, o.id, o.price - discount, coupon);
        return ok("下单成功", map("orderid", order.id, "invite_money", yuan(discount), "total_price", yuan(order.cents)));
    }

    private static Order order(String prefix, int userId, int item, long cents, int coupon) {
        Order order = new Order(prefix + (100000 + Wallets.next()), userId, item, cents, coupon);
        orders.put(order.id, order);
        return order;
    }

    /** The orders with ids of this prefix as a kind of payment: paying one sets its flag. */
    private static Payments.Payable payable(String prefix) {
        return new Payments.Payable() {
            @Override
            public Double due(int userId, String id) {
                Order o = orders.get(id);
                return o != null && o.id.startsWith(prefix) && o.userId == userId && !o.paid ? o.cents / 100.0 : null;
            }

            @Override
            public void paid(int userId, String id) {
                Order o = orders.get(id);
                o.paid = true;
                if (prefix.equals("HY")) {
                    Wallets.flags(userId).merge("grade_id", o.item, Math::max);
                } else {
                    Wallets.flags(userId).put(openings.get(o.item).flag, 1);
                    if (openings.get(o.item).flag.equals("is_shop")) {
                        Accounts.users.get(userId).shopId = ShopCatalogue.open(Accounts.users.get(userId));
                    }
                    if (o.coupon > 0) {
                        ShopCoupons.use(userId, o.item, o.coupon);
                    }
                }
            }
        };
    }
}

/*
 * Part of the stand-in for the app's server: what each user does in the shop. It keeps, per user,
 * the cart, the house beans (earned on paid orders, one per ten yuan, and
 * spent one per yuan off an order) and the orders (one product bought at once, or the cart's
 * chosen items, one order per shop, with an address and beans), and answers the calls on them.
 * Orders are paid through the payments ("1" is their kind): a paid order waits for shipping.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.ShopCatalogue.Product;
import server.ShopCatalogue.Spec;

import static server.ShopCatalogue.m;
import static server.ShopCatalogue.money;
import static server.ShopCatalogue.num;

class ShopOrders {

    /** A cart item, or a line of an order. */
    static class Item {
        final int id = ShopCatalogue.ids.incrementAndGet();
        final Product product;
        final Spec spec;
        int num;

        Item(Product product, Spec spec, int num) {
            this.product = product;
            this.spec = spec;
            this.num = num;
        }

        double amount() {
            return Double.parseDouble(spec.price) * num;
        }
    }

    /** States as the order screens read them: 1 unpaid, 2 paid, 3 shipped, 4 received, 5 reviewed, 6 closed. */
    static class Order {
        final int id = ShopCatalogue.ids.incrementAndGet();
        final int user;
        final String sn, addtime, username, phone, detailed;
        final List<Item> items;
        final double goods, express;
        final int beans;
        int state = 1;

        Order(int user, ShopAddresses.Address address, List<Item> items, int beansWanted) {
            this.user = user;
            this.addtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            this.sn = addtime.replaceAll("\\D", "") + id;
            this.username = address.username;
            this.phone = address.phone;
            this.detailed = address.detailed;
            this.items = items;
            this.goods = goods(items);
            this.express = express(items);
            int offered = items.stream().mapToInt(i -> i.product.housebeans).sum();
            this.beans = Math.max(0, Math.min(Math.min(beansWanted, offered), Math.min(beans(user), (int) goods)));
        }

        double total() {
            return goods + express - beans;
        }
    }

    private static final Map<Integer, List<Item>> carts = new HashMap<>();
    private static final Map<Integer, Integer> beans = new HashMap<>();
    private static final Map<Integer, Order> orders = new LinkedHashMap<>();

    static int beans(int user) {
        return beans.getOrDefault(user, 0);
    }

    static void register() {
        on("Shoping_add_cate", (u, r) -> {
            Product p = ShopCatalogue.products.get(num(r.p("productid")));
            Spec s = p == null ? null : p.spec(num(r.p("attrid")));
            int n = num(r.p("num"));
            if (s == null) {
                return AppServer.fail(p == null ? "商品不存在" : "请选择商品规格");
            }
            Item item = cart(u).stream().filter(i -> i.spec == s).findFirst().orElse(null);
            if (n < 1 || n + (item == null ? 0 : item.num) > s.stock) {
                return AppServer.fail(n < 1 ? "请选择购买数量" : "库存不足");
            }
            if (item == null) {
                cart(u).add(new Item(p, s, n));
            } else {
                item.num += n;
            }
            return AppServer.ok("加入购物车成功", null);
        });
        on("Shoping_cate", (u, r) -> {
            Map<ShopCatalogue.Shop, List<Item>> byShop = byShop(cart(u));
            return AppServer.ok("获取成功", m("data", byShop.entrySet().stream().map(e -> m("shopid", e.getKey().id,
                    "shopname", e.getKey().name, "all", false, "product", e.getValue().stream().map(i -> m("aloneid", i.id,
                            "productid", i.product.id, "name", i.product.name, "price", i.spec.price, "num", i.num,
                            "colour", i.spec.colour, "size", i.spec.size, "img", i.product.img(), "is_ok", false))
                            .collect(Collectors.toList()))).collect(Collectors.toList())));
        });
        on("Shoping_remove_cate", (u, r) -> {
            List<Item> items = items(u, r.p("cartid"));
            if (items == null) {
                return AppServer.fail("购物车商品不存在");
            }
            cart(u).removeAll(items);
            return AppServer.ok("删除成功", null);
        });
        on("orderCartSubtractNum", (u, r) -> {
            List<Item> items = items(u, r.p("cartid"));
            int n = num(r.p("num"));
            if (items == null || items.size() != 1) {
                return AppServer.fail("购物车商品不存在");
            }
            if (n < 1 || n > items.get(0).spec.stock) {
                return AppServer.fail(n < 1 ? "数量不能少于1件" : "库存不足");
            }
            items.get(0).num = n;
            return AppServer.ok("修改成功", null);
        });
        // The product page sends a product's id, the cart a cart item's: the ids never meet. The
        // collected goods are kept with the user's other collections (Favourites, type 1).
        on("Shoping_collect", (u, r) -> {
            int id = num(r.p("collid"));
            Item item = cart(u).stream().filter(i -> i.id == id).findFirst().orElse(null);
            Product p = item != null ? item.product : ShopCatalogue.products.get(id);
            if (p == null) {
                return AppServer.fail("商品不存在");
            }
            Map<String, Object> collected = Favourites.collected(Accounts.users.get(u));
            if ("2".equals(r.p("state"))) {
                collected.remove("1:" + p.id);
                return AppServer.ok("已取消收藏", null);
            }
            return collected.putIfAbsent("1:" + p.id, m("collid", p.id, "name", p.name, "img", p.img(), "price", p.price(),
                    "sell", p.sell)) == null ? AppServer.ok("收藏成功", null) : AppServer.fail("您已收藏过该商品");
        });
        on("Shop_shopping_cate_order_sure", (u, r) -> {
            List<Item> items = items(u, r.p("cartid"));
            if (items == null) {
                return AppServer.fail("购物车商品不存在");
            }
            return AppServer.ok("获取成功", m("totalnum", items.stream().mapToInt(i -> i.num).sum(),
                    "totalprice", byShop(items).values().stream().mapToDouble(l -> goods(l) + express(l)).sum(),
                    "data", byShop(items).entrySet().stream().map(e -> m("shopname", e.getKey().name, "product",
                            e.getValue().stream().map(i -> m("name", i.product.name, "img", i.product.img(), "colour", i.spec.colour,
                                    "size", i.spec.size, "price", i.spec.price, "num", i.num, "totalprice", money(i.amount()),
                                    "express", i.product.express)).collect(Collectors.toList()))).collect(Collectors.toList())));
        });
        on("OrderCartSureHousebeans", (u, r) -> {
            List<Item> items = items(u, r.p("cartid"));
            if (items == null) {
                return AppServer.fail("购物车商品不存在");
            }
            int offered = items.stream().mapToInt(i -> i.product.housebeans).sum();
            return AppServer.ok("获取成功", m("housebeans", String.valueOf(Math.min(offered, beans(u))), "my_beans", String.valueOf(beans(u))));
        });
        on("Shop_shopping_cate_order", (u, r) -> {
            List<Item> items = items(u, r.p("cartid"));
            ShopAddresses.Address address = ShopAddresses.find(u, r.p("addressid"));
            String refusal = items == null ? "购物车商品不存在" : address == null ? "请选择收货地址" : shortOf(items);
            if (refusal != null) {
                return AppServer.fail(refusal);
            }
            List<Integer> ids = new ArrayList<>();
            double total = 0;
            for (List<Item> group : byShop(items).values()) {
                Order o = place(u, address, group, "1".equals(r.p("is_coupon")) ? Integer.MAX_VALUE : 0);
                ids.add(o.id);
                total += o.total();
            }
            cart(u).removeAll(items);
            return AppServer.ok("下单成功", m("total_price", Double.parseDouble(money(total)), "orderid", ids));
        });
        on("Shoping_buy", (u, r) -> {
            Product p = ShopCatalogue.products.get(num(r.p("productid")));
            Spec s = p == null ? null : p.spec(num(r.p("attrid")));
            ShopAddresses.Address address = ShopAddresses.find(u, r.p("addressid"));
            int n = num(r.p("num"));
            String refusal = p == null ? "商品不存在" : s == null ? "请选择商品规格" : n < 1 ? "请选择购买数量"
                    : address == null ? "请选择收货地址" : null;
            List<Item> items = new ArrayList<>();
            if (refusal == null) {
                items.add(new Item(p, s, n));
                refusal = shortOf(items);
            }
            if (refusal != null) {
                return AppServer.fail(refusal);
            }
            Order o = place(u, address, items, num(r.p("coupon_price")));
            return AppServer.ok("下单成功", m("orderid", String.valueOf(o.id), "total_price", Double.parseDouble(money(o.total()))));
        });
        on("OrderListData", (u, r) -> {
            String type = r.p("type");
            List<Map<String, Object>> mine = orders.values().stream()
                    .filter(o -> o.user == u && (type.isEmpty() || String.valueOf(o.state).equals(type)))
                    .sorted(Comparator.comparingInt((Order o) -> o.id).reversed())
                    .map(o -> m("aloneid", o.id, "shopname", shopOf(o).name, "state", o.state,
                            "num", o.items.stream().mapToInt(i -> i.num).sum(), "total_price", money(o.total()), "product", lines(o)))
                    .collect(Collectors.toList());
            return AppServer.ok("获取成功", ShopCatalogue.page(mine, r.p("page")));
        });
        // After the cart's checkout the result screen sends the ids of all its orders: the first shows.
        on("Order_XQ", (u, r) -> {
            Order o = order(u, r.p("orderid").split(",")[0]);
            return o == null ? AppServer.fail("订单不存在") : AppServer.ok("获取成功", m("order_sn", o.sn, "addtime", o.addtime,
                    "state", o.state, "shopname", shopOf(o).name, "username", o.username, "phone", o.phone, "detailed", o.detailed,
                    "goods_price", money(o.goods), "express_price", money(o.express), "coupon_price", money(o.beans),
                    "total_price", money(o.total()), "product", lines(o)));
        });
        on("cancelOrder", (u, r) -> {
            Order o = order(u, r.p("orderid"));
            if (o == null || o.state != 1) {
                return AppServer.fail(o == null ? "订单不存在" : "该订单不能取消");
            }
            o.state = 6;
            o.items.forEach(i -> i.spec.stock += i.num);
            beans.put(u, beans(u) + o.beans);
            return AppServer.ok("订单已取消", null);
        });
        Payments.kinds.put("1", new Payments.Payable() {
            @Override
            public Double due(int userId, String orderIds) {
                synchronized (ShopCatalogue.class) {
                    List<Order> unpaid = unpaid(userId, orderIds);
                    return unpaid == null ? null : Double.parseDouble(money(unpaid.stream().mapToDouble(Order::total).sum()));
                }
            }

            @Override
            public void paid(int userId, String orderIds) {
                synchronized (ShopCatalogue.class) {
                    List<Order> unpaid = unpaid(userId, orderIds);
                    for (Order o : unpaid == null ? new ArrayList<Order>() : unpaid) {
                        o.state = 2;
                        o.items.forEach(i -> i.product.sell += i.num);
                        beans.put(userId, beans(userId) + (int) (o.total() / 10));
                    }
                }
            }
        });
    }

    /** A call of a logged-in user; the others are told to log in first. */
    private interface UserCall {
        Object answer(int user, AppServer.Request request);
    }

    private static void on(String name, UserCall call) {
        ShopCatalogue.on(name, r -> {
            Accounts.User user = Accounts.current(r);
            return user == null ? Accounts.loginFirst() : call.answer(user.id, r);
        });
    }

    private static List<Item> cart(int user) {
        return carts.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** The user's cart items named (ids comma-joined), or null if any is not in the cart or none is named. */
    private static List<Item> items(int user, String cartIds) {
        List<Item> found = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            Item item = cart(user).stream().filter(i -> i.id == num(id)).findFirst().orElse(null);
            if (item == null) {
                return null;
            }
            found.add(item);
        }
        return found;
    }

    private static Map<ShopCatalogue.Shop, List<Item>> byShop(List<Item> items) {
        return items.stream().collect(Collectors.groupingBy(i -> i.product.shop, LinkedHashMap::new, Collectors.toList()));
    }

    private static double goods(List<Item> items) {
        return items.stream().mapToDouble(Item::amount).sum();
    }

    /** One parcel a shop: its dearest carriage. */
    private static double express(List<Item> items) {
        return items.stream().mapToDouble(i -> Double.parseDouble(i.product.express)).max().orElse(0);
    }

    /** Why the items can't be had (out of stock), or null. */
    private static String shortOf(List<Item> items) {
        return items.stream().filter(i -> i.num > i.spec.stock).findFirst().map(i -> i.product.name + "库存不足").orElse(null);
    }

    /** A new unpaid order: its goods leave the stock and its beans the user's. */
    private static Order place(int user, ShopAddresses.Address address, List<Item> items, int beansWanted) {
        List<Item> lines = items.stream().map(i -> new Item(i.product, i.spec, i.num)).collect(Collectors.toList());
        Order o = new Order(user, address, lines, beansWanted);
        lines.forEach(i -> i.spec.stock -= i.num);
        beans.put(user, beans(user) - o.beans);
        orders.put(o.id, o);
        return o;
    }

    private static Order order(int user, String id) {
        Order o = orders.get(num(id));
        return o == null || o.user != user ? null : o;
    }

    /** The user's unpaid orders named (ids comma-joined), or null if any is not one. */
    private static List<Order> unpaid(int user, String orderIds) {
        List<Order> found = new ArrayList<>();
        for (String id : orderIds.split(",")) {
            Order o = order(user, id);
            if (o == null || o.state != 1) {
                return null;
            }
            found.add(o);
        }
        return found;
    }

    private static ShopCatalogue.Shop shopOf(Order o) {
        return o.items.get(0).product.shop;
    }

    private static List<Map<String, Object>> lines(Order o) {
        return o.items.stream().map(i -> m("img", i.product.img(), "product_name", i.product.name, "colour", i.spec.colour,
                "size", i.spec.size, "price", i.spec.price, "product_num", i.num)).collect(Collectors.toList());
    }
}

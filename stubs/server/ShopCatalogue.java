/*
 * Part of the stand-in for the app's server: the shop's catalogue. It holds the shops, the first-
 * and second-level categories, the products (each colour a spec with its size, price and stock),
 * their comments and the shop tab's banners, all seeded here, and answers the calls that browse
 * them: banners, navigation, categories, recommended, shared and hot goods, the commission and
 * house-bean areas, a shop's page and card, a product's page, specs and comments, and search.
 * It also holds the helpers that the shop's other parts share (ids, paging, replies).
 */
package server;

import com.netease.nimlib.sdk.ImServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class ShopCatalogue {

    static class Shop {
        final int id;
        final String name, notes, address, phone, cityname, addtime, ftAccount;

        Shop(String name, String notes, String address, String phone, String cityname, String addtime, String ftAccount) {
            this.id = ids.incrementAndGet();
            this.name = name;
            this.notes = notes;
            this.address = address;
            this.phone = phone;
            this.cityname = cityname;
            this.addtime = addtime;
            this.ftAccount = ftAccount;
        }

        String img() {
            return picture("shop" + id + ".png");
        }

        /** Its "point": how many follow it (the follows are kept by Favourites, type 1). */
        int followers() {
            return Favourites.followers(1, id);
        }
    }

    static class Category {
        final int id, parent;
        final String name;
        final boolean hot;

        Category(int parent, String name, boolean hot) {
            this.id = ids.incrementAndGet();
            this.parent = parent;
            this.name = name;
            this.hot = hot;
        }
    }

    /**
     * One colour of a product, with its size, price and stock. The app picks, prices and orders by
     * colour alone, so a product's colours share one size.
     */
    static class Spec {
        final int id = ids.incrementAndGet();
        final String colour, size, price;
        int stock;

        Spec(String colour, String size, String price, int stock) {
            this.colour = colour;
            this.size = size;
            this.price = price;
            this.stock = stock;
        }
    }

    static class Product {
        final int id = ids.incrementAndGet();
        final Shop shop;
        final Category category;
        final String name, originalPrice, express, send, share, addtime;
        final int housebeans;
        final List<Spec> specs;
        final List<Map<String, Object>> comments = new ArrayList<>();
        int sell;

        Product(Shop shop, Category category, String name, String originalPrice, String express, String send,
                String share, int housebeans, int sell, String addtime, Spec... specs) {
            this.shop = shop;
            this.category = category;
            this.name = name;
            this.originalPrice = originalPrice;
            this.express = express;
            this.send = send;
            this.share = share;
            this.housebeans = housebeans;
            this.sell = sell;
            this.addtime = addtime;
            this.specs = Arrays.asList(specs);
        }

        String price() {
            return specs.get(0).price;
        }

        String img() {
            return picture("product" + id + ".png");
        }

        Spec spec(int specId) {
            return specs.stream().filter(s -> s.id == specId).findFirst().orElse(null);
        }
    }

    /** One id sequence for every record of the shop, so a cart item's id is never a product's. */
    static final AtomicInteger ids = new AtomicInteger();
    static final Map<Integer, Shop> shops = new LinkedHashMap<>();
    static final Map<Integer, Category> categories = new LinkedHashMap<>();
    static final Map<Integer, Product> products = new LinkedHashMap<>();
    private static final List<Map<String, Object>> banners = new ArrayList<>();
    private static final int PAGE = 10;
    /** The navigation entry that ShopNavXQActivity takes for "all shops". */
    private static final int ALL_SHOPS = 9;

    static {
        Category clothes = category(0, "服饰", false), home = category(0, "家居", false), digital = category(0, "数码", false);
        Category men = category(clothes.id, "男装", true), women = category(clothes.id, "女装", false);
        Category kitchen = category(home.id, "厨具", true), bedding = category(home.id, "床品", false);
        Category cables = category(digital.id, "手机配件", false), earphones = category(digital.id, "耳机", true);
        Shop a = shop(new Shop("优品服饰旗舰店", "男装、女装", "深圳市南山区科技园1号", "13800000001", "深圳", "2023-03-01", "ft10001"));
        Shop b = shop(new Shop("安居家居生活馆", "厨具、床品", "广州市天河区天河路2号", "13800000002", "广州", "2023-05-12", "ft10002"));
        Shop c = shop(new Shop("数码小铺", "手机配件、耳机", "杭州市西湖区文三路3号", "13800000003", "杭州", "2023-08-20", "ft10003"));
        Product shirt = product(new Product(a, men, "纯棉短袖T恤", "99.00", "0.00", "广东深圳", "3.00", 5, 120, "2024-05-01",
                new Spec("白色", "L", "59.00", 20), new Spec("黑色", "L", "59.00", 15)));
        product(new Product(a, women, "碎花连衣裙", "199.00", "0.00", "广东深圳", "0", 0, 45, "2024-05-08",
                new Spec("碎花", "M", "159.00", 10), new Spec("纯色", "M", "159.00", 0)));
        product(new Product(b, kitchen, "不粘炒锅", "169.00", "8.00", "广东广州", "6.00", 10, 300, "2024-04-20",
                new Spec("黑色", "32cm", "129.00", 30)));
        product(new Product(b, bedding, "纯棉四件套", "299.00", "8.00", "广东广州", "10.00", 0, 80, "2024-05-08",
                new Spec("灰色", "1.8m", "199.00", 12), new Spec("蓝色", "1.8m", "189.00", 8)));
        product(new Product(c, cables, "快充数据线", "29.90", "0.00", "浙江杭州", "0", 2, 800, "2024-03-15",
                new Spec("白色", "1m", "19.90", 100), new Spec("黑色", "1m", "24.90", 50)));
        Product phones = product(new Product(c, earphones, "蓝牙耳机", "399.00", "0.00", "浙江杭州", "15.00", 20, 60, "2024-05-10",
                new Spec("黑色", "标准", "299.00", 5)));
        shirt.comments.add(m("user_head", picture("head1.png"), "name", "小王", "addtime", "2024-05-10",
                "content", "面料舒服，尺码标准", "img", Collections.singletonList(picture("comment1.png"))));
        shirt.comments.add(m("user_head", picture("head2.png"), "name", "阿李", "addtime", "2024-05-12",
                "content", "发货很快", "img", Collections.emptyList()));
        ids.set(421); // HomeDecorationActivity opens the home-decoration category by its id, 422
        Category decoration = category(0, "家装", false);
        Category lamps = category(decoration.id, "灯具", true), bath = category(decoration.id, "卫浴", false);
        product(new Product(b, lamps, "LED吸顶灯", "259.00", "0.00", "广东广州", "5.00", 5, 150, "2024-05-06",
                new Spec("白色", "50cm", "199.00", 25)));
        product(new Product(b, bath, "恒温花洒套装", "699.00", "0.00", "广东广州", "0", 0, 40, "2024-05-09",
                new Spec("银色", "标准", "499.00", 10)));
        banners.add(m("type", 7, "target_id", a.id, "img", picture("banner1.png"), "link", ""));
        banners.add(m("type", 8, "target_id", phones.id, "img", picture("banner2.png"), "link", ""));
        banners.add(m("type", 8, "target_id", 0, "img", picture("banner3.png"), "link", ""));
    }

    static void register() {
        on("Shop_Banner", r -> AppServer.ok("获取成功", banners));
        on("Shop_Nav", r -> {
            List<Map<String, Object>> nav = firstLevel().stream().map(ShopCatalogue::brief).collect(Collectors.toList());
            nav.add(m("aloneid", ALL_SHOPS, "name", "全部店铺", "img", picture("allshops.png")));
            return AppServer.ok("获取成功", nav);
        });
        on("Shop_NavXq", r -> AppServer.ok("获取成功", briefs(children(num(r.p("cateid"))))));
        on("ShopFirstClassdata", r -> AppServer.ok("获取成功", briefs(firstLevel())));
        on("TwolevelClass", r -> AppServer.ok("获取成功", briefs(children(num(r.p("cateid"))))));
        on("Shop_Class", r -> AppServer.ok("获取成功", firstLevel().stream().map(c -> m("name", c.name,
                "banner", Collections.singletonList(m("img", picture("category" + c.id + ".png"))),
                "lower", m("hot", briefs(children(c.id).stream().filter(s -> s.hot).collect(Collectors.toList())),
                        "com", briefs(children(c.id))))).collect(Collectors.toList())));
        on("Shop_Tj", ShopCatalogue::recommended);
        on("ShopClassdata", ShopCatalogue::recommended);
        on("TwolevelClassList", r -> AppServer.ok("获取成功", page(goods(p -> p.category.id == num(r.p("twocateid")), null), r.p("page"))));
        on("levelClassProduct", r -> AppServer.ok("获取成功", page(goods(p -> inCategory(p, num(r.p("cateid"))), null), r.p("page"))));
        on("Homepagesharing", r -> AppServer.ok("获取成功", goods(p -> !"0".equals(p.share), BY_SELL)));
        on("Twolevelharing", r -> AppServer.ok("获取成功", top(goods(p -> true, BY_SELL), 6)));
        on("commissionArea", r -> {
            List<Map<String, Object>> shared = goods(p -> !"0".equals(p.share), BY_SELL);
            return AppServer.ok("获取成功", m("hotshare", top(shared, 3), "allshare", page(shared, r.p("page"))));
        });
        on("housebeansArea", r -> {
            List<Map<String, Object>> beans = goods(p -> p.housebeans > 0, BY_NEW);
            return AppServer.ok("获取成功", m("todaydata", top(beans, 4), "alldata", page(beans, r.p("page"))));
        });
        on("ShopDataList", r -> AppServer.ok("获取成功", page(shopList(s -> true, p -> true), r.p("page"))));
        on("Shop_Jxdp", r -> {
            int cateid = num(r.p("cateid"));
            return AppServer.ok("获取成功", shopList(s -> products.values().stream().anyMatch(p -> p.shop == s && inCategory(p, cateid)),
                    p -> inCategory(p, cateid)));
        });
        on("shopProductSearch", r -> {
            String word = r.p("search").trim();
            if (num(r.p("pagegoods")) <= 1 && num(r.p("pageshop")) <= 1) {
                Searches.searched(r, 0, word);
            }
            return AppServer.ok("获取成功", m(
                    "shop", page(shopList(s -> s.name.contains(word) || s.notes.contains(word), p -> true), r.p("pageshop")),
                    "product", page(goods(p -> p.name.contains(word), BY_SELL), r.p("pagegoods"))));
        });
        on("Shop_shopxq", ShopCatalogue::shopPage);
        on("ShopInfo", r -> {
            Shop s = shops.get(num(r.p("shopid")));
            return s == null ? AppServer.fail("店铺不存在") : AppServer.ok("获取成功", m("name", s.name, "img", s.img(),
                    "myqrcode", picture("qrcode" + s.id + ".png"), "point", s.followers(), "phone", s.phone,
                    "cityname", s.cityname, "addtime", s.addtime, "ft_account", s.ftAccount));
        });
        on("Shop_shopingxq", ShopCatalogue::productPage);
        on("Shoping_XZ", r -> {
            Product p = products.get(num(r.p("productid")));
            if (p == null) {
                return AppServer.fail("商品不存在");
            }
            List<String> names = p.specs.stream().map(s -> s.size).distinct().collect(Collectors.toList());
            List<Map<String, Object>> sizes = new ArrayList<>();
            for (String size : names) {
                sizes.add(m("attrid", sizes.size() + 1, "name", size));
            }
            return AppServer.ok("获取成功", m(
                    "colour", p.specs.stream().map(s -> m("colourid", s.id, "name", s.colour)).collect(Collectors.toList()),
                    "attr", sizes,
                    "data", p.specs.stream().map(s -> m("colourid", s.id, "attrid", names.indexOf(s.size) + 1, "price", s.price, "num", s.stock, "aloneid", s.id))
                            .collect(Collectors.toList())));
        });
        on("Shoping_PL", r -> {
            Product p = products.get(num(r.p("productid")));
            return p == null ? AppServer.fail("商品不存在") : AppServer.ok("获取成功", m("count", p.comments.size(),
                    "havecount", p.comments.stream().filter(c -> !((List<?>) c.get("img")).isEmpty()).count(), "whole", p.comments));
        });
    }

    private static final Comparator<Product> BY_SELL = Comparator.comparingInt((Product p) -> p.sell).reversed();
    private static final Comparator<Product> BY_NEW = Comparator.comparing((Product p) -> p.addtime).reversed();

    private static Object recommended(AppServer.Request r) {
        return AppServer.ok("获取成功", page(goods(p -> true, BY_SELL), r.p("page")));
    }

    /** A shop's page: type 1 its best sellers, 2 all its goods in the order "sort" asks, 3 its goods by the day they came. */
    private static Object shopPage(AppServer.Request r) {
        Shop s = shops.get(num(r.p("shopid")));
        if (s == null) {
            return AppServer.fail("店铺不存在");
        }
        String type = r.p("type"), sort = r.p("sort");
        Comparator<Product> order = "3".equals(sort) ? BY_NEW : "4".equals(sort) ? Comparator.comparingDouble(p -> Double.parseDouble(p.price()))
                : "2".equals(sort) || "1".equals(type) ? BY_SELL : Comparator.comparingInt(p -> p.id);
        if (type.endsWith("3")) {
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Map<String, Object> p : goods(p -> p.shop == s, BY_NEW)) {
                days.computeIfAbsent((String) p.get("addtime"), d -> new ArrayList<>()).add(p);
            }
            return AppServer.ok("获取成功", m("name", s.name, "img", s.img(), "point", s.followers(), "product",
                    m("data", days.entrySet().stream().map(e -> m("addtime", e.getKey(), "product", e.getValue())).collect(Collectors.toList()))));
        }
        Accounts.User user = Accounts.current(r);
        return AppServer.ok("获取成功", m("name", s.name, "img", s.img(), "follow", Favourites.follows(user, 1, s.id) ? 1 : 0,
                "point", s.followers(), "product", page(goods(p -> p.shop == s, order), r.p("page")),
                "shopbanner", Collections.singletonList(m("img", picture("shopbanner" + s.id + ".png")))));
    }

    private static Object productPage(AppServer.Request r) {
        Product p = products.get(num(r.p("productid")));
        if (p == null) {
            return AppServer.fail("商品不存在");
        }
        Accounts.User user = Accounts.current(r);
        List<String> pictures = Arrays.asList(p.img(), picture("product" + p.id + "b.png"));
        return AppServer.ok("获取成功", m("housebeans", p.housebeans, "my_beans", user == null ? 0 : ShopOrders.beans(user.id),
                "share", p.share, "attr", Collections.emptyList(), "shopid", p.shop.id, "name", p.name,
                "shareurl", AppServer.base() + "goods/" + p.id, "picture", pictures, "img", p.img(), "price", p.price(),
                "send", p.send, "express", p.express, "sell", p.sell,
                "shop", m("name", p.shop.name, "img", p.shop.img(), "point", p.shop.followers()),
                "content", "<p>" + p.name + "</p><img src=\"" + pictures.get(1) + "\">",
                "is_coll", Favourites.collected(user, 1, p.id) ? 1 : 0));
    }

    private static Category category(int parent, String name, boolean hot) {
        Category c = new Category(parent, name, hot);
        categories.put(c.id, c);
        return c;
    }

    /** Opens the shop of a user who paid the shop opening (Members), whose chat account the user has; its id. */
    static int open(Accounts.User owner) {
        synchronized (ShopCatalogue.class) {
            Shop s = new Shop(Wallets.name(owner) + "的店铺", "", "", owner.mobile, "",
                    new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), owner.ftAccount);
            shops.put(s.id, s);
            return s.id;
        }
    }

    /** Keeps the shop; its keeper's chat account is made on the IM stand-in. */
    private static Shop shop(Shop s) {
        shops.put(s.id, s);
        ImServer.register(s.ftAccount, UUID.randomUUID().toString(), s.name);
        return s;
    }

    private static Product product(Product p) {
        products.put(p.id, p);
        return p;
    }

    private static List<Category> firstLevel() {
        return children(0);
    }

    private static List<Category> children(int parent) {
        return categories.values().stream().filter(c -> c.parent == parent).collect(Collectors.toList());
    }

    private static boolean inCategory(Product p, int cateid) {
        return p.category.id == cateid || p.category.parent == cateid;
    }

    private static Map<String, Object> brief(Category c) {
        return m("aloneid", c.id, "name", c.name, "img", picture("category" + c.id + ".png"));
    }

    private static List<Map<String, Object>> briefs(List<Category> list) {
        return list.stream().map(ShopCatalogue::brief).collect(Collectors.toList());
    }

    /** The goods that pass, in the order given (by id when none), as the lists of goods read them. */
    private static List<Map<String, Object>> goods(Predicate<Product> which, Comparator<Product> order) {
        return products.values().stream().filter(which).sorted(order == null ? Comparator.comparingInt(p -> p.id) : order)
                .map(p -> m("aloneid", p.id, "name", p.name, "price", p.price(), "originalPrice", p.originalPrice,
                        "sell", p.sell, "img", p.img(), "housebeans", p.housebeans, "express", p.express, "addtime", p.addtime))
                .collect(Collectors.toList());
    }

    /** The shops that pass, each with those of its goods that pass. */
    private static List<Map<String, Object>> shopList(Predicate<Shop> which, Predicate<Product> goods) {
        return shops.values().stream().filter(which).map(s -> m("aloneid", s.id, "name", s.name, "img", s.img(),
                "point", s.followers(), "follow", s.followers(), "notes", s.notes, "address", s.address,
                "product", goods(p -> p.shop == s && goods.test(p), BY_SELL))).collect(Collectors.toList());
    }

    private static <T> List<T> top(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    // Helpers that the shop's parts share.

    /** Registers a call of the shop; the shop's calls run one at a time, as they share their records. */
    static void on(String name, AppServer.Call call) {
        AppServer.on(name, r -> {
            synchronized (ShopCatalogue.class) {
                return call.answer(r);
            }
        });
    }

    /** The page (from 1, ten a page) that the field asks for, as the paged lists read it. */
    static Map<String, Object> page(List<?> all, String pageField) {
        int page = Math.max(1, num(pageField)), last = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return m("current_page", page, "last_page", last, "data", all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** A JSON object of the keys and values given in turn. */
    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A whole number sent as text, 0 when it is none. */
    static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static String picture(String name) {
        return AppServer.base() + "oss/ft/shop/" + name;
    }
}

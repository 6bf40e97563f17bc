/*
 * Part of the stand-in for the app's server: the new-house projects (楼盘) that the server itself
 * offers, a few per open city, each stored as a listing of kind "new" (so that the listing calls,
 * banners, follows and agency applications see them) with its units (户型), news (动态), sales
 * consultants (agents of Agents, each with an IM account) and the comments users leave on it.
 * Answers houseList, houseDetail, roomList, roomDetail, newsList, commentList, addComment,
 * addReply, commentGood and rankingList. Each houseDetail counts as one view; the hot ranking
 * orders a city's projects by views, the new ranking by opening date.
 */
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static server.Replies.map;
import static server.Replies.pic;
import static server.Replies.whole;

/**
 * The static block seeds every project through project(fields, opening), which stores a "new"
 * listing and fills in its images, opening date, three units (ids are the project id times ten
 * plus 1, 2 and 3), three news items, two consultants and two comments. The handlers then read
 * this shared state and are static synchronized, so they exclude one another; comment() is called
 * from the static block and from addComment. Comments sit both on their project, newest at index
 * 0, and in the comments map by id, which is how addReply and commentGood find them.
 */
class NewHouses {

    /**
     * A project: the listing of kind "new" that the listing calls (houseList, banners, follows)
     * read, with what only projects have. Project ids are those listings' ids.
     */
    static class Project {
        final int id;
        final Listings.Listing listing;
        final List<Unit> units = new ArrayList<>();
        final List<News> news = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        /** The sales consultants: agents (Agents' records) of the project's sales office. */
        final List<Agents.Agent> consultants = new ArrayList<>();
        int views;

        Project(Listings.Listing listing) {
            this.id = listing.id;
            this.listing = listing;
        }

        String get(String key) {
            return listing.get(key);
        }

        String title() {
            return get("title");
        }

        String business() {
            return Places.name(get("business"));
        }

        int averagePrice() {
            return (int) Rows.num(get("average_price"));
        }

        /** 万 a unit from; 0 while the price is not out (the listing's price is empty then). */
        int price() {
            return (int) Rows.num(get("price"));
        }

        String status() {
            return Options.name("new", "house_status", get("house_status"));
        }

        List<String> tese() {
            return Options.names("new", "tese", get("tese"));
        }

        String cover() {
            return imgs().get(0);
        }

        List<String> imgs() {
            return Rows.list(get("imgs"));
        }

        String phone() {
            return String.format("400-820-%04d", id);
        }

        /** What the screens show of a consultant (user_list). */
        List<Map<String, Object>> consultantRows() {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Agents.Agent agent : consultants) {
                rows.add(map("id", String.valueOf(agent.id), "user_id", String.valueOf(agent.id), "username", agent.name,
                        "headimgurl", agent.head, "ft_account", Agents.accid(agent.id)));
            }
            return rows;
        }
    }

    static class Unit {
        final int id;
        final Project project;
        final int room;
        final int ting;
        final int wei;
        final int mianji;
        final String chaoxiang;
        final List<String> tese;

        Unit(int id, Project project, int room, int ting, int wei, int mianji, String chaoxiang, String... tese) {
            this.id = id;
            this.project = project;
            this.room = room;
            this.ting = ting;
            this.wei = wei;
            this.mianji = mianji;
            this.chaoxiang = chaoxiang;
            this.tese = Arrays.asList(tese);
        }

        /** 万 a unit at the project's average price, "0" while the project has no price. */
        String price() {
            return project.price() == 0 ? "0" : String.valueOf(Math.round(project.averagePrice() * mianji / 10000.0));
        }

        Map<String, Object> row() {
            return map("id", id, "house_id", String.valueOf(project.id), "room", String.valueOf(room),
                    "ting", String.valueOf(ting), "wei", String.valueOf(wei), "mianji", String.valueOf(mianji),
                    "chaoxiang", chaoxiang, "price", price(), "sale_status", project.status(), "tese", tese,
                    "hx_img", pic("huxing_" + id + ".png"));
        }
    }

    static class News {
        final int type;
        final String title;
        final String content;
        final String time;

        News(int type, String title, String content, String time) {
            this.type = type;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    static class Comment {
        final int id;
        final String nickname;
        final String headimgurl;
        final String content;
        final List<String> imgs;
        final String time;
        final List<Map<String, Object>> replies = new ArrayList<>();
        final Set<Integer> likers = new HashSet<>();

        Comment(int id, String nickname, String headimgurl, String content, List<String> imgs, String time) {
            this.id = id;
            this.nickname = nickname;
            this.headimgurl = headimgurl;
            this.content = content;
            this.imgs = imgs;
            this.time = time;
        }
    }

    /** The news kinds, by type_id (0 is all of them). */
    private static final String[] NEWS_TYPES = {"全部", "开盘动态", "优惠活动", "工程进度"};

    /** The consultants' user ids are CONSULTANTS + the project's id * 10 + 0, 1. */
    private static final int CONSULTANTS = 910000;
    static final Map<Integer, Project> projects = new LinkedHashMap<>();
    private static final Map<Integer, Unit> units = new LinkedHashMap<>();
    private static final Map<Integer, Comment> comments = new ConcurrentHashMap<>();
    private static final AtomicInteger commentIds = new AtomicInteger(5000);

    static {
        LocalDate today = LocalDate.now();
        project("city=310100|area=310101|business=31010101|title=人民广场·悦府|address=黄浦区西藏中路100号|latitude=31.2318"
                + "|longitude=121.4760|average_price=98000|price=680|tese=2,3,1|property_type=1|house_status=1", today.minusMonths(3));
        project("city=310100|area=310101|business=31010102|title=外滩·江景苑|address=黄浦区中山东二路58号|latitude=31.2390"
                + "|longitude=121.4890|average_price=125000|price=|tese=1|property_type=1|house_status=2", today.plusMonths(1));
        project("city=310100|area=310106|business=31010601|title=静安·云庭|address=静安区南京西路1200号|latitude=31.2298"
                + "|longitude=121.4585|average_price=105000|price=520|tese=2|property_type=2|house_status=1", today);
        project("city=110100|area=110102|business=11010201|title=西单·金融壹号|address=西城区西单北大街88号|latitude=39.9075"
                + "|longitude=116.3745|average_price=135000|price=900|tese=2,3|property_type=1|house_status=1", today.minusMonths(1));
        project("city=110100|area=110101|business=11010101|title=王府井·华庭|address=东城区王府井大街200号|latitude=39.9140"
                + "|longitude=116.4100|average_price=128000|price=760|tese=1|property_type=1|house_status=1", today.minusMonths(5));
        project("city=110100|area=110105|business=11010501|title=国贸·CBD公馆|address=朝阳区建国门外大街1号|latitude=39.9090"
                + "|longitude=116.4600|average_price=110000|price=|tese=2,4|property_type=2|house_status=2", today.plusMonths(2));
        project("city=350200|area=350203|business=35020302|title=白鹭洲·湖景苑|address=思明区湖滨南路260号|latitude=24.4812"
                + "|longitude=118.0905|average_price=62000|price=560|tese=1,2|property_type=1|house_status=1", today.minusMonths(2));
        project("city=350200|area=350206|business=35020601|title=五缘湾·海韵|address=湖里区五缘湾道288号|latitude=24.5210"
                + "|longitude=118.1700|average_price=65000|price=500|tese=1,5|property_type=1|house_status=1", today.minusMonths(1));
        project("city=350200|area=350203|business=35020301|title=中山路·骑楼里|address=思明区中山路200号|latitude=24.4565"
                + "|longitude=118.0800|average_price=58000|price=|tese=4|property_type=2|house_status=2", today.plusMonths(1));
    }

    /** Stores a project as a listing of kind "new" with its fields, units, news, consultants and comments. */
    private static void project(String fields, LocalDate opening) {
        Listings.Listing listing = Listings.add("new", 0);
        for (String field : fields.split("\\|")) {
            listing.fields.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
        Project p = new Project(listing);
        listing.fields.put("imgs", pic("newhouse_" + p.id + "_1.jpg") + "," + pic("newhouse_" + p.id + "_2.jpg"));
        listing.fields.put("open_date", opening.toString());
        projects.put(p.id, p);
        int base = p.id * 10;
        for (Unit unit : Arrays.asList(new Unit(base + 1, p, 2, 2, 1, 89, "南", "南北通透"),
                new Unit(base + 2, p, 3, 2, 2, 120, "南北", "南北通透", "双卫"),
                new Unit(base + 3, p, 4, 2, 2, 143, "南", "大平层"))) {
            p.units.add(unit);
            units.put(unit.id, unit);
        }
        listing.fields.put("room", "2,3,4");
        listing.fields.put("mianji", "89-143㎡");
        LocalDate today = LocalDate.now();
        p.news.add(new News(3, p.title() + "主体结构封顶", p.title() + "1号楼、2号楼主体结构已封顶，工程进展顺利。", today.minusDays(20) + " 10:00"));
        p.news.add(new News(2, p.title() + "认购享优惠", "即日起认购" + p.title() + "，首付分期，全款享98折。", today.minusDays(12) + " 09:30"));
        p.news.add(new News(1, p.title() + "开盘时间公布", p.title() + "开盘时间：" + opening + "，" + p.status() + "。", today.minusDays(5) + " 15:00"));
        String[] names = {"王顾问", "刘顾问"};
        for (int i = 0; i < names.length; i++) {
            Agents.Agent agent = new Agents.Agent(CONSULTANTS + base + i, names[i], String.format("1360000%04d", base + i),
                    p.title() + "售楼处", Integer.parseInt(p.get("business")), opening.minusYears(1 + i));
            Agents.add(agent, 5, "讲解楼盘很详细，带看耐心");
            p.consultants.add(agent);
        }
        Comment first = comment(p, "张先生", "", "位置很好，离地铁站步行五分钟，样板间做工不错。", Collections.<String>emptyList(), today.minusDays(4) + " 12:20");
        first.replies.add(map("nickname", "李女士", "content", "同感，周边配套也齐全。"));
        first.likers.addAll(Arrays.asList(-1, -2));
        comment(p, "李女士", "", "户型方正，南北通透，就是价格偏高。", Collections.singletonList(pic("comment_" + p.id + ".jpg")), today.minusDays(2) + " 18:05")
                .likers.add(-3);
    }

    static void register() {
        AppServer.on("houseList", NewHouses::houseList);
        AppServer.on("houseDetail", NewHouses::houseDetail);
        AppServer.on("roomList", NewHouses::roomList);
        AppServer.on("roomDetail", NewHouses::roomDetail);
        AppServer.on("newsList", NewHouses::newsList);
        AppServer.on("commentList", NewHouses::commentList);
        AppServer.on("addComment", NewHouses::addComment);
        AppServer.on("addReply", NewHouses::addReply);
        AppServer.on("commentGood", NewHouses::commentGood);
        AppServer.on("rankingList", NewHouses::rankingList);
    }

    private static Project project(AppServer.Request request) {
        return projects.get(whole(request.p("house_id"), 0));
    }

    private static final Map<String, Object> NO_PROJECT = AppServer.fail("楼盘不存在");

    /**
     * The city's projects that pass the list's filters (see Rows.select), sorted: 1/2 by average
     * price up/down, 3/4 by opening date up/down, else newest first. A search word counts as searched
     * (on its first page).
     */
    private static synchronized Object houseList(AppServer.Request request) {
        if (whole(request.p("page"), 1) <= 1) {
            Searches.searched(request, 1, request.p("search_name"));
        }
        List<Listings.Listing> found = Rows.select("new", request, "city area business price average_price room_type:room mianji"
                + " tese property_type house_status open_time search_name", "average_price", "");
        String sort = request.p("sort");
        if (sort.equals("3") || sort.equals("4")) {
            Comparator<Listings.Listing> opening = Comparator.comparing(l -> l.get("open_date"));
            found.sort(sort.equals("3") ? opening : opening.reversed());
        }
        return AppServer.ok("获取成功", Rows.page(found, request, l -> Rows.row(l, Rows.NEW)));
    }

    private static synchronized Object houseDetail(AppServer.Request request) {
        Project p = project(request);
        if (p == null) {
            return NO_PROJECT;
        }
        p.views++;
        List<Map<String, Object>> rooms = new ArrayList<>();
        List<String> plans = new ArrayList<>();
        for (Unit unit : p.units) {
            rooms.add(unit.row());
            plans.add(pic("huxing_" + unit.id + ".png"));
        }
        List<Map<String, Object>> news = new ArrayList<>();
        for (int i = p.news.size() - 1; i >= 0 && news.size() < 3; i--) {
            News n = p.news.get(i);
            news.add(map("content", n.content, "create_time", n.time, "imgs", Collections.emptyList(), "source", p.title() + "售楼处"));
        }
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Comment c : p.comments.subList(0, Math.min(3, p.comments.size()))) {
            latest.add(map("nickname", c.nickname, "headimgurl", c.headimgurl, "content", c.content, "imgs", c.imgs));
        }
        Map<String, Object> data = map("title", p.title(), "address", p.get("address"), "business_name", p.business(),
                "average_price", String.valueOf(p.averagePrice()), "price", String.valueOf(p.price()),
                "property_type", Options.name("new", "property_type", p.get("property_type")), "house_type", "高层", "volume", "2.8", "green", "35%", "property_years", "70年",
                "zhuangxiu", "精装", "complate_time", "2028-06", "open_time", p.get("open_date"), "mianji", "12万㎡",
                "contact_phone", p.phone(), "ft_account", Agents.accid(p.consultants.get(0).id), "user_type", 2,
                "latitude", p.get("latitude"), "longitude", p.get("longitude"),
                "is_follow", Favourites.follows(Accounts.current(request), 6, p.id) ? 1 : 0,
                "imgs", p.imgs(), "hx_img", plans, "share_url", "", "video_url", "", "vr_url", "",
                "room_list", rooms, "room_list_count", String.valueOf(rooms.size()),
                "news_list", news, "news_list_count", String.valueOf(p.news.size()),
                "comment_list", latest, "comment_list_count", String.valueOf(p.comments.size()),
                "user_list", p.consultantRows());
        return AppServer.ok("获取成功", data);
    }

    /** A project's units, those with type_id rooms (0: all), with the count of each room number. */
    private static synchronized Object roomList(AppServer.Request request) {
        Project p = project(request);
        if (p == null) {
            return NO_PROJECT;
        }
        int type = whole(request.p("type_id"), 0);
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Unit unit : p.units) {
            counts.merge(unit.room, 1, Integer::sum);
            if (type == 0 || unit.room == type) {
                rows.add(unit.row());
            }
        }
        List<Map<String, Object>> types = new ArrayList<>();
        types.add(map("type_id", 0, "name", "全部", "count", p.units.size()));
        for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
            types.add(map("type_id", count.getKey(), "name", count.getKey() + "居", "count", count.getValue()));
        }
        Map<String, Object> page = Replies.page(rows, request);
        page.put("type", types);
        return AppServer.ok("获取成功", page);
    }

    private static synchronized Object roomDetail(AppServer.Request request) {
        Unit unit = units.get(whole(request.p("room_id"), 0));
        if (unit == null) {
            return AppServer.fail("户型不存在");
        }
        Project p = unit.project;
        List<Map<String, Object>> others = new ArrayList<>();
        for (Unit other : p.units) {
            if (other != unit) {
                others.add(other.row());
            }
        }
        Map<String, Object> data = unit.row();
        data.putAll(map("house_name", p.title(), "address", p.get("address"), "property", "住宅 | 70年产权",
                "contact_phone", p.phone(), "ft_account", Agents.accid(p.consultants.get(0).id),
                "hx_img", Collections.singletonList(data.get("hx_img")), "imgs", p.imgs(),
                "is_follow", Favourites.follows(Accounts.current(request), 5, unit.id) ? 1 : 0,
                "latitude", p.get("latitude"), "longitude", p.get("longitude"),
                "room_list", others, "user_list", p.consultantRows()));
        return AppServer.ok("获取成功", data);
    }

    /** A project's news of type_id (0: all), newest first, with the count of each kind. */
    private static synchronized Object newsList(AppServer.Request request) {
        Project p = project(request);
        if (p == null) {
            return NO_PROJECT;
        }
        int type = whole(request.p("type_id"), 0);
        int[] counts = new int[NEWS_TYPES.length];
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = p.news.size() - 1; i >= 0; i--) {
            News n = p.news.get(i);
            counts[0]++;
            counts[n.type]++;
            if (type == 0 || n.type == type) {
                rows.add(map("title", n.title, "create_time", n.time, "content", n.content, "imgs", Collections.emptyList()));
            }
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (int i = 0; i < NEWS_TYPES.length; i++) {
            types.add(map("type_id", i, "name", NEWS_TYPES[i], "count", counts[i]));
        }
        Map<String, Object> page = Replies.page(rows, request);
        page.put("type", types);
        return AppServer.ok("获取成功", page);
    }

    /** A project's comments, newest first, each with its replies (newest first) and likes. */
    private static synchronized Object commentList(AppServer.Request request) {
        Project p = project(request);
        if (p == null) {
            return NO_PROJECT;
        }
        Accounts.User user = Accounts.current(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : p.comments) {
            rows.add(map("id", c.id, "nickname", c.nickname, "headimgurl", c.headimgurl, "content", c.content,
                    "create_time", c.time, "reply_count", c.replies.size(), "reply_list", c.replies,
                    "good_num", c.likers.size(), "is_good", user != null && c.likers.contains(user.id) ? 1 : 0));
        }
        return AppServer.ok("获取成功", Replies.page(rows, request));
    }

    private static synchronized Object addComment(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Project p = project(request);
        if (p == null) {
            return NO_PROJECT;
        }
        String content = request.p("content").trim();
        if (content.isEmpty()) {
            return AppServer.fail("请输入点评内容");
        }
        String imgs = request.p("imgs");
        comment(p, user.nickname, user.headimgurl, content,
                imgs.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(imgs.split(",")), Replies.time(System.currentTimeMillis()));
        return AppServer.ok("点评成功", null);
    }

    private static Comment comment(Project p, String nickname, String headimgurl, String content, List<String> imgs, String time) {
        Comment comment = new Comment(commentIds.incrementAndGet(), nickname, headimgurl, content, imgs, time);
        p.comments.add(0, comment);
        comments.put(comment.id, comment);
        return comment;
    }

    private static synchronized Object addReply(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Comment comment = comments.get(whole(request.p("comment_id"), 0));
        if (comment == null) {
            return AppServer.fail("评论不存在");
        }
        String content = request.p("content").trim();
        if (content.isEmpty() || content.equals("null")) {
            return AppServer.fail("请输入回复内容");
        }
        comment.replies.add(0, map("nickname", user.nickname, "content", content));
        return AppServer.ok("回复成功", null);
    }

    /** Likes the comment for the caller, or takes the like back if the caller has liked it. */
    private static synchronized Object commentGood(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        Comment comment = comments.get(whole(request.p("comment_id"), 0));
        if (comment == null) {
            return AppServer.fail("评论不存在");
        }
        if (comment.likers.remove(user.id)) {
            return AppServer.ok("已取消点赞", null);
        }
        comment.likers.add(user.id);
        return AppServer.ok("点赞成功", null);
    }

    /** The city's projects: type 1 the hot list (most viewed first), type 2 the new list (latest opening first). */
    private static synchronized Object rankingList(AppServer.Request request) {
        int city = whole(request.p("city"), 0);
        List<Project> list = new ArrayList<>();
        for (Project p : projects.values()) {
            if (p.get("city").equals(String.valueOf(city))) {
                list.add(p);
            }
        }
        if (request.p("type").equals("2")) {
            list.sort(Comparator.comparing((Project p) -> p.get("open_date")).reversed());
        } else {
            list.sort(Comparator.comparingInt((Project p) -> p.views).reversed());
        }
        Accounts.User user = Accounts.current(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Project p : list) {
            rows.add(map("id", p.id, "title", p.title(), "address", p.get("address"), "imgs", p.cover(),
                    "price", String.valueOf(p.price()), "average_price", String.valueOf(p.averagePrice()),
                    "follow_num", String.valueOf(p.views), "is_follow", Favourites.follows(user, 6, p.id) ? 1 : 0));
        }
        return AppServer.ok("获取成功", rows);
    }
}

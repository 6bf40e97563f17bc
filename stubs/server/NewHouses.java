/*
 * Part of the stand-in for the app's server: the new-house projects (楼盘) that the server itself
 * offers, a few per open city, each with its units (户型), news (动态), sales consultants and the
 * comments users leave on it. Answers houseDetail, roomList, roomDetail, newsList, commentList,
 * addComment, addReply, commentGood and rankingList. Each houseDetail counts as one view; the hot
 * ranking orders a city's projects by views, the new ranking by opening date.
 */
package server;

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

class NewHouses {

    static class Project {
        final int id;
        final int city;
        final String title;
        final String business;
        final String address;
        final double latitude;
        final double longitude;
        final int averagePrice;
        /** 万 a unit from; 0 while the price is not out. */
        final int price;
        final String status;
        final String openTime;
        final List<String> tese;
        final List<Unit> units = new ArrayList<>();
        final List<News> news = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final List<Map<String, Object>> consultants = new ArrayList<>();
        int views;

        Project(int id, int city, String title, String business, String address, double latitude, double longitude,
                int averagePrice, int price, String status, String openTime, String... tese) {
            this.id = id;
            this.city = city;
            this.title = title;
            this.business = business;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.averagePrice = averagePrice;
            this.price = price;
            this.status = status;
            this.openTime = openTime;
            this.tese = Arrays.asList(tese);
        }

        String cover() {
            return pic("newhouse_" + id + "_1.jpg");
        }

        List<String> imgs() {
            return Arrays.asList(cover(), pic("newhouse_" + id + "_2.jpg"));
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
            return project.price == 0 ? "0" : String.valueOf(Math.round(project.averagePrice * mianji / 10000.0));
        }

        Map<String, Object> row() {
            return map("id", id, "house_id", String.valueOf(project.id), "room", String.valueOf(room),
                    "ting", String.valueOf(ting), "wei", String.valueOf(wei), "mianji", String.valueOf(mianji),
                    "chaoxiang", chaoxiang, "price", price(), "sale_status", project.status, "tese", tese,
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

    static final Map<Integer, Project> projects = new LinkedHashMap<>();
    private static final Map<Integer, Unit> units = new LinkedHashMap<>();
    private static final Map<Integer, Comment> comments = new ConcurrentHashMap<>();
    private static final AtomicInteger commentIds = new AtomicInteger(5000);

    static {
        project(new Project(1001, 310100, "人民广场·悦府", "人民广场", "黄浦区西藏中路100号", 31.2318, 121.4760,
                98000, 680, "在售", "2026-09-18", "近地铁", "精装修", "品牌地产"));
        project(new Project(1002, 310100, "外滩·江景苑", "外滩", "黄浦区中山东二路58号", 31.2390, 121.4890,
                125000, 0, "待售", "2026-12-01", "江景", "品牌地产"));
        project(new Project(1003, 310100, "静安·云庭", "南京西路", "静安区南京西路1200号", 31.2298, 121.4585,
                105000, 520, "在售", "2026-06-08", "近地铁", "低密度"));
        project(new Project(1004, 110100, "西单·金融壹号", "西单", "西城区西单北大街88号", 39.9075, 116.3745,
                135000, 900, "在售", "2026-08-20", "近地铁", "精装修"));
        project(new Project(1005, 110100, "王府井·华庭", "王府井", "东城区王府井大街200号", 39.9140, 116.4100,
                128000, 760, "在售", "2026-05-16", "商圈配套", "品牌地产"));
        project(new Project(1006, 110100, "国贸·CBD公馆", "国贸", "朝阳区建国门外大街1号", 39.9090, 116.4600,
                110000, 0, "待售", "2027-01-10", "近地铁", "低总价"));
        project(new Project(1007, 350200, "五缘湾·海韵", "五缘湾", "湖里区五缘湾道288号", 24.5210, 118.1700,
                65000, 500, "在售", "2026-07-01", "品牌地产", "现房"));
    }

    private static void project(Project p) {
        projects.put(p.id, p);
        int base = p.id * 10;
        for (Unit unit : Arrays.asList(new Unit(base + 1, p, 2, 2, 1, 89, "南", "南北通透"),
                new Unit(base + 2, p, 3, 2, 2, 120, "南北", "南北通透", "双卫"),
                new Unit(base + 3, p, 4, 2, 2, 143, "南", "大平层"))) {
            p.units.add(unit);
            units.put(unit.id, unit);
        }
        p.news.add(new News(3, p.title + "主体结构封顶", p.title + "1号楼、2号楼主体结构已封顶，工程进展顺利。", "2026-04-20 10:00"));
        p.news.add(new News(2, p.title + "认购享优惠", "即日起认购" + p.title + "，首付分期，全款享98折。", "2026-04-28 09:30"));
        p.news.add(new News(1, p.title + "开盘时间公布", p.title + "预计" + p.openTime + "开盘，" + p.status + "。", "2026-05-06 15:00"));
        String[] names = {"王顾问", "刘顾问"};
        for (int i = 0; i < names.length; i++) {
            int id = base + 5 + i;
            p.consultants.add(map("id", String.valueOf(id), "user_id", String.valueOf(id), "username", names[i],
                    "headimgurl", pic("consultant_" + id + ".png"), "ft_account", "nh" + id));
        }
        Comment first = comment(p, "张先生", "", "位置很好，离地铁站步行五分钟，样板间做工不错。", Collections.<String>emptyList(), "2026-05-08 12:20");
        first.replies.add(map("nickname", "李女士", "content", "同感，周边配套也齐全。"));
        first.likers.addAll(Arrays.asList(-1, -2));
        comment(p, "李女士", "", "户型方正，南北通透，就是价格偏高。", Collections.singletonList(pic("comment_" + p.id + ".jpg")), "2026-05-10 18:05")
                .likers.add(-3);
    }

    static void register() {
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
            news.add(map("content", n.content, "create_time", n.time, "imgs", Collections.emptyList(), "source", p.title + "售楼处"));
        }
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Comment c : p.comments.subList(0, Math.min(3, p.comments.size()))) {
            latest.add(map("nickname", c.nickname, "headimgurl", c.headimgurl, "content", c.content, "imgs", c.imgs));
        }
        Map<String, Object> data = map("title", p.title, "address", p.address, "business_name", p.business,
                "average_price", String.valueOf(p.averagePrice), "price", String.valueOf(p.price),
                "property_type", "住宅", "house_type", "高层", "volume", "2.8", "green", "35%", "property_years", "70年",
                "zhuangxiu", "精装", "complate_time", "2028-06", "open_time", p.openTime, "mianji", "12万㎡",
                "contact_phone", "400-820-" + p.id, "ft_account", p.consultants.get(0).get("ft_account"), "user_type", 2,
                "latitude", String.valueOf(p.latitude), "longitude", String.valueOf(p.longitude), "is_follow", 0,
                "imgs", p.imgs(), "hx_img", plans, "share_url", "", "video_url", "", "vr_url", "",
                "room_list", rooms, "room_list_count", String.valueOf(rooms.size()),
                "news_list", news, "news_list_count", String.valueOf(p.news.size()),
                "comment_list", latest, "comment_list_count", String.valueOf(p.comments.size()),
                "user_list", p.consultants);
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
        data.putAll(map("house_name", p.title, "address", p.address, "property", "住宅 | 70年产权",
                "contact_phone", "400-820-" + p.id, "ft_account", p.consultants.get(0).get("ft_account"),
                "hx_img", Collections.singletonList(data.get("hx_img")), "imgs", p.imgs(), "is_follow", 0,
                "latitude", String.valueOf(p.latitude), "longitude", String.valueOf(p.longitude),
                "room_list", others, "user_list", p.consultants));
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
            if (p.city == city) {
                list.add(p);
            }
        }
        if (request.p("type").equals("2")) {
            list.sort(Comparator.comparing((Project p) -> p.openTime).reversed());
        } else {
            list.sort(Comparator.comparingInt((Project p) -> p.views).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Project p : list) {
            rows.add(map("id", p.id, "title", p.title, "address", p.address, "imgs", p.cover(),
                    "price", String.valueOf(p.price), "average_price", String.valueOf(p.averagePrice),
                    "follow_num", String.valueOf(p.views), "is_follow", 0));
        }
        return AppServer.ok("获取成功", rows);
    }
}

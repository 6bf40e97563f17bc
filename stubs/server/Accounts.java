/*
 * Part of the stand-in for the app's server: the accounts. Each user is found by the token that
 * logging in gave out (the "token" header of later calls); a call that needs a user and has none
 * is answered with code 555, which the app takes as "log in first".
 *
 * It answers registering and logging in (by password, or by WeChat with a phone number bound),
 * the SMS codes, passwords and phone binding, the profile, the team and invitation, the
 * verifications, the notices, the companies and outlets that agents belong to, and the chat
 * account that each user gets (created on the IM stand-in, com.netease.nimlib.sdk.ImServer).
 *
 * For tests: smsCode(mobile, type) reads the code last issued to a phone number for a purpose
 * (the "type" that Get_code was sent, or the "CodeType" of User_BindPhone_code); approve(mobile)
 * passes the user's verifications that wait for review (agent, aggregated pay: the payment company
 * opens the merchant, see Merchants.approve; business licence), as an administrator would; notice(...) posts a notice to a user, as the operators do; version
 * is the newest app version that checkupVersion reports.
 */
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.netease.nimlib.sdk.ImServer;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class Accounts {

    /** One account; the areas keep what else belongs to a user in their own maps, by id. */
    static class User {
        final int id;
        final String ftAccount;
        final long registered = System.currentTimeMillis();
        String mobile;
        String password;
        String token;
        String nickname;
        String headimgurl = "";
        int sex;
        String openid;
        String imToken;
        /** The user whose phone number this user gave as recommender when registering, or null. */
        User inviter;
        /** The profile fields that User_Set_XX sets, by their names. */
        final Map<String, String> profile = new ConcurrentHashMap<>();
        final List<Integer> cates = new CopyOnWriteArrayList<>();
        /** What each verification call sent, by the call's name. */
        final Map<String, Map<String, String>> papers = new ConcurrentHashMap<>();
        /**
         * Verification states: identity (1 passed), agent (0 none, 1 in review, 2 passed),
         * business licence (0 none, 2 in review, 1 passed); aggregated pay, the agent fee, the
         * shop and the grade are the flags that Wallets keeps.
         */
        int aut, agencyAuth, shopInfo;
        /** The shop opened when its opening was paid (Members), 0 if none; the paid flags: Wallets.flags. */
        int shopId;
        String memberStart = "", memberEnd = "";
        /** The likes that the user's posts got (follows: Favourites). */
        int likes;
        final List<Map<String, Object>> notices = new CopyOnWriteArrayList<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.ftAccount = String.valueOf(100000 + id);
            this.nickname = mobile;
        }
    }

    static final Map<Integer, User> users = new ConcurrentHashMap<>();
    static final Map<String, User> byToken = new ConcurrentHashMap<>();

    /** The newest version of the app, which checkupVersion offers. */
    public static volatile String version = "1.0";

    /** The profile fields that User_Set_XX sets and UserXQ answers, besides nickname and sex. */
    private static final String[] PROFILE = {"username", "birth", "nativeplace", "email", "now_address",
            "groupaddress", "fixed_mobile", "position", "groupname"};
    /** The notice categories, ids 1 on. */
    private static final String[] NOTICE_CATES = {"系统通知", "交易通知", "活动通知"};
    private static final long CODE_LIFE = 10 * 60 * 1000;
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, Long> codeTimes = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> companies = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> outlets = new CopyOnWriteArrayList<>();
    private static final AtomicInteger userIds = new AtomicInteger(), ids = new AtomicInteger();
    private static final SecureRandom random = new SecureRandom();

    /** The user whose token the call sends, or null. */
    static User current(AppServer.Request request) {
        return request.token == null ? null : byToken.get(request.token);
    }

    /** The reply to a call that needs a logged-in user and has none. */
    static Map<String, Object> loginFirst() {
        Map<String, Object> reply = AppServer.fail("请先登录");
        reply.put("code", 555);
        return reply;
    }

    static User byMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The code last issued to the phone number for the purpose, or null. */
    public static String smsCode(String mobile, String type) {
        return codes.get(type + ":" + mobile);
    }

    /** Passes the user's verifications that are in review. */
    public static void approve(String mobile) {
        User user = byMobile(mobile);
        if (user.agencyAuth == 1) {
            user.agencyAuth = 2;
            user.cates.add(2);
        }
        if (Wallets.flags(user.id).getOrDefault("is_qrjuhe", 0) == 2) {
            Merchants.approve(user.id);
        }
        if (user.shopInfo == 2) {
            user.shopInfo = 1;
        }
    }

    /** Posts a notice of the category (1 系统通知, 2 交易通知, 3 活动通知) to the user. */
    public static void notice(String mobile, int cateId, String title, String desc) {
        byMobile(mobile).notices.add(map("notice_cateid", cateId, "title", title, "notice_desc", desc,
                "create_time", time(System.currentTimeMillis())));
    }

    static void register() {
        AppServer.on("Get_code", r -> r.p("sign").isEmpty() ? AppServer.fail("签名错误")
                : "2".equals(r.p("type")) && byMobile(r.p("mobile")) == null
                ? AppServer.fail("该手机号未注册") : issue(r.p("mobile"), r.p("type")));
        AppServer.on("User_register", Accounts::registerUser);
        AppServer.on("User_login", r -> {
            User user = byMobile(r.p("mobile"));
            return user == null || user.password == null || !user.password.equals(r.p("password"))
                    ? AppServer.fail("手机号或密码错误")
                    : AppServer.ok("登录成功", map("token", login(user)));
        });
        AppServer.on("resetpwd", r -> {
            User user = byMobile(r.p("mobile"));
            String wrong = user == null ? "该手机号未注册" : newPassword(r);
            if (wrong == null && !checkCode(r.p("mobile"), "2", r.p("code"))) {
                wrong = "验证码错误或已过期";
            }
            if (wrong != null) {
                return AppServer.fail(wrong);
            }
            user.password = r.p("password");
            return AppServer.ok("密码重置成功", null);
        });
        AppServer.on("WeChatlogin", r -> {
            User user = byOpenid(r.p("openid"));
            if (user != null) {
                return AppServer.ok("登录成功", map("token", login(user)));
            }
            Map<String, Object> reply = AppServer.ok("请绑定手机号", map("openid", r.p("openid"),
                    "headimgurl", r.p("headimgurl"), "sex", r.p("sex"), "nickname", r.p("nickname")));
            reply.put("code", 2);
            return reply;
        });
        AppServer.on("ThirdMobile", r -> {
            if (r.p("openid").isEmpty() || !checkCode(r.p("mobile"), "1", r.p("code"))) {
                return AppServer.fail("验证码错误或已过期");
            }
            User user = byMobile(r.p("mobile"));
            if (user == null) {
                user = create(r.p("mobile"));
                user.cates.add(1);
                user.nickname = r.p("nickname").isEmpty() ? user.nickname : r.p("nickname");
                user.headimgurl = r.p("headimgurl");
                String sex = r.p("sex");
                user.sex = "1".equals(sex) || "男".equals(sex) ? 1
                        : "2".equals(sex) || "女".equals(sex) ? 2 : 0;
            }
            user.openid = r.p("openid");
            return AppServer.ok("登录成功", map("token", login(user)));
        });
        AppServer.on("verificationSmsCode", r -> {
            for (String key : codes.keySet()) {
                String type = key.substring(0, key.indexOf(':'));
                if (key.endsWith(":" + r.p("mobile")) && checkCode(r.p("mobile"), type, r.p("code"))) {
                    return AppServer.ok("验证成功", null);
                }
            }
            return AppServer.fail("验证码错误或已过期");
        });
        AppServer.on("getCityCode", r -> AppServer.ok("获取成功", null));
        AppServer.on("apphomenav", r -> AppServer.ok("获取成功", Collections.emptyList()));
        AppServer.on("User_Logout", r -> {
            User user = current(r);
            if (user != null) {
                byToken.remove(user.token);
                user.token = null;
            }
            return AppServer.ok("退出成功", null);
        });
        AppServer.on("MobileFTAccount", r -> {
            User user = byMobile(r.p("mobile"));
            return user == null ? AppServer.fail("该手机号未注册")
                    : AppServer.ok("获取成功", map("ft_account", user.ftAccount));
        });
        AppServer.on("queryCompanyName", r -> AppServer.ok("获取成功",
                find(companies, "city", r.p("city"), "company_name", r.p("company_name").trim())));
        AppServer.on("queryOutletsName", r -> AppServer.ok("获取成功",
                find(outlets, "company_id", r.p("company_id"), "outlets_name", r.p("outlets_name").trim())));
        mine("revisepword", (user, r) -> {
            if (!r.p("ypword").equals(user.password)) {
                return AppServer.fail("原密码错误");
            }
            String wrong = newPassword(r);
            if (wrong != null) {
                return AppServer.fail(wrong);
            }
            user.password = r.p("password");
            return AppServer.ok("修改成功", null);
        });
        mine("createUserId", (user, r) -> {
            if (user.imToken == null) {
                user.imToken = UUID.randomUUID().toString().replace("-", "");
            }
            ImServer.register(user.ftAccount, user.imToken, user.nickname);
            return AppServer.ok("获取成功", map("accid", user.ftAccount, "token", user.imToken));
        });
        mine("User_BindPhone_code", (user, r) -> issue(r.p("phone"), r.p("CodeType")));
        mine("User_BindPhone", (user, r) -> {
            User other = byMobile(r.p("phone"));
            if (other != null && other != user) {
                return AppServer.fail("该手机号已被绑定");
            }
            if (!checkCode(r.p("phone"), r.p("CodeType"), r.p("Code"))) {
                return AppServer.fail("验证码错误或已过期");
            }
            user.mobile = r.p("phone");
            return AppServer.ok("绑定成功", null);
        });
        mine("UserXQ", (user, r) -> AppServer.ok("获取成功", profile(user)));
        mine("User_XX", (user, r) -> AppServer.ok("获取成功", map("fans", Favourites.followers(2, user.id),
                "follow", Favourites.following(user), "help", user.likes)));
        mine("User_Set_XX", (user, r) -> {
            for (String key : PROFILE) {
                user.profile.put(key, r.p(key));
            }
            user.nickname = r.p("nickname").isEmpty() ? user.nickname : r.p("nickname");
            user.sex = r.p("sex").matches("[0-2]") ? Integer.parseInt(r.p("sex")) : user.sex;
            return AppServer.ok("保存成功", null);
        });
        mine("User_HeardTX", (user, r) -> {
            user.headimgurl = r.p("headimg");
            return AppServer.ok("更新成功", map("headimgurl", user.headimgurl));
        });
        mine("User_ewm", (user, r) -> AppServer.ok("获取成功",
                map("qrcode", AppServer.base() + "qr/" + user.id, "qrcodeurl", invite(user))));
        mine("User_Team", (user, r) -> {
            List<Map<String, Object>> one = new ArrayList<>(), two = new ArrayList<>();
            for (User other : users.values()) {
                if (other.inviter == user) {
                    one.add(teamRow(other));
                } else if (other.inviter != null && other.inviter.inviter == user) {
                    two.add(teamRow(other));
                }
            }
            return AppServer.ok("获取成功", map("count", one.size() + two.size(), "pushone_count", one.size(),
                    "pushtwo_count", two.size(), "pushone", one, "pushtwo", two));
        });
        mine("User_Aly_ID", (user, r) -> {
            if (r.p("id_card").isEmpty() || r.p("username").isEmpty() || r.p("frontimg").isEmpty()
                    || r.p("backimg").isEmpty()) {
                return AppServer.fail("请填写完整的身份信息");
            }
            user.papers.put(r.name, r.params);
            user.profile.put("username", r.p("username"));
            user.aut = 1;
            return AppServer.ok("认证成功", null);
        });
        mine("submitAgent", (user, r) -> {
            String wrong = flag(user, "is_auth_pay") != 1 ? "请先支付经纪人入驻服务"
                    : find(outlets, "outlets_id", r.p("outlets_id"), "company_id", r.p("company_id")).isEmpty() ? "请选择公司和门店"
                    : r.p("business_card_img").isEmpty() || r.p("outlets_img").isEmpty() ? "请上传工牌和门店照片" : null;
            if (wrong != null) {
                return AppServer.fail(wrong);
            }
            user.papers.put(r.name, r.params);
            user.agencyAuth = 1;
            return AppServer.ok("提交成功，请等待审核", null);
        });
        mine("applyPapers", (user, r) -> {
            user.papers.put(r.name, r.params);
            Wallets.flags(user.id).put("is_qrjuhe", 2);
            return AppServer.ok("提交成功，请等待审核", null);
        });
        mine("User_Bus", (user, r) -> {
            user.papers.put(r.name, r.params);
            user.shopInfo = 2;
            return AppServer.ok("提交成功，请等待审核", null);
        });
        mine("addcompany", (user, r) -> AppServer.ok("添加成功", add(companies, "company_id", r, "company_name")));
        mine("addoutlets", (user, r) -> AppServer.ok("添加成功", add(outlets, "outlets_id", r, "outlets_name")));
        mine("checkupVersion", (user, r) -> AppServer.ok("获取成功",
                map("version", version, "androidUrl", AppServer.base() + "ft.apk")));
        mine("refresh", (user, r) -> {
            Listings.Listing listing = Listings.all.get(Integer.valueOf(r.p("house_id")));
            if (listing == null || listing.owner != user.id) {
                return AppServer.fail("房源不存在");
            }
            listing.time = System.currentTimeMillis();
            return AppServer.ok("刷新成功", null);
        });
        mine("queryNoticeCate", (user, r) -> {
            List<Map<String, Object>> cates = new ArrayList<>();
            for (int i = 0; i < NOTICE_CATES.length; i++) {
                cates.add(map("notice_cateid", i + 1, "name", NOTICE_CATES[i]));
            }
            return AppServer.ok("获取成功", cates);
        });
        mine("queryNoticeList", (user, r) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> notice : user.notices) {
                if (r.p("notice_cateid").equals(String.valueOf(notice.get("notice_cateid")))) {
                    found.add(0, notice);
                }
            }
            int page = Math.max(1, Integer.parseInt(r.p("page"))), last = Math.max(1, (found.size() + 9) / 10);
            int from = Math.min(found.size(), page * 10 - 10), to = Math.min(found.size(), page * 10);
            return AppServer.ok("获取成功", map("current_page", page, "last_page", last, "data", found.subList(from, to)));
        });
        AppServer.handler("/qr/", Accounts::qr);
    }

    /** A call that needs a logged-in user. */
    private static void mine(String name, Mine call) {
        AppServer.on(name, r -> {
            User user = current(r);
            return user == null ? loginFirst() : call.answer(user, r);
        });
    }

    private interface Mine {
        Object answer(User user, AppServer.Request request);
    }

    private static Object registerUser(AppServer.Request r) {
        String wrong = byMobile(r.p("mobile")) != null ? "该手机号已注册" : newPassword(r);
        if (wrong == null && !checkCode(r.p("mobile"), "1", r.p("code"))) {
            wrong = "验证码错误或已过期";
        }
        if (wrong != null) {
            return AppServer.fail(wrong);
        }
        User user = create(r.p("mobile"));
        user.password = r.p("password");
        if (r.p("cate_id").matches("\\d+")) {
            user.cates.add(Integer.valueOf(r.p("cate_id")));
        }
        user.inviter = r.p("rec_phone").isEmpty() ? null : byMobile(r.p("rec_phone"));
        return AppServer.ok("注册成功", null);
    }

    /** Why the new password that the call sends can't be taken, or null. */
    private static String newPassword(AppServer.Request r) {
        return r.p("password").isEmpty() ? "请输入密码"
                : !r.p("password").equals(r.p("repassword")) ? "两次输入的密码不一致" : null;
    }

    private static Object issue(String mobile, String type) {
        if (mobile.isEmpty()) {
            return AppServer.fail("请输入手机号");
        }
        codes.put(type + ":" + mobile, String.format("%06d", random.nextInt(1000000)));
        codeTimes.put(type + ":" + mobile, System.currentTimeMillis());
        return AppServer.ok("验证码已发送", null);
    }

    /** Whether the code is the fresh one issued for the phone number and purpose; it is used up if so. */
    private static boolean checkCode(String mobile, String type, String code) {
        String key = type + ":" + mobile;
        if (code.isEmpty() || !code.equals(codes.get(key))
                || System.currentTimeMillis() - codeTimes.get(key) > CODE_LIFE) {
            return false;
        }
        codes.remove(key);
        codeTimes.remove(key);
        return true;
    }

    private static User create(String mobile) {
        User user = new User(userIds.incrementAndGet(), mobile);
        users.put(user.id, user);
        return user;
    }

    private static String login(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user.token;
    }

    private static User byOpenid(String openid) {
        for (User user : users.values()) {
            if (!openid.isEmpty() && openid.equals(user.openid)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> profile(User u) {
        Map<String, Object> data = map("token", u.token, "ft_account", u.ftAccount, "nickname", u.nickname,
                "headimgurl", u.headimgurl, "mobile", u.mobile, "sex", u.sex, "starttime", u.memberStart,
                "endtime", u.memberEnd, "is_member", String.valueOf(flag(u, "is_auth_pay")), "cate_id", u.cates, "is_aut", u.aut,
                "is_phone", u.mobile == null || u.mobile.isEmpty() ? 0 : 1, "is_auth_pay", flag(u, "is_auth_pay"),
                "is_agency", u.agencyAuth == 2 ? 1 : 0, "is_agency_auth", u.agencyAuth,
                "is_qrjuhe", flag(u, "is_qrjuhe"), "is_shop", flag(u, "is_shop"), "shop_info", u.shopInfo, "shop_id", u.shopId,
                "grade_id", Math.max(1, flag(u, "grade_id")), "gradename", Members.gradeName(flag(u, "grade_id")));
        for (String key : PROFILE) {
            data.put(key, u.profile.containsKey(key) ? u.profile.get(key) : "");
        }
        return data;
    }

    /** One row of the team: the member and what the member is (member, agent, shop keeper). */
    private static Map<String, Object> teamRow(User u) {
        return map("ft_account", u.ftAccount, "headimgurl", u.headimgurl, "nickname", u.nickname,
                "reg_time", time(u.registered), "name_one", flag(u, "is_auth_pay") == 1 ? "会员" : "普通用户",
                "name_two", u.agencyAuth == 2 ? "经纪人" : "", "name_three", flag(u, "is_shop") == 1 ? "店主" : "");
    }

    /** A flag that a paid order set (Wallets.flags), 0 if none. */
    private static int flag(User u, String name) {
        return Wallets.flags(u.id).getOrDefault(name, 0);
    }

    private static String invite(User user) {
        return AppServer.base() + "invite?rec_phone=" + user.mobile;
    }

    /** Keeps what the call sent, with a new id under idKey; answers the id and the name. */
    private static Map<String, Object> add(List<Map<String, String>> list, String idKey, AppServer.Request r,
                                           String nameKey) {
        Map<String, String> item = new LinkedHashMap<>(r.params);
        item.put(idKey, String.valueOf(ids.incrementAndGet()));
        list.add(item);
        return map(idKey, item.get(idKey), nameKey, item.get(nameKey));
    }

    /** The items whose key equals the value and whose nameKey contains the part. */
    private static List<Map<String, String>> find(List<Map<String, String>> list, String key, String value,
                                                  String nameKey, String part) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> item : list) {
            if (value.equals(item.get(key)) && item.get(nameKey).contains(part)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The QR code of a user's invitation link, as a PNG image, at qr/<user id>. */
    private static void qr(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        User user = users.get(Integer.valueOf(path.substring(path.lastIndexOf('/') + 1)));
        qrImage(exchange, user == null ? null : invite(user));
    }

    /** Answers the QR code of the text as a PNG image, or 404 when there is no text. */
    static void qrImage(HttpExchange exchange, String text) throws IOException {
        byte[] body = new byte[0];
        if (text != null) {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
                BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 300; x++) {
                    for (int y = 0; y < 300; y++) {
                        image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                body = png.toByteArray();
            } catch (WriterException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(text == null ? 404 : 200, text == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}

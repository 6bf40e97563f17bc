/*
 * Part of the stand-in for the app's server: aggregated payment, by which a user becomes a merchant
 * whose customers pay by a code. Opening it and the customers' payments are an outside payment
 * company's doing: tests say so with approve and received. It answers applyTongLian, applyPurse,
 * merchantinfo, incomedetails, monthIncomedetails, settlementDetailed, cashwithdrawal and
 * qrjuheConfirmExtractMoney (a withdrawal of the takings to a card), and serves each merchant's
 * receiving code (a QR image of the merchant's pay link) at juhe/<merchant number>.png.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.AppServer.ok;
import static server.Wallets.date;
import static server.Wallets.map;
import static server.Wallets.refuse;
import static server.Wallets.yuan;

public class Merchants {

    /** The payment agreement that a merchant accepted, as the merchant page shows it (HTML). */
    private static final String AGREEMENT = "<h3>聚合支付服务协议</h3><p>商户通过聚合支付收取顾客以微信、支付宝支付的款项，"
            + "收款计入待结算金额，商户可随时提现到本人绑定的银行卡，提现按费率收取服务费。</p>";

    static void register() {
        Wallets.on("applyTongLian", (u, r) -> {
            if (!r.p("mobile").equals(u.mobile)) {
                throw refuse("请使用本账号绑定的手机号申请");
            }
            if (Wallets.of(u.id).merchantNo != null) {
                throw refuse("您已开通聚合支付");
            }
            // The papers (Accounts' applyPapers) put the application in review.
            return ok("申请已提交，请上传资料", null);
        });
        Wallets.on("applyPurse", (u, r) -> {
            Wallets.Wallet w = merchant(u);
            return ok("获取成功", map("todaymoney", yuan(sum(w, System.currentTimeMillis(), "yyyyMMdd")), "staymoney", yuan(w.stay)));
        });
        Wallets.on("merchantinfo", (u, r) -> {
            Wallets.Wallet w = merchant(u);
            return ok("获取成功", map("shhopname", Wallets.name(u), "shhopnum", w.merchantNo,
                    "juhecode", AppServer.base() + "juhe/" + w.merchantNo + ".png", "juhelink", AGREEMENT));
        });
        Wallets.on("incomedetails", (u, r) -> {
            Wallets.Wallet w = merchant(u);
            long day = Wallets.seconds(r.p("todaytime")) * 1000;
            List<Object> rows = new ArrayList<>();
            for (Wallets.Bill b : Wallets.newestFirst(w.takings)) {
                if (date(b.time, "yyyyMMdd").equals(date(day, "yyyyMMdd"))) {
                    rows.add(map("url", "", "date", date(b.time, "HH:mm:ss"), "amount", "+" + yuan(b.cents), "name", b.notes + "收款"));
                }
            }
            Map<String, Object> page = Wallets.page(rows, r, 10);
            page.put("todaymoney", yuan(sum(w, day, "yyyyMMdd")));
            return ok("获取成功", page);
        });
        Wallets.on("monthIncomedetails", (u, r) -> {
            Wallets.Wallet w = merchant(u);
            long month = Wallets.seconds(r.p("monthtime")) * 1000;
            Map<String, long[]> days = new LinkedHashMap<>();
            for (Wallets.Bill b : w.takings) {
                if (date(b.time, "yyyyMM").equals(date(month, "yyyyMM"))) {
                    long[] day = days.computeIfAbsent(date(b.time, "MM月dd日"), k -> new long[2]);
                    day[0] += b.cents;
                    day[1]++;
                }
            }
            List<Object> rows = new ArrayList<>();
            long count = 0;
            for (Map.Entry<String, long[]> day : days.entrySet()) {
                rows.add(map("date", day.getKey(), "money", yuan(day.getValue()[0]), "num", String.valueOf(day.getValue()[1])));
                count += day.getValue()[1];
            }
            return ok("获取成功", map("countmoney", yuan(sum(w, month, "yyyyMM")), "countnum", String.valueOf(count), "monthall", rows));
        });
        Wallets.on("settlementDetailed", (u, r) -> {
            merchant(u);
            List<Object> rows = new ArrayList<>();
            for (Wallets.Withdrawal w : Wallets.newestFirst(new ArrayList<>(Wallets.withdrawals.values()))) {
                if (w.userId == u.id && w.merchant && w.time > 0) {
                    rows.add(map("date", date(w.time, "yyyy-MM-dd HH:mm"), "bankName", w.card.bankName, "behind", w.card.behind(),
                            "price", yuan(w.cents)));
                }
            }
            return ok("获取成功", Wallets.page(rows, r, 10));
        });
        Wallets.on("cashwithdrawal", (u, r) -> {
            merchant(u);
            return Wallets.quote(u, r, true);
        });
        Wallets.on("qrjuheConfirmExtractMoney", (u, r) -> Wallets.withdraw(u, r, true));
        AppServer.handler("/juhe/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String no = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
            String link;
            synchronized (Wallets.class) {
                link = no.startsWith("M") && no.equals(Wallets.of(Wallets.id(no.substring(1))).merchantNo) ? AppServer.base() + "juhepay/" + no : null;
            }
            Accounts.qrImage(exchange, link);
        });
    }

    private static Wallets.Wallet merchant(Accounts.User u) {
        Wallets.Wallet w = Wallets.of(u.id);
        if (w.merchantNo == null) {
            throw refuse("您还未开通聚合支付");
        }
        return w;
    }

    /** The takings of the day or month (as pattern formats it) that millis falls in. */
    private static long sum(Wallets.Wallet w, long millis, String pattern) {
        long sum = 0;
        for (Wallets.Bill b : w.takings) {
            if (date(b.time, pattern).equals(date(millis, pattern))) {
                sum += b.cents;
            }
        }
        return sum;
    }

    /** Test hook: the payment company approves the user's application; the merchant is open. */
    public static void approve(int userId) {
        synchronized (Wallets.class) {
            Wallets.of(userId).merchantNo = String.format("M%08d", userId);
            Wallets.flags(userId).put("is_qrjuhe", 1);
        }
    }

    /** Test hook: a customer paid the merchant's code this amount, by this channel ("微信", "支付宝"). */
    public static void received(int userId, double amount, String channel) {
        synchronized (Wallets.class) {
            long cents = Math.round(amount * 100);
            Wallets.of(userId).stay += cents;
            Wallets.of(userId).takings.add(new Wallets.Bill(channel, true, cents, false));
        }
    }
}

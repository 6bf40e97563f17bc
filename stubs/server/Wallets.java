/*
 * Part of the stand-in for the app's server: the wallets. It keeps each user's balance, bills, pay
 * password, bound bank cards and withdrawals, and the flags that paid orders set. It answers the
 * wallet's calls (User_QB, User_Bill, User_Bill_mouth, paySetupPword, verificationPword, the bank
 * card calls, MyExtractData, MyExtractMoney, ConfirmExtractMoney) and pays top-ups (kind "3").
 * Money is kept in cents. Every call of the money areas runs under this class's lock.
 */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.AppServer.ok;

class Wallets {

    /** A call that needs a logged-in user. */
    interface UserCall {
        Object answer(Accounts.User user, AppServer.Request request);
    }

    /** One line of a statement: what, in or out, how much; a top-up's line is marked. */
    static class Bill {
        final long time = System.currentTimeMillis();
        final String notes;
        final boolean income;
        final long cents;
        final boolean topUp;

        Bill(String notes, boolean income, long cents, boolean topUp) {
            this.notes = notes;
            this.income = income;
            this.cents = cents;
            this.topUp = topUp;
        }
    }

    static class Card {
        final int id;
        final int userId;
        final String cardNo;
        final int cardType;
        final String bankName;
        final String bankCode;

        Card(int id, int userId, String cardNo, int cardType, String bankName, String bankCode) {
            this.id = id;
            this.userId = userId;
            this.cardNo = cardNo;
            this.cardType = cardType;
            this.bankName = bankName;
            this.bankCode = bankCode;
        }

        String behind() {
            return cardNo.substring(cardNo.length() - 4);
        }

        String label() {
            return bankName + "(" + behind() + ")";
        }
    }

    static class Wallet {
        long balance;
        String payPassword;
        final List<Bill> bills = new ArrayList<>();
        final Map<Integer, Card> cards = new LinkedHashMap<>();
        final Map<String, Integer> flags = new ConcurrentHashMap<>();
        /** Aggregated payment: the merchant number once opened, the takings and what is not yet withdrawn. */
        String merchantNo;
        final List<Bill> takings = new ArrayList<>();
        long stay;
    }

    /** A quoted withdrawal to a card, from the balance or (merchant) from the takings; time is set when done. */
    static class Withdrawal {
        final String no;
        final int userId;
        final Card card;
        final long cents;
        final boolean merchant;
        long time;

        Withdrawal(String no, int userId, Card card, long cents, boolean merchant) {
            this.no = no;
            this.userId = userId;
            this.card = card;
            this.cents = cents;
            this.merchant = merchant;
        }
    }

    /** Withdrawal fees: percent of the amount (of today's top-ups within it: DAY_RATE), plus a fixed sum. */
    private static final double RATE = 0.6;
    private static final double DAY_RATE = 1.0;
    private static final long FIXED = 100;
    /** A few card number prefixes and their banks; other cards are named plainly. */
    private static final String[][] BANKS = {{"622202", "工商银行", "ICBC"}, {"622848", "农业银行", "ABC"},
            {"621700", "建设银行", "CCB"}, {"621661", "中国银行", "BOC"}, {"622588", "招商银行", "CMB"}};

    private static final Map<Integer, Wallet> wallets = new ConcurrentHashMap<>();
    private static final Map<String, Card> binding = new ConcurrentHashMap<>();
    static final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    private static int seq;

    static void register() {
        // A top-up has no order of its own: its "orders" are the amount asked for.
        Payments.kinds.put("3", new Payments.Payable() {
            @Override
            public Double due(int userId, String amount) {
                return cents(amount) > 0 ? cents(amount) / 100.0 : null;
            }

            @Override
            public void paid(int userId, String amount) {
                of(userId).balance += cents(amount);
                of(userId).bills.add(new Bill("余额充值", true, cents(amount), true));
            }
        });
        on("User_QB", (u, r) -> {
            Map<String, Object> reply = ok("获取成功", map("money", yuan(of(u.id).balance), "point", "0", "roadmoney", "0.00"));
            reply.put("time", String.valueOf(System.currentTimeMillis()));
            return reply;
        });
        on("User_Bill", Wallets::bills);
        on("User_Bill_mouth", Wallets::month);
        on("paySetupPword", (u, r) -> {
            String password = r.p("pay_password");
            if (!password.equals(r.p("repay_password"))) {
                throw refuse("两次输入的密码不一致");
            }
            if (!password.matches("\\d{6}")) {
                throw refuse("支付密码须为6位数字");
            }
            of(u.id).payPassword = password;
            return ok("设置成功", null);
        });
        on("verificationPword", (u, r) -> {
            checkPassword(u.id, r.p("ypayword"));
            return ok("验证成功", null);
        });
        on("User_BandCardList", (u, r) -> {
            List<Object> rows = new ArrayList<>();
            for (Card c : of(u.id).cards.values()) {
                rows.add(map("aloneid", c.id, "img", "", "bankName", c.bankName, "cardNo", "**** **** **** " + c.behind(),
                        "cardType", c.cardType, "behind", c.behind()));
            }
            return ok("获取成功", rows);
        });
        on("UserbindYHK", Wallets::bindApply);
        on("User_Bindcard", (u, r) -> {
            Card card = binding.get(r.p("tranceNum"));
            if (card == null || card.userId != u.id || !card.cardNo.equals(r.p("cardNo").replace(" ", ""))) {
                throw refuse("绑卡申请不存在，请重新申请");
            }
            Payments.checkCode(r.p("tranceNum"), r.p("code"));
            binding.remove(r.p("tranceNum"));
            of(u.id).cards.put(card.id, card);
            return ok("绑定成功", null);
        });
        on("User_UnbandCard", (u, r) -> {
            if (of(u.id).cards.remove(id(r.p("bankid"))) == null) {
                throw refuse("银行卡不存在");
            }
            return ok("解绑成功", null);
        });
        on("MyExtractData", (u, r) -> {
            Wallet w = of(u.id);
            Card first = w.cards.isEmpty() ? null : w.cards.values().iterator().next();
            return ok("获取成功", map("money", yuan(w.balance), "paymoney", yuan(todayTopUps(w)), "member", String.valueOf(RATE),
                    "sameday", String.valueOf(DAY_RATE),
                    "bank", first == null ? null : map("aloneid", first.id, "bankName", first.bankName, "behind", first.behind())));
        });
        on("MyExtractMoney", (u, r) -> quote(u, r, false));
        on("ConfirmExtractMoney", (u, r) -> withdraw(u, r, false));
    }

    /** Registers a call that answers "log in first" without a user, and otherwise runs under the lock. */
    static void on(String name, UserCall call) {
        AppServer.on(name, request -> {
            Accounts.User user = Accounts.current(request);
            if (user == null) {
                return Accounts.loginFirst();
            }
            synchronized (Wallets.class) {
                return call.answer(user, request);
            }
        });
    }

    static Wallet of(int userId) {
        return wallets.computeIfAbsent(userId, k -> new Wallet());
    }

    /**
     * The flags that paid orders set, named as the user calls report them: "is_shop" (a paid shop
     * opening), "is_auth_pay" (a paid agent opening), "is_qrjuhe" (aggregated payment: 2 applied,
     * 1 opened) and "grade_id" (the membership grade; 1, no grade, when missing).
     */
    public static Map<String, Integer> flags(int userId) {
        synchronized (Wallets.class) {
            return of(userId).flags;
        }
    }

    /** Months of bills, newest first, ten months a page. */
    private static Object bills(Accounts.User u, AppServer.Request r) {
        Map<String, List<Bill>> months = new LinkedHashMap<>();
        for (Bill b : newestFirst(of(u.id).bills)) {
            months.computeIfAbsent(date(b.time, "yyyy年MM月"), k -> new ArrayList<>()).add(b);
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Bill>> month : months.entrySet()) {
            long[] sums = new long[2];
            List<Object> lower = new ArrayList<>();
            for (Bill b : month.getValue()) {
                sums[b.income ? 1 : 0] += b.cents;
                lower.add(map("notes", b.notes, "date", date(b.time, "MM-dd HH:mm"), "is_state", b.income ? 1 : 2, "price", yuan(b.cents)));
            }
            rows.add(map("date", month.getKey(), "payprice", yuan(sums[0]), "comeprice", yuan(sums[1]),
                    "addtime", (int) (month.getValue().get(0).time / 1000), "lower", lower));
        }
        return ok("获取成功", page(rows, r, 10));
    }

    /** The bills of the month that "addtime" (seconds) falls in, paid and received apart. */
    private static Object month(Accounts.User u, AppServer.Request r) {
        String month = date(seconds(r.p("addtime")) * 1000, "yyyy年MM月");
        List<Object> pay = new ArrayList<>();
        List<Object> come = new ArrayList<>();
        long[] sums = new long[2];
        for (Bill b : newestFirst(of(u.id).bills)) {
            if (date(b.time, "yyyy年MM月").equals(month)) {
                (b.income ? come : pay).add(map("notes", b.notes, "date", date(b.time, "MM-dd HH:mm"), "price", yuan(b.cents)));
                sums[b.income ? 1 : 0] += b.cents;
            }
        }
        return ok("获取成功", map("date", month, "paycount", pay.size(), "payprice", sums[0] / 100.0, "paylower", pay,
                "comecount", come.size(), "comeprice", sums[1] / 100.0, "comelower", come));
    }

    /** First step of binding a card: checks it and sends the bank's code to the phone. */
    private static Object bindApply(Accounts.User u, AppServer.Request r) {
        String cardNo = r.p("cardNo").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) {
            throw refuse("请输入正确的银行卡号");
        }
        if (!r.p("phone").matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        int type = r.p("is_type").equals("2") ? 2 : 1;
        if (type == 2 && r.p("validate").isEmpty()) {
            throw refuse("信用卡到期时间不能为空");
        }
        for (Card c : of(u.id).cards.values()) {
            if (c.cardNo.equals(cardNo)) {
                throw refuse("该银行卡已绑定");
            }
        }
        String[] bank = {"", "银行卡", ""};
        for (String[] known : BANKS) {
            if (cardNo.startsWith(known[0])) {
                bank = known;
            }
        }
        Card card = new Card(next(), u.id, cardNo, type, bank[1], bank[2]);
        String tranceNum = "BK" + card.id;
        binding.put(tranceNum, card);
        Payments.sendCode(tranceNum);
        return ok("验证码已发送", map("bankCode", card.bankCode, "bankName", card.bankName, "cardNo", cardNo,
                "tranceNum", tranceNum, "cardType", type));
    }

    /** Quotes a withdrawal to one of the user's cards, from the balance or the merchant's takings. */
    static Object quote(Accounts.User u, AppServer.Request r, boolean merchant) {
        long cents = cents(r.p("money"));
        if (cents <= 0) {
            throw refuse("请输入正确的提现金额");
        }
        Card card = card(u.id, r.p("bnakid"));
        Wallet w = of(u.id);
        if (cents > (merchant ? w.stay : w.balance)) {
            throw refuse("可提现金额不足");
        }
        long today = merchant ? 0 : Math.min(cents, todayTopUps(w));
        long fee = Math.round((cents * RATE + today * (DAY_RATE - RATE)) / 100) + FIXED;
        if (fee >= cents) {
            throw refuse("提现金额须大于服务费" + yuan(fee) + "元");
        }
        Withdrawal withdrawal = new Withdrawal("TX" + next(), u.id, card, cents, merchant);
        withdrawals.put(withdrawal.no, withdrawal);
        return ok("获取成功", map("bizOrderNo", withdrawal.no, "money", cents / 100.0, "servicefee", yuan(fee),
                "rate", String.valueOf(RATE), "dayrate", String.valueOf(DAY_RATE), "fixedCost", yuan(FIXED)));
    }

    /** Carries out a quoted withdrawal when the pay password ("code") is right and the money is there. */
    static Object withdraw(Accounts.User u, AppServer.Request r, boolean merchant) {
        Withdrawal withdrawal = withdrawals.get(r.p("bizOrderNo"));
        if (withdrawal == null || withdrawal.userId != u.id || withdrawal.merchant != merchant || withdrawal.time > 0) {
            throw refuse("提现订单不存在");
        }
        checkPassword(u.id, r.p("code"));
        Wallet w = of(u.id);
        if (withdrawal.cents > (merchant ? w.stay : w.balance)) {
            throw refuse("可提现金额不足");
        }
        if (merchant) {
            w.stay -= withdrawal.cents;
        } else {
            w.balance -= withdrawal.cents;
            w.bills.add(new Bill("提现到" + withdrawal.card.label(), false, withdrawal.cents, false));
        }
        withdrawal.time = System.currentTimeMillis();
        return ok("提现申请已提交", null);
    }

    private static long todayTopUps(Wallet w) {
        long sum = 0;
        for (Bill b : w.bills) {
            if (b.topUp && date(b.time, "yyyyMMdd").equals(date(System.currentTimeMillis(), "yyyyMMdd"))) {
                sum += b.cents;
            }
        }
        return sum;
    }

    static void checkPassword(int userId, String password) {
        String set = of(userId).payPassword;
        if (set == null) {
            throw refuse("请先设置支付密码");
        }
        if (!set.equals(password)) {
            throw refuse("支付密码错误");
        }
    }

    /** Refuses a payment from the balance that has no pay password set or not enough money. */
    static void affordable(int userId, long cents) {
        if (of(userId).payPassword == null) {
            throw refuse("请先设置支付密码");
        }
        if (of(userId).balance < cents) {
            throw refuse("余额不足");
        }
    }

    static Card card(int userId, String bankid) {
        Card card = of(userId).cards.get(id(bankid));
        if (card == null) {
            throw refuse("请选择银行卡");
        }
        return card;
    }

    /** The user whose account number (ft_account, as the app shows it) or mobile this is, or null. */
    static Accounts.User byAccount(String account) {
        for (Accounts.User user : Accounts.users.values()) {
            if (account.equals(user.mobile) || account.equals(user.ftAccount)) {
                return user;
            }
        }
        return null;
    }

    static String name(Accounts.User user) {
        return user.nickname == null || user.nickname.isEmpty() ? user.mobile : user.nickname;
    }

    /** A refusal: the server answers code 0 with this message. */
    static RuntimeException refuse(String msg) {
        return new IllegalStateException(msg);
    }

    static int next() {
        return ++seq;
    }

    /** Cents of an amount in yuan, -1 if it is not a positive amount with at most two decimals. */
    static long cents(String yuan) {
        try {
            long cents = new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
            return cents > 0 ? cents : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static int id(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static long seconds(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw refuse("时间有误");
        }
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The page of rows that the "page" field asks for (from 1), with current_page and last_page. */
    static Map<String, Object> page(List<?> rows, AppServer.Request r, int size) {
        int page = Math.max(1, id(r.p("page")));
        int from = Math.min((page - 1) * size, rows.size());
        return map("current_page", page, "last_page", Math.max(1, (rows.size() + size - 1) / size),
                "data", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
    }
}

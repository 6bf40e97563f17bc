/*
 * Part of the stand-in for the app's server: payments. Each kind of order that can be paid (the
 * is_type of a payment: "1" shop orders, "2" shop-opening orders, "3" wallet top-ups; also
 * "grade" membership orders and "transfer") says what is due and is told when it is paid. It
 * answers PayList, User_PAY, User_PAY_order and User_yhk_suer. A payment from the balance is made
 * at once; Alipay, WeChat pay and card payments are made by outside services, which can't be had
 * here: they stay unpaid until a test says the service confirmed them (markPaid).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static server.AppServer.ok;
import static server.Wallets.map;
import static server.Wallets.refuse;
import static server.Wallets.yuan;

public class Payments {

    interface Payable {
        /** What the user owes for the orders named (their ids, comma-joined), or null if none is due. */
        Double due(int userId, String orderIds);

        /** The orders named are paid. */
        void paid(int userId, String orderIds);
    }

    static final Map<String, Payable> kinds = new ConcurrentHashMap<>();

    /** One payment asked for: by whom, for which orders of a kind, how (the way's digit) and how much. */
    static class Payment {
        final String no;
        final int userId;
        final String kind;
        final String orders;
        final char way;
        final long cents;
        boolean paid;

        Payment(String no, int userId, String kind, String orders, char way, long cents) {
            this.no = no;
            this.userId = userId;
            this.kind = kind;
            this.orders = orders;
            this.way = way;
            this.cents = cents;
        }
    }

    /** The ways to pay, by the digit that their pay id ends in. */
    private static final char WECHAT = '1', ALIPAY = '4', CARD = '6', BALANCE = '7';

    private static final Map<String, Payment> payments = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    static void register() {
        Wallets.on("PayList", (u, r) -> {
            List<Object> rows = new ArrayList<>();
            // Transfers (sort 3) are paid from the balance or a card only.
            for (char way : (r.p("sort").equals("3") ? "7" : "147").toCharArray()) {
                rows.add(map("aloneid", way - '0', "payname", wayName(way), "img", "", "bankid", 0));
            }
            for (Wallets.Card card : Wallets.of(u.id).cards.values()) {
                rows.add(map("aloneid", CARD - '0', "payname", card.label(), "img", "", "bankid", card.id));
            }
            return ok("获取成功", rows);
        });
        Wallets.on("User_PAY", (u, r) -> {
            String orders = r.p("orderid");
            if (r.p("is_type").equals("3")) {
                if (Wallets.cents(r.p("amount")) <= 0) {
                    throw refuse("请输入正确的充值金额");
                }
                if (way(r.p("eraCode")) == BALANCE) {
                    throw refuse("请选择充值方式");
                }
                orders = r.p("amount");
            }
            return pay(u.id, r.p("is_type"), orders, r.p("eraCode"), r.p("bankid"));
        });
        Wallets.on("User_PAY_order", (u, r) -> status(payment(u.id, r.p("bizOrderNo"))));
        Wallets.on("User_yhk_suer", (u, r) -> {
            confirm(payment(u.id, r.p("bizOrderNo")), r.p("Code"));
            return ok("支付成功", null);
        });
    }

    /** Opens a payment of the orders in the way that the pay id names and answers as that way's reply reads. */
    static Object pay(int userId, String kind, String orders, String payId, String bankid) {
        Payment p = open(userId, kind, orders, way(payId), bankid);
        switch (p.way) {
            case ALIPAY:
                // A real Alipay app-pay order string also carries a signature, charset, timestamp
                // and biz_content. This one holds only a fixed app id, the method, the payment
                // number and the amount, so Alipay would not accept it.
                return ok("下单成功", map("alipayUrl", "app_id=ft&method=alipay.trade.app.pay&out_trade_no=" + p.no
                        + "&total_amount=" + yuan(p.cents), "bizOrderNo", p.no));
            case WECHAT:
                String nonce = Long.toHexString(random.nextLong());
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                // The appid and mch_id are fixed here. The sign is the hex hash code of the
                // payment number, nonce and timestamp, not the signature over the parameters that
                // WeChat pay checks.
                return ok("下单成功", map("bizOrderNo", p.no, "weChat", map("appid", "ft", "mch_id", "ft",
                        "prepay_id", "wx" + p.no, "package", "Sign=WXPay", "nonce_str", nonce, "timeStamp", time,
                        "sign", Integer.toHexString((p.no + nonce + time).hashCode()))));
            case CARD:
                return ok("验证码已发送", map("bizOrderNo", p.no, "orderNo", "YH" + p.no));
            default:
                byBalance(p);
                return ok("支付成功", map("bizOrderNo", p.no));
        }
    }

    /**
     * A new payment of what is due for the orders. A card payment needs one of the user's cards and
     * sends the bank's code; a balance payment needs a pay password set and enough money.
     */
    static Payment open(int userId, String kind, String orders, char way, String bankid) {
        Payable payable = kinds.get(kind);
        Double due = payable == null ? null : payable.due(userId, orders);
        if (due == null) {
            throw refuse("订单不存在或已支付");
        }
        Payment p = new Payment("FT" + (100000 + Wallets.next()), userId, kind, orders, way, Math.round(due * 100));
        if (way == CARD) {
            Wallets.card(userId, bankid);
            sendCode(p.no);
        } else if (way == BALANCE) {
            Wallets.affordable(userId, p.cents);
        }
        payments.put(p.no, p);
        return p;
    }

    static void byBalance(Payment p) {
        if (!due(p)) {
            throw refuse("订单不存在或已支付");
        }
        Wallets.affordable(p.userId, p.cents);
        Wallets.of(p.userId).balance -= p.cents;
        settle(p);
    }

    static Payment payment(int userId, String no) {
        Payment p = payments.get(no);
        if (p == null || p.userId != userId) {
            throw refuse("支付订单不存在");
        }
        return p;
    }

    static Object status(Payment p) {
        if (!p.paid) {
            throw refuse("订单未支付");
        }
        return ok("支付成功", null);
    }

    /** A card payment's code from the bank's message; it is paid only once the bank has confirmed it. */
    static void confirm(Payment p, String code) {
        if (p.way != CARD) {
            throw refuse("支付订单不存在");
        }
        checkCode(p.no, code);
        if (!p.paid) {
            throw refuse("银行尚未确认付款，请稍后查询");
        }
    }

    /** The bank sends a code for the step numbered no (a card payment, a card binding). */
    static void sendCode(String no) {
        codes.put(no, String.format("%06d", random.nextInt(1000000)));
    }

    static void checkCode(String no, String code) {
        if (code.isEmpty() || !code.equals(codes.get(no))) {
            throw refuse("验证码错误");
        }
    }

    /**
     * Test hook: what the bank's message said for the step numbered no (a card payment's
     * bizOrderNo, a card transfer's others_id, a card binding's tranceNum), as a user reads it.
     */
    public static String smsCode(String no) {
        return codes.get(no);
    }

    /**
     * Test hook: the outside payment service (Alipay, WeChat pay, the bank of a card) confirms that
     * the payment bizOrderNo was paid; the orders' kind is then told (a top-up adds to the balance).
     */
    public static void markPaid(String bizOrderNo) {
        synchronized (Wallets.class) {
            Payment p = payments.get(bizOrderNo);
            if (p != null && p.way != BALANCE && due(p)) {
                settle(p);
            }
        }
    }

    private static boolean due(Payment p) {
        return !p.paid && kinds.get(p.kind).due(p.userId, p.orders) != null;
    }

    private static void settle(Payment p) {
        p.paid = true;
        String title = p.kind.equals("1") ? "商城购物" : p.kind.equals("2") ? "开店服务" : p.kind.equals("grade") ? "会员升级" : null;
        // Top-ups and transfers write their own bills.
        if (title != null) {
            Wallets.of(p.userId).bills.add(new Wallets.Bill(title + "-" + wayName(p.way), false, p.cents, false));
        }
        kinds.get(p.kind).paid(p.userId, p.orders);
    }

    static char way(String payId) {
        char way = payId.isEmpty() ? BALANCE : payId.charAt(payId.length() - 1);
        return way == WECHAT || way == ALIPAY || way == CARD ? way : BALANCE;
    }

    private static String wayName(char way) {
        return way == WECHAT ? "微信支付" : way == ALIPAY ? "支付宝支付" : way == CARD ? "银行卡支付" : "余额支付";
    }
}

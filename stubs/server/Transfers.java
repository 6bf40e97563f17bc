/*
 * Part of the stand-in for the app's server: transfers between users' wallets. A transfer is a
 * payment of kind "transfer": from the balance it is made when the pay password is confirmed, from
 * a card when the bank confirms it (see Payments). It answers getUserByAccount,
 * transferAccountsApply, transferConfir, transferDetails, dealingsRecord and latelyTransfeRecord.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.AppServer.ok;
import static server.Wallets.date;
import static server.Wallets.map;
import static server.Wallets.name;
import static server.Wallets.refuse;
import static server.Wallets.yuan;

class Transfers {

    /** A transfer asked for; time is set when it is made, no is its payment. */
    static class Transfer {
        final int id;
        final Accounts.User from;
        final Accounts.User to;
        final long cents;
        final String notes;
        final boolean byCard;
        String no;
        long time;

        Transfer(int id, Accounts.User from, Accounts.User to, long cents, String notes, boolean byCard) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.cents = cents;
            this.notes = notes;
            this.byCard = byCard;
        }
    }

    private static final Map<Integer, Transfer> transfers = new LinkedHashMap<>();

    static void register() {
        Payments.kinds.put("transfer", new Payments.Payable() {
            @Override
            public Double due(int userId, String id) {
                Transfer t = transfers.get(Wallets.id(id));
                return t != null && t.from.id == userId && t.time == 0 ? t.cents / 100.0 : null;
            }

            @Override
            public void paid(int userId, String id) {
                Transfer t = transfers.get(Wallets.id(id));
                t.time = System.currentTimeMillis();
                Wallets.of(t.to.id).balance += t.cents;
                Wallets.of(t.from.id).bills.add(new Wallets.Bill("转账给" + name(t.to), false, t.cents, false));
                Wallets.of(t.to.id).bills.add(new Wallets.Bill(name(t.from) + "转账给我", true, t.cents, false));
            }
        });
        Wallets.on("getUserByAccount", (u, r) -> {
            Accounts.User other = other(r.p("ft_account"));
            return ok("获取成功", map("headimgurl", other.headimgurl, "nickname", name(other)));
        });
        Wallets.on("transferAccountsApply", Transfers::apply);
        Wallets.on("transferConfir", (u, r) -> {
            Payments.Payment p = Payments.payment(u.id, r.p("others_id"));
            if (!p.kind.equals("transfer")) {
                throw refuse("转账不存在");
            }
            Transfer t = transfers.get(Wallets.id(p.orders));
            if (t.byCard) {
                Payments.confirm(p, r.p("Code"));
            } else {
                if (p.paid) {
                    throw refuse("该转账已完成");
                }
                Wallets.checkPassword(u.id, r.p("Code"));
                Payments.byBalance(p);
            }
            return ok("转账成功", map("aloneid", t.id, "money", yuan(t.cents), "nickname", name(t.to), "notes", t.notes));
        });
        Wallets.on("transferDetails", (u, r) -> {
            Transfer t = transfers.get(Wallets.id(r.p("aloneid")));
            if (t == null || t.time == 0 || t.from.id != u.id && t.to.id != u.id) {
                throw refuse("转账记录不存在");
            }
            Accounts.User other = t.to.id == u.id ? t.from : t.to;
            return ok("获取成功", map("headimgurl", other.headimgurl, "nickname", name(other), "mobile", other.mobile,
                    "is_state", t.to.id == u.id ? 1 : 2, "money", yuan(t.cents), "accessmode", t.byCard ? "银行卡" : "余额",
                    "notes", t.notes, "ft_account", other.ftAccount, "paytime", date(t.time, "yyyy-MM-dd HH:mm:ss"),
                    "bizOrderNo", t.no));
        });
        Wallets.on("dealingsRecord", Transfers::record);
        Wallets.on("latelyTransfeRecord", (u, r) -> {
            Map<Integer, Object> recent = new LinkedHashMap<>();
            for (Transfer t : made()) {
                if (t.from.id == u.id && recent.size() < 10) {
                    recent.putIfAbsent(t.to.id, map("ft_account", t.to.ftAccount, "nickname", name(t.to), "headimgurl", t.to.headimgurl));
                }
            }
            return ok("获取成功", new ArrayList<>(recent.values()));
        });
    }

    /** Asks for a transfer: eraCode 2 from the balance (the pay password follows), 1 from a card (its code follows). */
    private static Object apply(Accounts.User u, AppServer.Request r) {
        Accounts.User to = other(r.p("ft_account"));
        if (to.id == u.id) {
            throw refuse("不能给自己转账");
        }
        long cents = Wallets.cents(r.p("money"));
        if (cents <= 0) {
            throw refuse("请输入正确的转账金额");
        }
        boolean byCard = r.p("eraCode").equals("1");
        if (byCard) {
            Wallets.card(u.id, r.p("bankid"));
        } else {
            Wallets.affordable(u.id, cents);
        }
        Transfer t = new Transfer(Wallets.next(), u, to, cents, r.p("notes"), byCard);
        transfers.put(t.id, t);
        t.no = Payments.open(u.id, "transfer", String.valueOf(t.id), byCard ? '6' : '7', r.p("bankid")).no;
        return ok(byCard ? "验证码已发送" : "请输入支付密码", map("others_id", t.no));
    }

    /** The transfers between the user and another account in the month that "date" (seconds) falls in. */
    private static Object record(Accounts.User u, AppServer.Request r) {
        Accounts.User other = other(r.p("ft_account"));
        String month = date(Wallets.seconds(r.p("date")) * 1000, "yyyy年MM月");
        List<Object> rows = new ArrayList<>();
        long[] sums = new long[2];
        for (Transfer t : made()) {
            boolean in = t.to.id == u.id && t.from.id == other.id;
            if ((in || t.from.id == u.id && t.to.id == other.id) && date(t.time, "yyyy年MM月").equals(month)) {
                sums[in ? 1 : 0] += t.cents;
                rows.add(map("aloneid", t.id, "date", date(t.time, "MM-dd HH:mm"), "is_state", in ? 1 : 2,
                        "money", yuan(t.cents), "username", name(t.from), "nickname", name(t.to)));
            }
        }
        Map<String, Object> page = Wallets.page(rows, r, 10);
        page.put("pay", yuan(sums[0]));
        page.put("income", yuan(sums[1]));
        return ok("获取成功", page);
    }

    private static Accounts.User other(String account) {
        Accounts.User other = Wallets.byAccount(account);
        if (other == null) {
            throw refuse("该账户不存在");
        }
        return other;
    }

    /** The transfers made, newest first. */
    private static List<Transfer> made() {
        List<Transfer> made = new ArrayList<>();
        for (Transfer t : transfers.values()) {
            if (t.time > 0) {
                made.add(t);
            }
        }
        made.sort((a, b) -> Long.compare(b.time, a.time));
        return made;
    }
}

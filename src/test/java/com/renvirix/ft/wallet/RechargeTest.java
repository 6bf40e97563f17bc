/*
 * Tests the wallet's balance, topping it up by WeChat, Alipay or card, and the monthly bills. A
 * WeChat payment is answered by calling WXPayEntryActivity.onResp directly with a chosen errCode.
 * A top-up counts only after Payments.markPaid has marked the order paid on the server. The bills
 * test builds its history through server calls and then reads the bills screens.
 */
package com.renvirix.ft.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.Qb_czActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet's balance, topping it up, and the bills. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** WeChat tells the app how a payment went, as WXPayEntryActivity hears it. */
    private static void weChatAnswers(int errCode) {
        // Each answer builds a new entry screen, as a fresh WeChat callback would.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // In the WeChat SDK, errCode 0 means success and -2 means the user cancelled.
        resp.errCode = errCode;
        entry.onResp(resp);
        Screen.settle();
    }

    @Test
    public void aTopUpByWeChatPayCountsOnceThePaymentServiceConfirmsIt() {
        Screen.loggedIn("13900160101");
        User_qbActivity wallet = Wallet.open();
        // A new user's wallet starts at 0.00.
        assertTrue(Screen.texts(wallet).contains("¥ 0.00"));
        Wallet.tap(wallet, R.id.cz_layout);
        Qb_czActivity recharge = Wallet.next(wallet);
        Wallet.tap(recharge, R.id.wx_layout);
        Wallet.type(recharge, R.id.input_price, "50");
        Wallet.tap(recharge, R.id.is_next);
        // WeChat can't be reached here: nothing is paid, and a cancelled payment changes nothing.
        weChatAnswers(-2);
        assertEquals("0.00", Wallet.balance());
        assertFalse(recharge.isFinishing());

        // bizOrderNo1 holds the order that the recharge screen just placed. Only after the server
        // marks it paid does a success answer close the screen.
        Payments.markPaid(Qb_czActivity.bizOrderNo1);
        weChatAnswers(0);
        assertTrue(recharge.isFinishing());
        // The refresh icon reads the balance again from the server.
        Wallet.tap(wallet, R.id.sx_img);
        assertTrue(Screen.texts(wallet).contains("¥ 50.00"));
    }

    @Test
    public void theRechargeFormAsksForAnAmountAndAWayAndAlipayLeavesItUnpaid() {
        Screen.loggedIn("13900160102");
        // Resetting it here keeps the no-way toast below from depending on which way an earlier
        // test chose.
        Qb_czActivity.pay_id = 0; // the way chosen last is kept for the program's run
        User_qbActivity wallet = Wallet.open();
        Wallet.tap(wallet, R.id.cz_layout);
        Qb_czActivity recharge = Wallet.next(wallet);
        // The checks come in order: first the amount, then the way to pay.
        Wallet.tap(recharge, R.id.is_next);
        assertEquals("请输入充值的金额", ShadowToast.getTextOfLatestToast());
        Wallet.type(recharge, R.id.input_price, "20");
        Wallet.tap(recharge, R.id.is_next);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        Wallet.tap(recharge, R.id.zfb_layout);
        Wallet.tap(recharge, R.id.is_next);
        // Alipay's PayTask here answers at once with status 6001 and an empty result. The app
        // shows that as a cancelled payment, the screen stays open, and the balance is unchanged.
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        assertEquals("0.00", Wallet.balance());

        // With no card bound, paying by card offers to add one.
        Wallet.tap(recharge, R.id.yl_layout);
        Wallet.tap(recharge, R.id.is_next);
        Wallet.dialogWith(R.id.is_ok).findViewById(R.id.is_ok).performClick();
        // The card screen is compared by its simple class name.
        assertEquals("User_add_yhkActivity", Wallet.next(recharge).getClass().getSimpleName());
    }

    @Test
    public void theBillsListEachMonthAndItsDetailSplitsPaidFromReceived() {
        Screen.loggedIn("13900160103");
        Wallet.toppedUp("80");
        Wallet.card("6222020000160103", "13900160103");
        Wallet.payPassword("160103");
        // The calls run from the inside out. MyExtractData gives the bound card's aloneid,
        // MyExtractMoney gives a 30 withdrawal's bizOrderNo, and ConfirmExtractMoney confirms it
        // with the pay password as its code.
        Screen.post("ConfirmExtractMoney", "code", "160103", "bizOrderNo",
                Screen.post("MyExtractMoney", "money", "30", "bnakid", Screen.post("MyExtractData")
                        .getAsJsonObject("data").getAsJsonObject("bank").get("aloneid").getAsString())
                        .getAsJsonObject("data").get("bizOrderNo").getAsString());
        User_qbActivity wallet = Wallet.open();
        Wallet.tap(wallet, R.id.zd_tv);
        Activity bills = Wallet.next(wallet);
        // The month's summary shows 30 paid out and 80 received. The withdrawal row ends in 0103,
        // the last four digits of the card.
        assertTrue(Screen.texts(bills).containsAll(Arrays.asList("支出 ¥30.00；收入 ¥80.00", "余额充值", "+80.00",
                "提现到工商银行(0103)", "-30.00")));

        // Row 0 is the only month with entries.
        Wallet.row((RecyclerView) bills.findViewById(R.id.qb_zd_ryv), 0).performClick();
        Activity month = Wallet.next(bills);
        // The detail opens on the paid-out tab, where amounts show one decimal place after a
        // space.
        assertTrue(Screen.texts(month).containsAll(Arrays.asList("共支出1笔合计", " 30.0", "提现到工商银行(0103)")));
        // The second tab lists what was received.
        Wallet.tap(month, R.id.tab_tv2);
        assertTrue(Screen.texts(month).containsAll(Arrays.asList("共收入1笔合计", " 80.0", "余额充值")));
    }
}

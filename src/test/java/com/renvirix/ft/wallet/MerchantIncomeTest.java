/*
 * Tests a merchant's takings screens against the server that Screen.startServer starts once for
 * the class. The merchant helper logs a user in, has the server approve them as a merchant and
 * record two payments, then builds the takings screen. Each test walks on from that screen with
 * Wallet.tap and Wallet.next and checks the texts the new screen shows. Each test uses its own
 * mobile number, so the accounts the tests make on the shared server stay apart.
 */
package com.renvirix.ft.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.PolymerizationReceivablesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import server.Merchants;
import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's takings by day and month, the settlements to a card, and the receiving code. */
@RunWith(RobolectricTestRunner.class)
public class MerchantIncomeTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** A merchant (the payment company approved) with two customers' payments; the takings screen. */
    private static PolymerizationReceivablesActivity merchant(String mobile) {
        Screen.loggedIn(mobile);
        // The merchant id is the account number less 100000; for example, account "100042" gives
        // id 42. The same offset builds the merchant number checked in the third test.
        int id = Integer.parseInt(Wallet.account(mobile)) - 100000;
        Merchants.approve(id);
        // The two payments add up to 100.00, the total that both the day and the month screens
        // must show. They appear as +88.50 and +11.50.
        Merchants.received(id, 88.5, "微信");
        Merchants.received(id, 11.5, "支付宝");
        // The screen is built only after the payments are on the server. It is settled before it
        // is returned, as Wallet.next does for every other screen.
        PolymerizationReceivablesActivity takings = Robolectric.buildActivity(PolymerizationReceivablesActivity.class,
                new Intent()).setup().get();
        Screen.settle();
        return takings;
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out. This lays the list out 1000
     * by 3000 pixels so that Screen.texts can read its rows.
     */
    private static Activity laidOut(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.mXRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return screen;
    }

    @Test
    public void theTakingsOfTheDayAndTheMonth() {
        PolymerizationReceivablesActivity takings = merchant("13900160601");
        Wallet.tap(takings, R.id.tvIncomeDetails);
        Activity day = laidOut(Wallet.next(takings));
        // The day screen shows the total, and a labelled, signed row for each payment.
        assertTrue(Screen.texts(day).containsAll(Arrays.asList("100.00", "微信收款", "+88.50", "支付宝收款", "+11.50")));
        Wallet.tap(day, R.id.tvMonthBill);
        Activity month = laidOut(Wallet.next(day));
        // The month screen counts the same two payments.
        assertTrue(Screen.texts(month).containsAll(Arrays.asList("100.00", "共计2笔，合计收益（元）", "共收入2笔")));
    }

    @Test
    public void aSettlementToACardIsListed() throws Exception {
        PolymerizationReceivablesActivity takings = merchant("13900160602");
        Wallet.tap(takings, R.id.tvSettlementDetail);
        // Before any settlement, the list shows its empty-data text.
        assertTrue(Screen.texts(Wallet.next(takings)).contains("暂无数据"));
        Wallet.card("6216610000160602", "13900160602");
        Wallet.payPassword("160602");
        // The id of the first bound card is the one the withdrawal must name.
        String bank = Screen.post("User_BandCardList").getAsJsonArray("data").get(0).getAsJsonObject().get("aloneid").getAsString();
        // The withdrawal order's bizOrderNo is then confirmed with the pay password as its code.
        String no = Screen.post("cashwithdrawal", "money", "60", "bnakid", bank).getAsJsonObject("data").get("bizOrderNo").getAsString();
        Screen.post("qrjuheConfirmExtractMoney", "bizOrderNo", no, "code", "160602");
        // The detail is opened a second time. Wallet.next takes the newest started intent, which
        // is this one.
        Wallet.tap(takings, R.id.tvSettlementDetail);
        Activity settlements = laidOut(Wallet.next(takings));
        // The bank row ends in the card's last four digits: 0602 from 6216610000160602.
        assertTrue(Screen.texts(settlements).containsAll(Arrays.asList("中国银行(0602)", "60.00")));
    }

    @Test
    public void theReceivingCodeIsTheMerchantsQrImage() throws Exception {
        PolymerizationReceivablesActivity takings = merchant("13900160603");
        Wallet.tap(takings, R.id.tvMerchantInfo);
        Activity info = Wallet.next(takings);
        // The merchant number is "M" plus the id padded to eight digits; id 42 gives M00000042.
        assertTrue(Screen.texts(info).contains("商户号：M" + String.format("%08d", Integer.parseInt(Wallet.account("13900160603")) - 100000)));
        Wallet.tap(info, R.id.tvReceiverMoney);
        // peek reads the intent without taking it off the queue, so Wallet.next can still open the
        // screen from it. Its "code" extra is the image's URL.
        Intent code = shadowOf(info).peekNextStartedActivity();
        Wallet.next(info);
        // The URL is fetched over HTTP, and it must answer 200 with a PNG body.
        HttpURLConnection image = (HttpURLConnection) new URL(code.getStringExtra("code")).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());
    }
}

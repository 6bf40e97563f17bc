/*
 * Follows one coupon from claiming to use. It claims a coupon in the coupon centre and finds it
 * among the user's coupons. From there it opens the opening screen with the discount applied. The
 * ordering and payment happen through direct server calls, and the coupon must then show as used.
 * It runs at the default screen size, unlike the other shop tests.
 */
package com.renvirix.ft.shop;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.KD_orderActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MyCouponActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Coupons: claimed in the coupon centre, listed as the user's, and taken off an opening's price. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @Test
    public void aClaimedCouponIsListedAsMineAndTakesMoneyOffTheOpening() {
        Screen.loggedIn("13900190006");
        MainActivity main = StartTest.start();
        // Opens the user tab through its radio button; settling lets the tab's requests answer
        // before texts are looked for.
        main.findViewById(R.id.act_main_user_rb).performClick();
        Screen.settle();
        Taps.tap(main, "领券中心");
        Activity centre = Taps.opened(main);
        List<String> shown = Screen.texts(centre);
        // Two coupons can be claimed at first; the tap below claims the first one the depth-first
        // search finds.
        assertEquals(shown.toString(), 2, shown.stream().filter("立即领取"::equals).count());
        Taps.tap(centre, "立即领取");
        assertTrue(Taps.dialogTexts().contains("50"));
        // The centre finishes itself and opens the user's coupons only after a delay, so the main
        // looper is run two seconds ahead.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(centre.isFinishing());
        Activity mine = Taps.opened(centre);
        assertTrue(mine instanceof MyCouponActivity);
        shown = Screen.texts(mine);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("经纪人会员优惠券", "50", "去使用")));

        Taps.tap(mine, "去使用");
        Activity opening = Taps.opened(mine);
        assertTrue(opening instanceof KD_orderActivity);
        assertTrue(Screen.texts(opening).toString(), Screen.texts(opening).contains("优惠券优惠金额50元"));

        Taps.tap(main, "领券中心");
        shown = Screen.texts(Taps.opened(main));
        // Reopened, the centre shows the claimed coupon as taken and the other one still
        // claimable.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("已领取", "立即领取")));

        // The opening's screens (another area's) order it with the coupon, and Alipay confirms the payment.
        String code = Screen.post("queryCoupon", "aloneid", "1").getAsJsonObject("data").get("coupon_code").getAsString();
        // The code that queryCoupon returns goes with the order. Paying 149.00 is then confirmed
        // through the payment service, after which the coupon is listed as used.
        String kd = Screen.post("userOrderSubmit", "aloneid", "1", "coupon_code", code).getAsJsonObject("data").get("orderid").getAsString();
        JsonObject pay = Screen.post("User_PAY", "amount", "149.00", "eraCode", "4", "is_type", "2", "orderid", kd, "bankid", "");
        Payments.markPaid(pay.getAsJsonObject("data").get("bizOrderNo").getAsString());
        Taps.tap(main, "领券中心");
        centre = Taps.opened(main);
        Taps.tap(centre, "我的优惠券");
        assertTrue(Screen.texts(Taps.opened(centre)).contains("已使用"));
    }
}

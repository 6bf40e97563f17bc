/*
 * Tests the membership grade screen and the order screens it leads to, under Robolectric against
 * the test server. Each test logs in its own number, sets up the account through Steps, pays
 * through Steps.pay, and reads the balance or grade back from the server afterwards. The first
 * test buys the lowest grade and then the next one, and the second shows two ways an order stays
 * unpaid. The third goes in from the shop tab, without and then with a coupon.
 */
package com.renvirix.ft.members;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.KD_orderActivity;
import com.renvirix.ft.activity.KD_order_MemberActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_HYYDActivity;
import com.renvirix.ft.activity.User_hyActivity;
import com.renvirix.ft.activity.User_not_hyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The membership grades and upgrading to them, and the way to membership from the shop tab. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The grade screen, its list laid out. */
    private static User_hyActivity grades(Activity from) {
        // The grade list is measured and laid out by hand so its rows exist to be read and tapped.
        User_hyActivity grades = Steps.next(from);
        RecyclerView list = grades.findViewById(R.id.mXRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return grades;
    }

    private static TextView upgrade(User_hyActivity grades) {
        return grades.findViewById(R.id.tvUpgrade);
    }

    /**
     * The balance as the server holds it, a string with two decimals such as 801.00.
     */
    private static String balance() {
        return Screen.post("User_QB").getAsJsonObject("data").get("money").getAsString();
    }

    @Test
    public void aMemberUpgradesFromTheBalanceAndAHigherGradeCostsTheDifference() {
        Screen.loggedIn("13900170201");
        Steps.opened("1");
        // A balance of 1000 covers the 199 grade and then the 400 difference.
        Steps.balance("1000", "170201");
        MainActivity main = Steps.userTab();
        Steps.tap(main, R.id.hy_tv);
        User_hyActivity grades = grades(main);
        assertTrue(Screen.texts(grades).containsAll(Arrays.asList("初级合伙人", "中级合伙人", "高级合伙人",
                "初级合伙人    至尊权益", "1、房源发布不限条数", "2、专属客服", "立即升级会员")));
        Steps.tap(grades, R.id.tvUpgrade);
        KD_order_MemberActivity order = Steps.next(grades);
        assertTrue(Screen.texts(order).containsAll(Arrays.asList("初级合伙人", "¥199.00元", "199.0")));
        // Option 2 pays from the balance, as the balance checks below show.
        Steps.pay(order, 2);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Steps.returns(order, grades);
        // After paying, the button names the grade held and is disabled, so the same grade can't
        // be bought twice.
        assertEquals("您已经是初级合伙人", upgrade(grades).getText().toString());
        assertFalse(upgrade(grades).isEnabled());
        // 1000 less 199 leaves 801.00.
        assertEquals("801.00", balance());

        // The grade held is kept: the screen opens on it, and a higher one costs what it costs less the grade held.
        Steps.backToUserTab(main);
        Steps.tap(main, R.id.hy_tv);
        grades = grades(main);
        assertEquals("您已经是初级合伙人", upgrade(grades).getText().toString());
        // Choosing the next grade changes the listed rights. The upgrade then prices it at 599
        // less the 199 already paid, giving 400.0.
        Steps.tap(grades, R.id.rlPlatinumMember);
        assertTrue(Screen.texts(grades).contains("3、房源每月置顶3次"));
        Steps.tap(grades, R.id.tvUpgrade);
        order = Steps.next(grades);
        assertTrue(Screen.texts(order).containsAll(Arrays.asList("中级合伙人", "¥599.00元", "¥199.00元", "400.0")));
        Steps.pay(order, 2);
        // 801 less 400 leaves 401.00.
        assertEquals("401.00", balance());
    }

    @Test
    public void anUpgradeNeedsTheMoneyAndAnAlipayPaymentStaysUnpaid() {
        Screen.loggedIn("13900170202");
        Steps.opened("1");
        // 100 is below the 199 price, so the balance payment is refused.
        Steps.balance("100", "170202");
        MainActivity main = Steps.userTab();
        Steps.tap(main, R.id.hy_tv);
        User_hyActivity grades = grades(main);
        Steps.tap(grades, R.id.tvUpgrade);
        KD_order_MemberActivity order = Steps.next(grades);
        Steps.pay(order, 2);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        // Option 1 starts an Alipay payment that the server never sees paid, so the order stays
        // open.
        Steps.pay(order, 1);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        // Neither try took money or moved grade_id off 1.
        assertEquals("100.00", balance());
        assertEquals(1, Screen.post("UserXQ").getAsJsonObject("data").get("grade_id").getAsInt());
    }

    @Test
    public void theShopTabsMembershipEntryOffersMembershipWithACouponAndTheGradesToAMember() {
        Screen.loggedIn("13900170203");
        MainActivity main = Steps.userTab();
        Steps.tap(main, R.id.act_main_shop_rb);
        Steps.tap(main, R.id.hy_layout);
        User_HYYDActivity entry = Steps.next(main);
        Steps.tap(entry, R.id.hx_tv);
        User_not_hyActivity offer = Steps.next(entry);
        Steps.tap(offer, R.id.go_buy);
        KD_orderActivity order = Steps.next(offer);
        // With no coupon, the order takes 20 off 199, giving 179.0.
        assertTrue(Screen.texts(order).containsAll(Arrays.asList("经纪人入驻服务", "¥199.00元", "¥20.00元", "179.0", "暂无优惠券")));

        // With a coupon claimed in the coupon centre, the order takes its money off instead, and paying uses it.
        Screen.post("receiveCoupon", "couponId", Screen.post("couponList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
        // The entry screen is still open under the order, so it is tapped again for a fresh offer
        // and a fresh order.
        Steps.tap(entry, R.id.hx_tv);
        offer = Steps.next(entry);
        Steps.tap(offer, R.id.go_buy);
        order = Steps.next(offer);
        // The 50 coupon replaces the 20 off: 199 less 50 is 149.0.
        assertTrue(Screen.texts(order).containsAll(Arrays.asList("优惠券优惠金额50元", "¥50元", "149.0")));
        Steps.pay(order, 0);
        // The order number is read from the order's private field so the server can mark it paid
        // before WeChat's answer 0 is given.
        Payments.markPaid((String) ReflectionHelpers.getField(order, "bizOrderNo"));
        Steps.weChatAnswers(0);
        assertTrue(order.isFinishing());
        // use_status 1 on the claimed coupon shows that paying used it.
        assertEquals(1, Screen.post("myCouponList").getAsJsonArray("data").get(0).getAsJsonObject().get("use_status").getAsInt());
        Steps.backToUserTab(main);
        Steps.tap(main, R.id.act_main_shop_rb);
        Steps.tap(main, R.id.hy_layout);
        entry = Steps.next(main);
        Steps.tap(entry, R.id.hx_tv);
        // Now a member, the same entry leads to the grade screen, and grades() fails on the cast
        // if another screen opens.
        grades(entry);
    }
}

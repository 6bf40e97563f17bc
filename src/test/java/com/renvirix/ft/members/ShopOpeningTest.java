/*
 * Tests the shop-opening flow and an owner's shop pages under Robolectric against the test server.
 * The first test orders a shop and answers the WeChat callback first as cancelled. After the
 * server marks the order paid, it answers again as successful, then checks the shop row and the
 * refusal of a second opening. The other tests cover an owner's shop, card and class pages, the
 * agreement and Alipay checks on an unpaid order, and the phone steps driven by a slider.
 */
package com.renvirix.ft.members;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.JD_setuserActivity;
import com.renvirix.ft.activity.KDZDActivity;
import com.renvirix.ft.activity.KD_codeActivity;
import com.renvirix.ft.activity.KD_orderActivity;
import com.renvirix.ft.activity.KD_phoneActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ShoperCardActivity;
import com.renvirix.ft.activity.ShoperClassActivity;
import com.renvirix.ft.activity.ShoperXQActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a shop: its order, paid only once the payment service confirms it, and what an owner then has. */
@RunWith(RobolectricTestRunner.class)
public class ShopOpeningTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The opening's entry, from the shop list's "开店". */
    private static KDZDActivity entry(MainActivity main) {
        Activity shop = Steps.shopList(main);
        Steps.tap(shop, R.id.tvFunction5);
        return Steps.next(shop);
    }

    @Test
    public void aShopOpenedByWeChatPayCountsOnceConfirmedAndItsOwnerHasTheShop() {
        Screen.loggedIn("13900170101");
        MainActivity main = Steps.userTab();
        // Before any payment the user tab shows no shop row.
        assertEquals(View.GONE, main.findViewById(R.id.is_shop_layout).getVisibility());
        KDZDActivity entry = entry(main);
        Steps.tap(entry, R.id.open_shop);
        KD_orderActivity order = Steps.next(entry);
        // The order number shown is 100000 plus the server id, e.g. id 7 shows 100007, and 999
        // less 100 off gives 899.0.
        assertTrue(Screen.texts(order).containsAll(Arrays.asList(String.valueOf(100000 + Steps.id("13900170101")),
                "门店入驻服务", "¥999.00元", "¥100.00元", "899.0", "暂无优惠券")));
        Steps.pay(order, 0);
        // WeChat can't be reached here: nothing is paid, and a cancelled payment changes nothing.
        Steps.weChatAnswers(-2);
        assertFalse(order.isFinishing());
        // Marking the order paid on the server before WeChat's answer 0 is what lets that answer
        // count as a success.
        Payments.markPaid((String) ReflectionHelpers.getField(order, "bizOrderNo"));
        Steps.weChatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());

        Steps.backToUserTab(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_shop_layout).getVisibility());
        // A fresh entry built from the first one's intent runs its setup against the new state,
        // and it refuses a second shop.
        entry = Robolectric.buildActivity(KDZDActivity.class, entry.getIntent()).setup().get();
        Steps.tap(entry, R.id.open_shop);
        assertEquals("你已经是门店店主了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnersShopLeadsToTheOwnersPageCardAndClasses() {
        Screen.loggedIn("13900170104");
        // Steps.opened with "2" leaves this user with the shop row visible, as checked next.
        Steps.opened("2");
        MainActivity main = Steps.userTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_shop_layout).getVisibility());
        Steps.tap(main, R.id.dzdp);
        Activity shop = Steps.next(main);
        // The shop is named after the phone number.
        assertTrue(Screen.texts(shop).contains("13900170104的店铺"));
        Steps.tap(shop, R.id.shop_layout);
        ShoperXQActivity owner = Steps.next(shop);
        assertTrue(Screen.texts(owner).containsAll(Arrays.asList("13900170104的店铺", "0人关注", "13900170104")));
        Steps.tap(owner, R.id.card_layout);
        ShoperCardActivity card = Steps.next(owner);
        assertTrue(Screen.texts(card).contains("13900170104的店铺"));
        // The shop screen stays under the owner pages, so its class button is tapped on it
        // directly.
        Steps.tap(shop, R.id.fl_tv);
        ShoperClassActivity classes = Steps.next(shop);
        assertTrue(Screen.texts(classes).contains("店铺分类"));
    }

    @Test
    public void theOrderAsksForTheAgreementAndAnAlipayPaymentStaysUnpaid() {
        Screen.loggedIn("13900170102");
        KDZDActivity entry = entry(Steps.userTab());
        Steps.tap(entry, R.id.open_shop);
        KD_orderActivity order = Steps.next(entry);
        // Ordering before the agreement is accepted only shows a toast.
        Steps.tap(order, R.id.suer_order);
        assertEquals("请先同意房商报协议", ShadowToast.getTextOfLatestToast());
        // Option 1 pays by Alipay, which the server never sees paid, so is_shop stays 0.
        Steps.pay(order, 1);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        assertEquals(0, Screen.post("UserXQ").getAsJsonObject("data").get("is_shop").getAsInt());
    }

    @Test
    public void thePhoneStepsTakeAPhoneNumberBySliding() {
        // Built with no intent, and no user is logged in by this test.
        KD_phoneActivity phone = Robolectric.buildActivity(KD_phoneActivity.class).setup().get();
        SeekBar slider = phone.findViewById(R.id.sb_progress);
        Steps.type(phone, R.id.mPhone, "1390017");
        // setProgress doesn't call the listener's touch callbacks, so the release of the slider is
        // sent by hand through the shadow.
        slider.setProgress(slider.getMax());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // A seven-digit number is refused, and the slider is put back to 0.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, slider.getProgress());
        Steps.type(phone, R.id.mPhone, "13900170103");
        slider.setProgress(slider.getMax());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // A full eleven-digit number moves on to the code step, which shows it.
        KD_codeActivity code = Steps.next(phone);
        assertTrue(Screen.texts(code).contains("13900170103"));
        Steps.tap(code, R.id.next);
        JD_setuserActivity user = Steps.next(code);
        Steps.tap(user, R.id.back);
        assertTrue(user.isFinishing());
    }
}

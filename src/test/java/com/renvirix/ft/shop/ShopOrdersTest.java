/*
 * Tests the orders screen. Two products are ordered and left unpaid, and one is paid from the list
 * with the balance. The state filters then split them, and the other order is cancelled from its
 * detail screen. Balances and order states are read back from the server.
 */
package com.renvirix.ft.shop;

import android.app.Activity;

import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MyAddress2Activity;
import com.renvirix.ft.activity.OrderXQActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders: the list by state, paying an unpaid order, an order's detail and cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopOrdersTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @Before
    public void freshApp() {
        MyAddress2Activity.username = null;
    }

    @Test
    public void theOrdersListPaysAnUnpaidOrderAndTheDetailCancelsOne() {
        Shopper.funded("13900190004", "300");
        MainActivity main = Shopper.shopTab();
        Shopper.orderUnpaid(main, "快充数据线", "白色");
        // An address exists after the first order, so this call skips the address form.
        Shopper.orderUnpaid(main, "纯棉短袖T恤", "白色");
        Taps.tap(main, "订单");
        Activity orders = Taps.opened(main);
        List<String> shown = Screen.texts(orders);
        assertEquals(shown.toString(), 2, Collections.frequency(shown, "等待买家付款"));

        // Taps the first pay button in the list, which belongs to the T-shirt's order, as the paid
        // state checked below shows.
        Taps.tap(orders, "付款");
        Taps.tapInDialog("余额支付");
        Taps.tapInDialog("确认支付");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 300 less 241.00 means 59.00 was taken for the T-shirt.
        assertEquals("241.00", Shopper.balance());
        shown = Screen.texts(orders);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("买家已付款", "纯棉短袖T恤", "等待买家付款", "快充数据线")));

        Taps.tap(orders, "待发货");
        shown = Screen.texts(orders);
        assertTrue(shown.toString(), shown.contains("纯棉短袖T恤") && !shown.contains("快充数据线"));
        Taps.tap(orders, "待付款");
        // With the unpaid filter on, tapping the shop name opens the cable's order, priced 19.90.
        Taps.tap(orders, "数码小铺");
        Activity detail = Taps.opened(orders);
        assertTrue(detail instanceof OrderXQActivity);
        shown = Screen.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待支付", "赵六", "数码小铺", "¥ 19.90", "去支付")));
        Taps.tap(detail, "取消订单");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Cancelling leaves the user no order in state 1.
        assertEquals(0, Shopper.orders("1").size());
    }
}

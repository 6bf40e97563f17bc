/*
 * Runs the shop's buying flows through the real screens under Robolectric, against a local server,
 * and checks both what the screens show and what the server then holds. Screens are reached by
 * tapping shown texts with Taps. Each opened activity is built from the intent the previous screen
 * started, and Taps.back resumes an earlier screen so it reloads data added above it. Server state
 * is read back through Shopper: the balance, the orders in state 1 (unpaid) or 2 (paid), and the
 * cart. Each test logs in its own phone number, so the shared server keeps their accounts,
 * balances and orders apart.
 */
package com.renvirix.ft.shop;

import android.app.Activity;
import android.view.View;

import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MyAddress2Activity;
import com.renvirix.ft.activity.OrderXQActivity;
import com.renvirix.ft.activity.PayResultActivity;
import com.renvirix.ft.activity.ShopCateSureOrderActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying in the shop: a product alone or the cart, paid from the balance or through a payment service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopBuyTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, so every test here talks to the same server
        // instance.
        Screen.startServer();
    }

    /** The picked address outlives a screen, not the app: each test is a fresh start. */
    @Before
    public void freshApp() {
        MyAddress2Activity.username = null;
    }

    @Test
    public void aProductBoughtAloneIsPaidFromTheBalance() {
        // Logs in, sets a pay password and tops up 500 that the payment service marks paid, so the
        // balance is 500.00 before buying.
        Shopper.funded("13900190001", "500");
        MainActivity main = Shopper.shopTab();
        Taps.tap(main, "纯棉短袖T恤");
        Activity product = Taps.opened(main);
        Taps.tap(product, "立即购买");
        Taps.tapInDialog("黑色");
        // One tap on + takes the quantity to two, which the order screen later shows as x2.
        Taps.tapInDialog("+");
        Taps.tapInDialog("确定");
        Activity order = Taps.opened(product);
        Taps.tap(order, "添加地址");
        Shopper.addAddress(Taps.opened(order), "张三");
        // Resuming the order screen makes it show the address just saved on the form opened above
        // it.
        Taps.back(order);
        List<String> shown = Screen.texts(order);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张三", "鹭江道8号", "颜色分类：黑色  尺寸：L", "   x2")));

        Taps.tap(order, "提交订单");
        Taps.tapInDialog("余额支付");
        Taps.tapInDialog("确认支付");
        Activity result = Taps.opened(order);
        assertTrue(result instanceof PayResultActivity);
        shown = Screen.texts(result);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("支付成功", "支付方式：余额支付", "¥ 118.0")));
        // 500 less the 118 paid leaves 382.00; the server gives the balance with two decimals,
        // while the result screen shows ¥ 118.0.
        assertEquals("382.00", Shopper.balance());

        Taps.tap(result, "查看订单");
        Activity detail = Taps.opened(result);
        assertTrue(detail instanceof OrderXQActivity);
        shown = Screen.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("已确认", "纯棉短袖T恤", "颜色分类：黑色  尺寸：L", "¥ 118.00")));
    }

    @Test
    public void theCartIsCheckedOutOneOrderAShopAndPaidOnlyWhenAlipayConfirms() {
        Screen.loggedIn("13900190002");
        MainActivity main = Shopper.shopTab();
        // The two products belong to two shops, so one checkout makes one order for each shop, as
        // the shop names on the order screen show.
        Shopper.addToCart(main, "蓝牙耳机", "黑色");
        Shopper.addToCart(main, "纯棉四件套", "蓝色");
        Taps.tap(main, "购物车");
        Activity cart = Taps.opened(main);
        Taps.tap(cart, "全选");
        assertTrue(Screen.texts(cart).containsAll(Arrays.asList("¥ 488.0", "结算（2）")));
        Taps.tap(cart, "结算（2）");
        Activity order = Taps.opened(cart);
        assertTrue(order instanceof ShopCateSureOrderActivity);
        Taps.tap(order, "添加地址");
        Shopper.addAddress(Taps.opened(order), "李四");
        Taps.back(order);
        List<String> shown = Screen.texts(order);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李四", "数码小铺", "安居家居生活馆", "共计2件，")));

        Taps.tap(order, "提交订单");
        Taps.tapInDialog("支付宝支付");
        Taps.tapInDialog("确认支付");
        // The Alipay payment was asked for but never confirmed, so the app reports the order
        // unpaid, the result screen shows failure, and both orders stay in state 1.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        Activity result = Taps.opened(order);
        assertEquals("支付失败", Screen.texts(result).get(0));
        Taps.tap(result, "查看订单");
        assertTrue(Screen.texts(Taps.opened(result)).contains("待支付"));
        assertEquals(2, Shopper.orders("1").size());

        // Confirming the payment number that the order screen kept in a static field moves both
        // orders to state 2 and leaves the cart empty.
        Payments.markPaid(ShopCateSureOrderActivity.bizOrderNo);
        assertEquals(0, Shopper.orders("1").size());
        assertEquals(2, Shopper.orders("2").size());
        assertEquals(0, Screen.post("Shoping_cate").getAsJsonObject("data").getAsJsonArray("data").size());
    }

    @Test
    public void whatIsOutOfStockOrMoreThanTheBalanceIsRefused() {
        Shopper.funded("13900190003", "100");
        MainActivity main = Shopper.shopTab();
        // Page 1 of the shop tab's pager, where a category is picked before the product.
        View clothes = Shopper.tab(main, 1);
        Taps.tap(clothes, "女装");
        Taps.tap(clothes, "碎花连衣裙");
        Activity product = Taps.opened(main);
        Taps.tap(product, "加入购物车");
        Taps.tapInDialog("纯色");
        // The colour picked has no stock, so confirming is refused with a toast and nothing is
        // added.
        assertTrue(Taps.dialogTexts().contains("库存：0件"));
        Taps.tapInDialog("确定");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        Shopper.addToCart(main, "不粘炒锅", "黑色");
        Taps.tap(main, "购物车");
        Activity cart = Taps.opened(main);
        Taps.tap(cart, "全选");
        Taps.tap(cart, "结算（1）");
        Activity order = Taps.opened(cart);
        Taps.tap(order, "添加地址");
        Shopper.addAddress(Taps.opened(order), "王五");
        Taps.back(order);
        Taps.tap(order, "提交订单");
        Taps.tapInDialog("余额支付");
        Taps.tapInDialog("确认支付");
        // The order is created before payment, so the refused balance payment leaves it in state 1
        // and the balance still at 100.00.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", Shopper.balance());
        assertEquals(1, Shopper.orders("1").size());
    }
}

package com.renvirix.ft.shop;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.fragment.ShopFragment;
import com.renvirix.ft.fragment.ShopListFragment;

import org.robolectric.shadows.ShadowToast;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The steps of shopping that the shop's tests share. */
class Shopper {

    /** The wallet screens' part: logged in, with a pay password and money topped up through a payment service. */
    static void funded(String mobile, String yuan) {
        Screen.loggedIn(mobile);
        Screen.post("paySetupPword", "pay_password", "123456", "repay_password", "123456");
        // is_type 3 with no orderid is a top-up of yuan. It reaches the balance only once markPaid
        // confirms its bizOrderNo.
        JsonObject topUp = Screen.post("User_PAY", "amount", yuan, "eraCode", "4", "is_type", "3", "orderid", "", "bankid", "");
        Payments.markPaid(topUp.getAsJsonObject("data").get("bizOrderNo").getAsString());
    }

    static String balance() {
        // The server's own formatting, two decimals, e.g. "382.00".
        return Screen.post("User_QB").getAsJsonObject("data").get("money").getAsString();
    }

    /** The user's orders in the state (1 unpaid, 2 paid), as the server holds them. */
    static JsonArray orders(String state) {
        // Only page 1 is read, which is enough for the two orders per state that these tests make
        // at most.
        return Screen.post("OrderListData", "type", state, "page", "1").getAsJsonObject("data").getAsJsonArray("data");
    }

    /** The program started, on its shop tab. */
    static MainActivity shopTab() {
        MainActivity main = StartTest.start();
        // Switching tabs fires the shop's requests. settle lets them answer before any text is
        // looked for.
        main.findViewById(R.id.act_main_shop_rb).performClick();
        Screen.settle();
        return main;
    }

    /** Shows the shop tab's page of that index and returns it (the pager holds its neighbours too). */
    static View tab(MainActivity main, int index) {
        for (Fragment shop : main.getSupportFragmentManager().getFragments()) {
            if (shop instanceof ShopFragment) {
                ((TabLayout) shop.getView().findViewById(R.id.mTabLayout)).getTabAt(index).select();
                Screen.settle();
                for (Fragment page : shop.getChildFragmentManager().getFragments()) {
                    // The pager keeps neighbouring pages alive, so the page is picked by its
                    // POSITION argument rather than by order.
                    if (page.getArguments().getInt(ShopListFragment.POSITION) == index) {
                        return page.getView();
                    }
                }
            }
        }
        // Fails here, when there is no shop fragment or no page with that index, instead of later
        // with a null view.
        throw new AssertionError("no page " + index);
    }

    /** Adds an address in 厦门市思明区 on the address form. */
    static void addAddress(Activity form, String name) {
        // The area dialogs come one after another: province, then city, then district. Each tap
        // settles before the next.
        form.findViewById(R.id.address_layout).performClick();
        Screen.settle();
        Taps.tapInDialog("福建省");
        Taps.tapInDialog("厦门市");
        Taps.tapInDialog("思明区");
        ((EditText) form.findViewById(R.id.input_name)).setText(name);
        ((EditText) form.findViewById(R.id.input_phone)).setText("13900190000");
        ((EditText) form.findViewById(R.id.input_address)).setText("鹭江道8号");
        Taps.tap(form, "保存");
        // The form finishing is the sign that the address was saved.
        assertTrue(form.isFinishing());
    }

    /** Adds the product shown in the shop tab to the cart in the colour named. */
    static void addToCart(MainActivity main, String name, String colour) {
        Taps.tap(main, name);
        Activity product = Taps.opened(main);
        Taps.tap(product, "加入购物车");
        Taps.tapInDialog(colour);
        Taps.tapInDialog("确定");
        // Checking the toast makes a refused add fail here rather than at checkout.
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    /** Orders one of the product shown in the shop tab, in the colour named, and leaves it unpaid (the ways to pay stay open). */
    static void orderUnpaid(MainActivity main, String name, String colour) {
        Taps.tap(main, name);
        Activity product = Taps.opened(main);
        Taps.tap(product, "立即购买");
        Taps.tapInDialog(colour);
        Taps.tapInDialog("确定");
        Activity order = Taps.opened(product);
        // An address added by an earlier order is offered again, so the form is opened only when
        // there is none yet.
        if (Screen.texts(order).contains("添加地址")) {
            Taps.tap(order, "添加地址");
            addAddress(Taps.opened(order), "赵六");
            Taps.back(order);
        }
        // Submitting brings up the ways to pay, which are left open with none picked.
        Taps.tap(order, "提交订单");
    }
}

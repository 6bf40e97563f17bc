/*
 * Tests the user's order list against the test server, checking that an order counts as paid only
 * once the server's payment record is marked paid. ordered() places an unpaid order with the same
 * server calls the shop screens make, and states() reads the orders' states back, so each test
 * checks the server as well as the screen. find() and tap() locate a visible view by its exact
 * text and click it or its nearest ancestor with a listener. pay() chains three such taps through
 * the payment dialog, and bizOrderNo() then gives the payment number that Payments.markPaid needs.
 */
package com.renvirix.ft.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_orderActivity;
import com.renvirix.ft.wxapi.WXPayEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My orders from the user tab, paid by the outside payment services (paid only once they confirm) or cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrdersTest {

    @BeforeClass
    public static void server() {
        // Runs once before this class's tests, because every helper below posts to this server.
        Screen.startServer();
    }

    /** One of the product bought to the user's first address and left unpaid, as the shop's screens order it. */
    static void ordered(String name) {
        // Takes the first product from page 1 of the search results, so the name must match at
        // least one product or get(0) throws.
        JsonObject good = Screen.post("shopProductSearch", "search", name, "pageshop", "1", "pagegoods", "1").getAsJsonObject("data")
                .getAsJsonObject("product").getAsJsonArray("data").get(0).getAsJsonObject();
        // Uses the first option listed for that product as the bought variant.
        String spec = Screen.post("Shoping_XZ", "productid", good.get("aloneid").getAsString()).getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("aloneid").getAsString();
        // Ships to the first address in the list, which is why each test adds a default address
        // before ordering.
        String address = Screen.post("User_address_list").getAsJsonArray("data").get(0).getAsJsonObject().get("aloneid").getAsString();
        // Buys one unit with no coupon, and the order stays unpaid until a payment is confirmed.
        Screen.post("Shoping_buy", "productid", good.get("aloneid").getAsString(), "attrid", spec, "num", "1",
                "addressid", address, "coupon_price", "0");
    }

    /** The states of the user's orders, newest first, as the server holds them. */
    static String states() {
        StringBuilder states = new StringBuilder();
        // Appends one digit per order on page 1 of the unfiltered list. With a newer order in
        // state 2 and an older one in state 1, the result is "21".
        Screen.post("OrderListData", "type", "", "page", "1").getAsJsonObject("data").getAsJsonArray("data")
                .forEach(o -> states.append(o.getAsJsonObject().get("state").getAsInt()));
        return states.toString();
    }

    /** Taps the shown view with the text (or the nearest one around it that takes taps). */
    static void tap(View root, String text) {
        // Searches from the given root, so taps inside a dialog must pass the dialog's own decor
        // view.
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // The match is often a bare TextView inside a clickable row, so the climb goes up to the
        // first ancestor with a listener and never checks that one exists.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the server call and UI work set off by the click finish before the caller asserts.
        Screen.settle();
    }

    static View find(View view, String text) {
        // A view that isn't VISIBLE is skipped along with all of its children, so text in hidden
        // rows is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches only the whole text exactly, including spaces.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth-first in child order, so the first matching view in layout order wins.
        // With two unpaid orders, the pay label of the top row is the one tapped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Pays the first unpaid order shown in the way named, on the screen's choice of ways. */
    static void pay(User_orderActivity orders, String way) {
        // Taps the first pay label on the screen, which opens the dialog of payment ways.
        tap(orders.getWindow().getDecorView(), "付款");
        // The dialog just opened is the latest one, and both later taps search inside it.
        Dialog ways = ShadowDialog.getLatestDialog();
        tap(ways.getWindow().getDecorView(), way);
        tap(ways.getWindow().getDecorView(), "确认支付");
    }

    /** The payment that the screen asked for last, as the payment service knows it. */
    static String bizOrderNo(User_orderActivity orders) throws Exception {
        // The screen keeps the number of the payment it last asked for in a private field, read
        // here by reflection. The tests pass it to Payments.markPaid to play the payment service's
        // confirmation.
        Field field = User_orderActivity.class.getDeclaredField("bizOrderNo");
        field.setAccessible(true);
        return (String) field.get(orders);
    }

    @Test
    public void anOrderIsPaidOnlyWhenThePaymentServiceConfirmsAndAnotherIsCancelled() throws Exception {
        // Each test uses its own phone number, so its orders don't mix with those of the other
        // tests sharing the server.
        Screen.loggedIn("13900200021");
        Screen.post("User_add_address", "info", "1", "username", "周宁", "phone", "13900200021", "address", "鹭江道8号",
                "province", "350000", "city", "350200", "area", "350203", "is_default", "1");
        ordered("快充数据线");
        ordered("不粘炒锅");
        MainActivity main = UserTabTest.userTab();
        UserTabTest.tap(main, R.id.order_tv);
        User_orderActivity orders = UserTabTest.next(main, User_orderActivity.class);
        List<String> shown = Screen.texts(orders);
        // Both new orders must show as waiting for payment before any payment is tried.
        assertEquals(shown.toString(), 2, Collections.frequency(shown, "等待买家付款"));

        pay(orders, "支付宝支付");
        // With no confirmation from the payment service, the screen reports the order unpaid and
        // both states stay 1.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("11", states());
        pay(orders, "微信支付");
        String paid = bizOrderNo(orders);
        // Sends the result broadcast the payment screen would send. The server hasn't been told
        // the payment was made yet, so the screen still reports it unpaid.
        orders.sendBroadcast(new Intent(WXPayEntryActivity.WX_PAY_ACTION).putExtra(WXPayEntryActivity.RESULT_PAY, 0));
        Screen.settle();
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        // Only the server's record changes between this broadcast and the last one, so the
        // different toast shows that the screen goes by the server rather than by the broadcast.
        Payments.markPaid(paid);
        orders.sendBroadcast(new Intent(WXPayEntryActivity.WX_PAY_ACTION).putExtra(WXPayEntryActivity.RESULT_PAY, 0));
        Screen.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The first listed order is now in state 2 and the other is still in state 1.
        assertEquals("21", states());
        shown = Screen.texts(orders);
        assertTrue(shown.toString(), shown.contains("买家已付款") && shown.contains("等待买家付款"));

        // Taps the first cancel label shown. The order in state 2 doesn't count as waiting for
        // payment, so this one belongs to the order still waiting.
        tap(orders.getWindow().getDecorView(), "取消订单");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The cancelled order's state becomes 6, and the paid one keeps state 2.
        assertEquals("26", states());
        shown = Screen.texts(orders);
        assertTrue(shown.toString(), !shown.contains("等待买家付款") && shown.contains("买家已付款"));
    }

    @Test
    public void aCardPaymentTakesTheBanksCodeAndIsPaidOnlyOnceTheBankConfirms() throws Exception {
        Screen.loggedIn("13900200022");
        Screen.post("User_add_address", "info", "1", "username", "吴川", "phone", "13900200022", "address", "湖滨南路1号",
                "province", "350000", "city", "350200", "area", "350203", "is_default", "1");
        // Starts binding a card, and the server answers with the transaction number that its
        // text-message code is tied to.
        String tranceNum = Screen.post("UserbindYHK", "cardNo", "6222020200220022", "phone", "13900200022", "is_type", "1",
                "validate", "", "cvv2", "").getAsJsonObject("data").get("tranceNum").getAsString();
        // Completes the binding with the code that Payments holds for that transaction number, so
        // the card appears among the payment ways.
        Screen.post("User_Bindcard", "cardNo", "6222020200220022", "tranceNum", tranceNum, "code", Payments.smsCode(tranceNum));
        ordered("快充数据线");
        MainActivity main = UserTabTest.userTab();
        UserTabTest.tap(main, R.id.order_tv);
        User_orderActivity orders = UserTabTest.next(main, User_orderActivity.class);
        // The payment way is labelled with the bound card's last four digits, 0022 from
        // 6222020200220022.
        pay(orders, "工商银行(0022)");
        String paying = bizOrderNo(orders);
        // Choosing the card opens a second dialog that shows the price and asks for the bank's
        // code.
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("¥ 19.90", ((TextView) code.findViewById(R.id.yhk_price)).getText().toString());
        // Three codes, each refused for its own reason: an empty one, a wrong one and the right
        // one before the bank confirms. The wrong code is chosen to differ from the real one: if
        // the real code is "000000", "111111" is sent, otherwise "000000".
        String[][] refused = {{"", "验证码不能为空"}, {"000000".equals(Payments.smsCode(paying)) ? "111111" : "000000", "验证码错误"},
                {Payments.smsCode(paying), "银行尚未确认付款，请稍后查询"}};
        for (String[] form : refused) {
            ((EditText) code.findViewById(R.id.yzm_code)).setText(form[0]);
            UserTabTest.tap(code.findViewById(R.id.yhk_pay));
            assertEquals(form[1], ShadowToast.getTextOfLatestToast());
        }
        // After all three refusals the only order is still in state 1.
        assertEquals("1", states());
        Payments.markPaid(paying);
        // The code field still holds the right code from the last refusal, so this tap sends the
        // same code again, now with the payment marked paid.
        UserTabTest.tap(code.findViewById(R.id.yhk_pay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.texts(orders).contains("买家已付款"));
    }
}

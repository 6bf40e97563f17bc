package com.renvirix.ft.members;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Payments;

import static org.robolectric.Shadows.shadowOf;

/** What the membership tests share: moving between screens and the state other screens would make. */
class Steps {

    /** Opens the screen that the activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Robolectric takes the intent off the queue, so each call opens the next screen started,
        // not the same one twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The setup runs create, start and resume; the settle lets the screen's loading finish
            // before it is returned.
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            Screen.settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen, finished, gives its result to the screen that started it for one. */
    static void returns(Activity screen, Activity to) {
        // The finished screen's own intent is handed back as the request it answers.
        shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screen.settle();
    }

    /** The program's start with the user tab shown. */
    static MainActivity userTab() {
        MainActivity main = StartTest.start();
        tap(main, R.id.act_main_user_rb);
        return main;
    }

    /** From the home tab: the owner page, its decoration shop, with the shop list's menu. */
    static Activity shopList(MainActivity main) {
        // Goes through the home tab first, whatever tab was shown.
        tap(main, R.id.act_main_house_rb);
        tap(main, R.id.tvOwner);
        Activity owner = next(main);
        tap(owner, R.id.tvHouseHomeDecoration);
        Activity shop = next(owner);
        RecyclerView list = shop.findViewById(R.id.mXRecyclerView);
        // A list without measure and layout binds no rows; 1000 by 3000 gives room for every row
        // to be found and tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return shop;
    }

    /** Back on the user tab from another tab: it loads the user again. */
    static void backToUserTab(MainActivity main) {
        // Switching to another tab and back is what makes the user tab load the user again.
        tap(main, R.id.act_main_shop_rb);
        tap(main, R.id.act_main_user_rb);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        Screen.settle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        Screen.settle();
    }

    /** The shown dialog that holds the view id. */
    static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Shown dialogs include ones since closed, so only one still showing counts.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** On an order screen: accepts the agreement, confirms, picks the way to pay (its row) and pays. */
    static void pay(Activity order, int way) {
        // The agreement toggle comes first; without it the confirm only toasts.
        tap(order, R.id.is_xy);
        tap(order, R.id.suer_order);
        Dialog ways = dialogWith(R.id.pay);
        RecyclerView list = ways.findViewById(R.id.mRecyclerView);
        // The same layout as the shop list, so the row at position way has a holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        tap(list.findViewHolderForAdapterPosition(way).itemView);
        tap(ways.findViewById(R.id.pay));
    }

    /** WeChat tells the app how a payment went, as WXPayEntryActivity hears it. */
    static void weChatAnswers(int errCode) {
        // The payment answer goes to a new WXPayEntryActivity each time, as WeChat would start it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        Screen.settle();
    }

    /** An opening (1 the agent's: membership, 2 the shop's) bought by WeChat pay that the payment service confirmed. */
    static void opened(String aloneid) {
        // One opening, with no coupon code.
        String order = Screen.post("userOrderSubmit", "aloneid", aloneid, "coupon_code", "", "num", "1")
                .getAsJsonObject("data").get("orderid").getAsString();
        // The same User_PAY call the wallet uses: is_type 2 pays an order with no amount, while 3
        // tops up the given amount.
        JsonObject pay = Screen.post("User_PAY", "amount", "", "eraCode", "1", "is_type", "2", "orderid", order, "bankid", "");
        // Confirms the payment as the payment service would; without it the order stays unpaid.
        Payments.markPaid(pay.getAsJsonObject("data").get("bizOrderNo").getAsString());
    }

    /** A balance topped up by WeChat pay and the pay password set, as the wallet's screens do. */
    static void balance(String yuan, String password) {
        JsonObject reply = Screen.post("User_PAY", "amount", yuan, "eraCode", "1", "is_type", "3", "orderid", "", "bankid", "");
        Payments.markPaid(reply.getAsJsonObject("data").get("bizOrderNo").getAsString());
        Screen.post("paySetupPword", "pay_password", password, "repay_password", password);
    }

    /** A debit card bound with the bank's code, as the card screens do. */
    static void card(String cardNo, String phone) {
        JsonObject apply = Screen.post("UserbindYHK", "cardNo", cardNo, "phone", phone, "is_type", "1", "validate", "", "cvv2", "");
        // The bind is two steps: the apply answers a tranceNum, and the bind needs it with the
        // bank's code sent for it.
        String tranceNum = apply.getAsJsonObject("data").get("tranceNum").getAsString();
        Screen.post("User_Bindcard", "cardNo", cardNo, "tranceNum", tranceNum, "code", Payments.smsCode(tranceNum));
    }

    /** The user's id on the server (the account number less 100000). */
    static int id(String mobile) {
        // For example, an account number of 100123 gives the id 123.
        return Screen.post("MobileFTAccount", "mobile", mobile).getAsJsonObject("data").get("ft_account").getAsInt() - 100000;
    }
}

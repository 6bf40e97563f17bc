package com.renvirix.ft.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImServer;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Payments;

import static org.robolectric.Shadows.shadowOf;

/** What the wallet's tests share: moving between screens and the state other screens would make. */
class Wallet {

    /** Opens the screen that the activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Robolectric removes the intent from its queue, so screens must be taken in the order
        // they were started. With none left, the intent is null and this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The caller's type is not checked here; a different screen throws ClassCastException
            // where the result is assigned.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            Screen.settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The program's start, the user tab, and the wallet from there. */
    static User_qbActivity open() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.act_main_user_rb).performClick();
        Screen.settle();
        main.findViewById(R.id.qb_tv).performClick();
        return next(main);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screen.settle();
    }

    /** The shown dialog that holds the view id. */
    static Dialog dialogWith(int id) {
        // The shown dialogs include ones since dismissed, hence the isShowing check; the oldest
        // match wins. None found fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The row of a list at the position, once laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Null, and so a NullPointerException, when the position has no row in the 3000-pixel
        // frame.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The logged-in user's balance, as the server keeps it. */
    static String balance() {
        return Screen.post("User_QB").getAsJsonObject("data").get("money").getAsString();
    }

    static String account(String mobile) {
        return Screen.post("MobileFTAccount", "mobile", mobile).getAsJsonObject("data").get("ft_account").getAsString();
    }

    /** A top-up by WeChat pay that the payment service confirmed. */
    static void toppedUp(String yuan) {
        JsonObject reply = Screen.post("User_PAY", "amount", yuan, "eraCode", "1", "is_type", "3", "orderid", "", "bankid", "");
        // Marked paid as the payment service would confirm it; the balance grows by yuan.
        Payments.markPaid(reply.getAsJsonObject("data").get("bizOrderNo").getAsString());
    }

    /** The pay password set, as the setting screen does (the server and the app's flag). */
    static void payPassword(String password) {
        Screen.post("paySetupPword", "pay_password", password, "repay_password", password);
        // The app keeps its own flag apart from the server, so both are set.
        SPUtils.newInstance(RuntimeEnvironment.getApplication(), "user").putInt("is_pay", 1);
    }

    /** A debit card bound with the bank's code, as the card screens do. */
    static void card(String cardNo, String phone) {
        JsonObject apply = Screen.post("UserbindYHK", "cardNo", cardNo, "phone", phone, "is_type", "1", "validate", "", "cvv2", "");
        String tranceNum = apply.getAsJsonObject("data").get("tranceNum").getAsString();
        // The bank's code is read back for the trace number that the first request returned.
        Screen.post("User_Bindcard", "cardNo", cardNo, "tranceNum", tranceNum, "code", Payments.smsCode(tranceNum));
    }

    /** The logged-in user's chat account, logged in as the login screen does. */
    static void chatLoggedIn() {
        JsonObject im = Screen.post("createUserId").getAsJsonObject("data");
        ImServer.login(im.get("accid").getAsString(), im.get("token").getAsString());
    }
}

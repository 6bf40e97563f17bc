/*
 * Tests setting, changing and resetting the pay password through the app's screens. The check
 * helper asks the server whether a password matches, and the tests expect 1 for a match and 0
 * otherwise. setTo fills in the setting screen and then gives its caller the result. change
 * reaches the change screen through the user tab's settings. Each test logs in a different mobile
 * number, so the passwords set on the shared server stay apart.
 */
package com.renvirix.ft.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.TransferAccountsActivity;
import com.renvirix.ft.activity.UserChangePayPasswordActivity;
import com.renvirix.ft.activity.User_pay_passwordActivity;
import com.renvirix.ft.activity.User_qbActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting, changing and resetting the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    private static int check(String password) {
        // This returns the server's "code" field. The tests expect 1 for the current password and
        // 0 for one that has been replaced.
        return Screen.post("verificationPword", "ypayword", password).get("code").getAsInt();
    }

    /** Types the new password twice on the setting screen; it tells its caller when it is set. */
    private static void setTo(Activity caller, String password) {
        // The setting screen must be the caller's next started activity.
        User_pay_passwordActivity set = Wallet.next(caller);
        Wallet.type(set, R.id.new_password, password);
        Wallet.type(set, R.id.reset_password, password);
        Wallet.tap(set, R.id.next);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not deliver activity results by itself. This hands the caller RESULT_OK
        // for the intent it started for a result, which is what lets the tests then find the
        // caller finishing.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    /** The change screen, from the user tab's settings. */
    private static UserChangePayPasswordActivity change() {
        MainActivity main = StartTest.start();
        Wallet.tap(main, R.id.act_main_user_rb);
        Wallet.tap(main, R.id.set_layout);
        Activity settings = Wallet.next(main);
        Wallet.tap(settings, R.id.pay_password);
        return Wallet.next(settings);
    }

    @Test
    public void theWalletAsksForAPayPasswordBeforeTransfersAndTheFormChecksBothEntries() {
        Screen.loggedIn("13900160401");
        User_qbActivity wallet = Wallet.open();
        Wallet.tap(wallet, R.id.zz_layout);
        // With no pay password set, the transfer entry first shows a dialog that leads to the
        // setting screen; this confirms it.
        Wallet.dialogWith(R.id.is_ok).findViewById(R.id.is_ok).performClick();
        User_pay_passwordActivity set = Wallet.next(wallet);
        // Each failed tap leaves the form open, so one screen shows the checks in order: an empty
        // new password, an empty repeat, a mismatch, then success.
        Wallet.tap(set, R.id.next);
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
        Wallet.type(set, R.id.new_password, "160401");
        Wallet.tap(set, R.id.next);
        assertEquals("重复密码不能为空", ShadowToast.getTextOfLatestToast());
        Wallet.type(set, R.id.reset_password, "160402");
        Wallet.tap(set, R.id.next);
        // The expected text starts with a space and must match exactly.
        assertEquals(" 密码输入不一致", ShadowToast.getTextOfLatestToast());
        Wallet.type(set, R.id.reset_password, "160401");
        Wallet.tap(set, R.id.next);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, check("160401"));

        // Now that a password is set, the same entry goes straight to the transfer screen.
        Wallet.tap(wallet, R.id.zz_layout);
        assertTrue(Wallet.next(wallet) instanceof TransferAccountsActivity);
    }

    @Test
    public void changingThePayPasswordNeedsTheCurrentOne() {
        Screen.loggedIn("13900160402");
        // This sets the password both on the server and in the app's stored flag, so the settings
        // lead to the change screen.
        Wallet.payPassword("160402");
        UserChangePayPasswordActivity change = change();
        Wallet.type(change, R.id.new_password, "999999");
        Wallet.tap(change, R.id.next);
        // A wrong current password shows a dialog instead of a toast. Its text holds two lines.
        assertEquals("支付密码错误\n请重试", ((TextView) Wallet.dialogWith(R.id.conent_tv).findViewById(R.id.conent_tv)).getText().toString());

        // The correct current password opens the setting screen, where the new password is typed.
        Wallet.type(change, R.id.new_password, "160402");
        Wallet.tap(change, R.id.next);
        setTo(change, "240216");
        assertTrue(change.isFinishing());
        assertEquals(1, check("240216"));
        // The old password no longer matches.
        assertEquals(0, check("160402"));
    }

    @Test
    public void aForgottenPayPasswordIsResetWithTheCodeSentToThePhone() {
        Screen.loggedIn("13900160403");
        Wallet.payPassword("160403");
        UserChangePayPasswordActivity change = change();
        Wallet.tap(change, R.id.tvForgetPwd);
        Activity forget = Wallet.next(change);
        assertTrue(Screen.texts(forget).contains("验证码将发送至：13900160403"));
        Wallet.tap(forget, R.id.getCode);
        // This reads the code the server sent to the phone.
        String code = Accounts.smsCode("13900160403", "9");
        // The wrong code is chosen to differ from the real one: 000001 when the real code is
        // 000000, otherwise 000000.
        Wallet.type(forget, R.id.code, code.equals("000000") ? "000001" : "000000");
        Wallet.tap(forget, R.id.next);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        Wallet.type(forget, R.id.code, code);
        Wallet.tap(forget, R.id.next);
        // Results pass back in two steps: the setting screen answers the forgot screen, and then
        // the forgot screen answers the change screen.
        setTo(forget, "304610");
        assertTrue(forget.isFinishing());
        shadowOf(change).receiveResult(shadowOf(change).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(change.isFinishing());
        assertEquals(1, check("304610"));
    }
}

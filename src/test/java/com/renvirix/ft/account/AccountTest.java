/*
 * Exercises registering, logging in, resetting and changing passwords, binding phones, sharing and
 * uploading through the real screens, against the server AppServer runs. The helpers type into
 * fields, tap and settle, and follow each recorded start by building the next activity from its
 * intent. Screen.loggedIn and Accounts set up users and read the SMS codes the server issued, with
 * one code type per flow: 1 to register, 2 to reset, 9 to bind. Each test registers its own
 * numbers, and outcomes are read from toasts, error labels, isFinishing and DensityUtil.getToken.
 */
package com.renvirix.ft.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.DemoCache;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.AccodeActivity;
import com.renvirix.ft.activity.BeforeGetCodeActivity;
import com.renvirix.ft.activity.BindPhoneActivity;
import com.renvirix.ft.activity.ForgetActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.RegistActivity;
import com.renvirix.ft.activity.SetActivity;
import com.renvirix.ft.activity.SetPasswordActivity;
import com.renvirix.ft.activity.User_rz_sfzActivity;
import com.renvirix.ft.activity.User_teamActivity;
import com.renvirix.ft.activity.User_update_passwordActivity;
import com.renvirix.ft.activity.User_update_phoneActivity;
import com.renvirix.ft.utils.DensityUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.AppServer;
import server.Accounts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering, logging in, passwords and the phone number, through the account screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Opens the next screen that the app started (asserting its class), as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the oldest recorded start off the queue, so two calls on
        // one activity return successive starts; when nothing was started it returns null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text without settling; the tap that follows does the settling.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Every tap settles, so a toast, label or started activity checked right after it already
     * reflects the server's reply to that tap.
     */
    static void tap(View view) {
        view.performClick();
        Screen.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the account number the server holds for mobile, sending whatever token the preferences
     * hold at the time.
     */
    static String ftAccount(String mobile) {
        return Screen.post("MobileFTAccount", "mobile", mobile).getAsJsonObject("data").get("ft_account").getAsString();
    }

    /** Logs in through the login screen, as the screens that need a user open it. */
    static LoginActivity logIn(String mobile, String password) {
        // A fresh login screen on each call; callers tell success from refusal by isFinishing,
        // since the screen closes only after a successful login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, mobile);
        type(login, R.id.password, password);
        tap(login, R.id.login);
        return login;
    }

    /** The registration screen that the login screen opens, with the number typed. */
    static RegistActivity registration(LoginActivity login, String mobile) {
        tap(login, R.id.register);
        RegistActivity regist = next(login, RegistActivity.class);
        type(regist, R.id.regist_phone, mobile);
        return regist;
    }

    /** Passes the check that the registration screen asks for before it sends a code. */
    static void check(RegistActivity regist) {
        // The first entry, "0", must fail with the toast; the second copies the code that the
        // check screen shows in code_tv into its input, which passes and closes it.
        tap(regist, R.id.tvFinishAuth);
        Intent check = shadowOf(regist).getNextStartedActivity();
        BeforeGetCodeActivity before = Robolectric.buildActivity(BeforeGetCodeActivity.class, check).setup().get();
        type(before, R.id.code_input, "0");
        tap(before, R.id.suer_tv);
        assertEquals("认证失败，请重新输入", ShadowToast.getTextOfLatestToast());
        type(before, R.id.code_input, text(before, R.id.code_tv));
        tap(before, R.id.suer_tv);
        assertTrue(before.isFinishing());
        // Robolectric does not carry setResult back to the caller, so the check screen's result
        // code is handed to the registration screen with the original request intent, and the
        // button's label then changes.
        shadowOf(regist).receiveResult(check, shadowOf(before).getResultCode(), null);
        assertEquals("已完成认证", text(regist, R.id.tvFinishAuth));
    }

    /** The app's main screen with the user tab shown. */
    static MainActivity userTab() {
        MainActivity main = StartTest.start();
        tap(main, R.id.act_main_user_rb);
        return main;
    }

    @Test
    public void registersWithAnSmsCodeThenLogsInAndTheUserTabShowsTheAccount() {
        // The login screen is opened from the user tab, so the same MainActivity is still there to
        // show the account after the whole flow.
        MainActivity main = userTab();
        tap(main, R.id.login_tv);
        RegistActivity regist = registration(next(main, LoginActivity.class), "13900060001");
        check(regist);
        tap(regist, R.id.getCode);
        // The code comes from the server's record for this number and type 1, which getCode has
        // just asked for.
        type(regist, R.id.code, Accounts.smsCode("13900060001", "1"));
        tap(regist, R.id.next);
        SetPasswordActivity set = next(regist, SetPasswordActivity.class);
        type(set, R.id.set_password, "abc123");
        type(set, R.id.sure_password, "abc123");
        tap(set, R.id.sure_set);
        LoginActivity login = next(set, LoginActivity.class);
        type(login, R.id.login_phone, "13900060001");
        type(login, R.id.password, "abc123");
        tap(login, R.id.login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The login has stored a non-empty token and the cached account equals the one the server
        // holds for the number.
        assertFalse(DensityUtil.getToken().isEmpty());
        String account = ftAccount("13900060001");
        assertEquals(account, DemoCache.getAccount());
        // Switching to the home tab and back shows the user tab again after the login, and only
        // then are its texts read.
        tap(main, R.id.act_main_house_rb);
        tap(main, R.id.act_main_user_rb);
        List<String> texts = Screen.texts(main);
        assertTrue(texts.contains("13900060001"));
        assertTrue(texts.contains("房田号：" + account));
    }

    @Test
    public void registrationRefusesWhatTheFormsAndTheServerRefuse() {
        // Registered up front so it can serve at the end as a number that is already taken.
        Screen.loggedIn("13900060010");
        RegistActivity regist = registration(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900060011");
        // Before check() the code request is refused with a toast, and the null smsCode shows that
        // no code was issued.
        tap(regist, R.id.getCode);
        assertEquals("请先完成认证", ShadowToast.getTextOfLatestToast());
        assertNull(Accounts.smsCode("13900060011", "1"));
        check(regist);
        // Ten digits, one short of a mobile number: the label shows the error and again no code is
        // issued.
        type(regist, R.id.regist_phone, "1390006001");
        tap(regist, R.id.getCode);
        assertEquals("您请输入的手机号有误", text(regist, R.id.regist_ts));
        assertNull(Accounts.smsCode("1390006001", "1"));
        type(regist, R.id.regist_phone, "13900060011");
        tap(regist, R.id.next);
        assertEquals("您请输入的验证码为空", text(regist, R.id.regist_ts));
        assertEquals(View.VISIBLE, regist.findViewById(R.id.error_layout).getVisibility());

        // Built directly with phone and code extras, skipping the SMS step; 000000 was never
        // issued, so the first form that passes the local checks gets the server's wrong-code
        // toast.
        Intent intent = new Intent(regist, SetPasswordActivity.class).putExtra("phone", "13900060011").putExtra("code", "000000");
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        // Each row is password, confirmation and the expected set_ts label: five characters,
        // thirteen characters, then a mismatch, which covers both ends of the allowed length and
        // the equality check.
        String[][] refused = {{"abc12", "abc12", "您请输入的密码小于6位，请重新输入"},
                {"abcdefghi1234", "abcdefghi1234", "您请输入的密码大于12位，请重新输入"},
                {"abc123", "abc124", "您请输入的密码不一致，请重新输入"}};
        for (String[] form : refused) {
            type(set, R.id.set_password, form[0]);
            type(set, R.id.sure_password, form[1]);
            tap(set, R.id.sure_set);
            assertEquals(form[2], text(set, R.id.set_ts));
        }
        // After the loop set_password still holds abc123 from the last row, so only the
        // confirmation needs retyping.
        type(set, R.id.sure_password, "abc123");
        tap(set, R.id.sure_set);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // The same intent, with its code extra, now carries the number registered above, and the
        // server answers that it is registered.
        intent.putExtra("phone", "13900060010");
        set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(set, R.id.set_password, "abc123");
        type(set, R.id.sure_password, "abc123");
        tap(set, R.id.sure_set);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginRefusesABadNumberAndAWrongPassword() {
        Screen.loggedIn("13900060020");
        // Clearing the preferences removes the token loggedIn stored, so the empty-token check at
        // the end shows that neither failed login stored one.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
        // A ten-digit number shows the error layout.
        LoginActivity login = logIn("1390006002", "123456");
        assertEquals(View.VISIBLE, login.findViewById(R.id.error_layout).getVisibility());
        // A known number with the wrong password gets the server's toast, and the screen stays
        // open.
        login = logIn("13900060020", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(DensityUtil.getToken().isEmpty());
    }

    @Test
    public void weChatSignInSignsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the WeChat button stores no token, closes nothing and starts no activity.
        tap(login, R.id.wx_login);
        assertTrue(DensityUtil.getToken().isEmpty());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetsAForgottenPasswordWithACode() {
        // Makes sure the number exists with password 123456; the reset below asks for a type 2
        // code.
        Screen.loggedIn("13900060002");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forget_password);
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.regist_phone, "13900060002");
        tap(forget, R.id.getCode);
        type(forget, R.id.code, Accounts.smsCode("13900060002", "2"));
        type(forget, R.id.password, "newpass1");
        type(forget, R.id.rset_password, "newpass1");
        tap(forget, R.id.next);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // The new password now logs in.
        assertTrue(logIn("13900060002", "newpass1").isFinishing());
    }

    @Test
    public void theResetRefusesAnUnknownNumberUnequalPasswordsAndAWrongCode() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.regist_phone, "13900060021");
        // A number with no account is refused before any code is sent.
        tap(forget, R.id.getCode);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        Screen.loggedIn("13900060022");
        type(forget, R.id.regist_phone, "13900060022");
        tap(forget, R.id.getCode);
        // The prefix makes the code wrong, but the first submit still fails on the unequal
        // passwords, which the screen checks before the code.
        type(forget, R.id.code, "x" + Accounts.smsCode("13900060022", "2"));
        type(forget, R.id.password, "newpass1");
        type(forget, R.id.rset_password, "newpass2");
        tap(forget, R.id.next);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.rset_password, "newpass1");
        tap(forget, R.id.next);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        // Neither failed reset changed the password, so 123456 still logs in.
        assertTrue(logIn("13900060022", "123456").isFinishing());
    }

    @Test
    public void changesThePasswordFromTheSettings() {
        Screen.loggedIn("13900060003");
        MainActivity main = userTab();
        tap(main, R.id.set_layout);
        SetActivity set = next(main, SetActivity.class);
        tap(set, R.id.update_password);
        User_update_passwordActivity change = next(set, User_update_passwordActivity.class);
        // Wrong old password and unequal new ones: the mismatch toast comes first, then, with the
        // repeat fixed, the server's wrong-password toast.
        type(change, R.id.login_password, "123457");
        type(change, R.id.new_password, "654321");
        type(change, R.id.reset_password, "654320");
        tap(change, R.id.next);
        assertEquals("重复密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.reset_password, "654321");
        tap(change, R.id.next);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        type(change, R.id.login_password, "123456");
        tap(change, R.id.next);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // After the change the old password fails and the new one logs in.
        assertFalse(logIn("13900060003", "123456").isFinishing());
        assertTrue(logIn("13900060003", "654321").isFinishing());
    }

    @Test
    public void changesThePhoneFromTheAccountScreen() {
        Screen.loggedIn("13900060004");
        MainActivity main = userTab();
        tap(main, R.id.set_layout);
        SetActivity set = next(main, SetActivity.class);
        tap(set, R.id.zhaq_layout);
        AccodeActivity accode = next(set, AccodeActivity.class);
        // The account screen shows the logged-in number and the account number the server holds
        // for it.
        assertEquals("13900060004", text(accode, R.id.phone_tv));
        assertEquals(ftAccount("13900060004"), text(accode, R.id.ft_zh));
        tap(accode, R.id.update_phone);
        User_update_phoneActivity phone = next(accode, User_update_phoneActivity.class);
        assertEquals("当前手机号：13900060004", text(phone, R.id.phone_tv));
        type(phone, R.id.new_phone, "13900060005");
        tap(phone, R.id.getCode);
        // Codes for a phone change are issued under type 9 to the new number.
        type(phone, R.id.code, Accounts.smsCode("13900060005", "9"));
        tap(phone, R.id.suer_tv);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isFinishing());
        // The same account now logs in with the new number and its old password, while the old
        // number no longer logs in.
        assertTrue(logIn("13900060005", "123456").isFinishing());
        assertFalse(logIn("13900060004", "123456").isFinishing());
    }

    @Test
    public void bindsAPhoneAndRefusesATakenOneOrAWrongCode() {
        // 13900060030 is registered only to be a taken number; 13900060006 logs in second, so its
        // token is the one the bind screen uses.
        Screen.loggedIn("13900060030");
        Screen.loggedIn("13900060006");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Ten digits fail the screen's own check before any request.
        type(bind, R.id.bind_phone, "1390006003");
        tap(bind, R.id.getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_phone, "13900060030");
        tap(bind, R.id.getCode);
        type(bind, R.id.code, Accounts.smsCode("13900060030", "9"));
        tap(bind, R.id.suer_tv);
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_phone, "13900060007");
        tap(bind, R.id.getCode);
        // An empty code gets the screen's own toast, then a wrong one gets the server's, and the
        // screen stays open through both.
        type(bind, R.id.code, "");
        tap(bind, R.id.suer_tv);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.code, "x");
        tap(bind, R.id.suer_tv);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        type(bind, R.id.code, Accounts.smsCode("13900060007", "9"));
        tap(bind, R.id.suer_tv);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // The bind moved the logged-in account to 13900060007, which now logs in with that
        // account's password 123456.
        assertTrue(logIn("13900060007", "123456").isFinishing());
    }

    @Test
    public void sharesTheInvitationThroughTheShareSheet() {
        Screen.loggedIn("13900060008");
        MainActivity main = userTab();
        tap(main, R.id.team_tv);
        User_teamActivity team = next(main, User_teamActivity.class);
        tap(team, R.id.team_yq);
        // The invite opens a dialog, and its share button starts a chooser that wraps the send
        // intent; the shared text must hold the greeting and a link carrying the sharer's number.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wx_fx));
        Intent chooser = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("房田欢迎您的加入"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("invite?rec_phone=13900060008"));
    }

    @Test
    public void uploadsAPictureToTheStoreTheServersCredentialsName() throws Exception {
        Screen.loggedIn("13900060009");
        User_rz_sfzActivity sfz = Robolectric.buildActivity(User_rz_sfzActivity.class).setup().get();
        Screen.settle();
        tap(sfz, R.id.zm_img);
        Intent pick = shadowOf(sfz).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG made in memory; its bytes are what the content resolver serves for the
        // picked Uri and what the store must hand back.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/6006");
        shadowOf(sfz.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        // Delivers the picker's result as the system would, with the picked Uri as data; settle
        // then lets the upload finish.
        shadowOf(sfz).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Screen.settle();
        assertEquals(View.GONE, sfz.findViewById(R.id.zm_sc_img).getVisibility());
        // idCard_just is private, so reflection reads the address the screen keeps for the
        // uploaded front picture.
        Field uploaded = User_rz_sfzActivity.class.getDeclaredField("idCard_just");
        uploaded.setAccessible(true);
        String url = (String) uploaded.get(sfz);
        // The address lies under the server's oss path for ID cards and ends with the picked
        // document's last Uri segment, 6006; a GET on it must return the same bytes.
        assertTrue(url, url.startsWith(AppServer.base() + "oss/ft/Android/Id_card/") && url.endsWith("_6006"));
        Request get = new Request.Builder().url(url).build();
        try (Response stored = new OkHttpClient().newCall(get).execute()) {
            assertArrayEquals(bytes, stored.body().bytes());
        }
    }
}

/*
 * Tests the settings screen opened from the user tab: which screen each row starts, the about
 * page, the customer-service phone call, the update check and logging out. settings() taps the
 * tab's settings row and opens the started SetActivity with UserTabTest.next. dialogText() reads a
 * view of the latest dialog. The update test changes the server's version for a time and restores
 * it in a finally block, so other tests see the old value. The logout test logs in through the
 * login screen, checks that a listing's chat button works, logs out, and then checks the device's
 * session, the chat account, the server's answer to the old token and the chat button again.
 */
package com.renvirix.ft.user;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.ImServer;
import com.renvirix.DemoCache;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.Bz_and_fkActivity;
import com.renvirix.ft.activity.GyftActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MyAddress2Activity;
import com.renvirix.ft.activity.SetActivity;
import com.renvirix.ft.activity.TwoRoomXQActivity;
import com.renvirix.ft.activity.User_messageActivity;
import com.renvirix.ft.activity.User_pay_passwordActivity;
import com.renvirix.ft.utils.DensityUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

import static com.renvirix.ft.user.UserTabTest.next;
import static com.renvirix.ft.user.UserTabTest.tap;
import static com.renvirix.ft.user.UserTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings opened from the user tab: their rows, the about page, customer service, updates and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        // Runs once before this class's tests, because the screens read and write this server's
        // data.
        Screen.startServer();
    }

    static SetActivity settings(MainActivity main) {
        // Depends on the tab already showing, as userTab() leaves it.
        tap(main, R.id.set_layout);
        return next(main, SetActivity.class);
    }

    /** The text that the shown dialog's view id holds. */
    static String dialogText(int id) {
        // Only the latest dialog is searched, so the call must follow the tap that opened it.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theRowsOpenTheirScreensTheAboutPageCustomerServiceAndUpdates() {
        Screen.loggedIn("13900200011");
        SetActivity set = settings(UserTabTest.userTab());
        Object[][] rows = {{R.id.message_layout, User_messageActivity.class}, {R.id.pay_password, User_pay_passwordActivity.class},
                {R.id.bz_and_fk_layout, Bz_and_fkActivity.class}, {R.id.address_layout, MyAddress2Activity.class}};
        // getNextStartedActivity removes the intent it returns, so each row's check sees only what
        // that row started, without opening the screen.
        for (Object[] row : rows) {
            tap(set, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        }
        tap(set, R.id.gyft_layout);
        GyftActivity about = next(set, GyftActivity.class);
        assertEquals("当前版本：V1.0", text(about, R.id.version_tv));
        tap(about, R.id.back);
        assertTrue(about.isFinishing());

        tap(set, R.id.link_layout);
        assertEquals("(0000)5550123", dialogText(R.id.conent_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.is_ok).performClick();
        Intent dial = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00005550123", dial.getDataString());

        tap(set, R.id.update_layout);
        // With the server's version left as it is, the check only toasts that the app is up to
        // date, and no dialog is asserted.
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        String current = Accounts.version;
        try {
            // A different server version makes the same tap offer an update. The finally block
            // puts the old value back even if an assertion fails.
            Accounts.version = "1.1";
            tap(set, R.id.update_layout);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本，建议更新", dialogText(R.id.conent_tv));
            assertEquals("立即更新", dialogText(R.id.is_ok));
            offer.findViewById(R.id.is_ok).performClick();
            Screen.settle();
            assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());
            // Accepting the offer starts the download and closes the dialog.
            assertTrue(!offer.isShowing());
        } finally {
            Accounts.version = current;
        }
    }

    @Test
    public void loggingOutEndsTheSessionTheChatAndTheTabsUser() {
        // The main screen is built before this user logs in, so the tab's user shown after the
        // logout comes from the reload done by back().
        MainActivity main = UserTabTest.userTab();
        Screen.loggedIn("13900200012");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13900200012");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        // A finished login screen means the login went through. The token saved then is kept to be
        // tried again after logout.
        tap(login, R.id.login);
        assertTrue(login.isFinishing());
        String token = DensityUtil.getToken();
        // Finds the listing by its name in city 350200 and opens its detail screen with that id.
        String house = Screen.post("Room_esf_List", "city", "350200", "search_name", "白鹭苑 精装两房")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        Intent listing = new Intent(RuntimeEnvironment.getApplication(), TwoRoomXQActivity.class).putExtra("house_id", house);
        TwoRoomXQActivity detail = Robolectric.buildActivity(TwoRoomXQActivity.class, listing).setup().get();
        Screen.settle();
        tap(detail, R.id.hh_tv);
        // While logged in, the chat button on the listing leads somewhere other than the login
        // screen.
        assertNotEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        UserTabTest.back(main);
        SetActivity set = settings(main);
        // Logging out closes settings and clears the device token and both the app's and the
        // chat's accounts.
        tap(set, R.id.loge_out);
        assertTrue(set.isFinishing());
        assertEquals("", DensityUtil.getToken());
        assertNull(DemoCache.getAccount());
        assertNull(ImServer.account());
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        // Puts the old token back on the device, so the next request checks the server's session
        // and not just the device's.
        user.edit().putString("token", token).commit();
        // The server must answer the old token with code 555 and not the profile.
        assertEquals(555, Screen.post("UserXQ").get("code").getAsInt());
        // Clears the stored values again, so no user is left logged in on the device for the test
        // that follows.
        user.edit().clear().commit();

        // Reloads the tab, which then shows the login prompt instead of the user's area.
        UserTabTest.back(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.log_yes).getVisibility());
        // The same chat button, now without a session, starts the login screen.
        tap(detail, R.id.hh_tv);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests the user tab of the main screen and offers the helpers that the other user and order tests
 * import. userTab() starts the program and switches to the tab. tap() clicks a view and then waits
 * with Screen.settle. next() takes the intent a screen started last, checks its class and builds
 * that screen from it. back() pauses and resumes the main screen the way returning to it would, so
 * the tab loads the user again. The tests check the tab's user and row targets, the profile form
 * saving to the server, and the profile page's counts and avatar upload.
 */
package com.renvirix.ft.user;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.AgentXQActivity;
import com.renvirix.ft.activity.CouponCenterActivity;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.FunctionImprovingActivity;
import com.renvirix.ft.activity.Fb_xqActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.PolymerizationPayActivity;
import com.renvirix.ft.activity.SetActivity;
import com.renvirix.ft.activity.ShopXQActivity;
import com.renvirix.ft.activity.User_RZActivity;
import com.renvirix.ft.activity.User_ewmActivity;
import com.renvirix.ft.activity.User_fbActivity;
import com.renvirix.ft.activity.User_gzActivity;
import com.renvirix.ft.activity.User_hyActivity;
import com.renvirix.ft.activity.User_mdxxActivity;
import com.renvirix.ft.activity.User_my_khActivity;
import com.renvirix.ft.activity.User_orderActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.activity.User_room_dlActivity;
import com.renvirix.ft.activity.User_scActivity;
import com.renvirix.ft.activity.User_teamActivity;
import com.renvirix.ft.activity.User_wdyyActivity;
import com.renvirix.ft.activity.User_xxActivity;
import com.renvirix.ft.activity.User_yyglActivity;
import com.renvirix.ft.activity.User_zlActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user tab: the logged-in user, the badges of what the user has, the rows, the profile and its page. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    @BeforeClass
    public static void server() {
        // Runs once before this class's tests, because both the tab and profile() read this
        // server's data.
        Screen.startServer();
    }

    /** The program's start with the user tab shown. */
    static MainActivity userTab() {
        // Taps the bottom tab, because the main screen may start on another tab.
        MainActivity main = StartTest.start();
        tap(main, R.id.act_main_user_rb);
        return main;
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        // Each tap waits for the work it starts, so the next line can assert its result.
        Screen.settle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Back on the main screen after the screen opened from it closed: it resumes, and the tab loads the user again. */
    static void back(MainActivity main) {
        // Pause before resume is needed for the activity's lifecycle to accept the resume and run
        // the tab's reload.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnResume(main);
        Screen.settle();
    }

    /** The screen that the activity started last (asserting its class), opened as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Removes the intent it returns, so a second next() call on the same screen needs a new
        // start in between.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the real intent, so the screen sees any
        // extras the caller put there.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        Screen.settle();
        return screen;
    }

    /** The profile fields of the logged-in user, as the server holds them. */
    static JsonObject profile() {
        // Posts with the current session, so it describes whichever user Screen.loggedIn set last.
        return Screen.post("UserXQ").getAsJsonObject("data");
    }

    @Test
    public void theTabShowsTheUserAndEachRowOpensItsScreen() {
        Screen.loggedIn("13900200001");
        MainActivity main = userTab();
        List<String> texts = Screen.texts(main);
        // The tab shows the phone number and the account number the server gave, with its label in
        // front.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("13900200001", "房田号：" + profile().get("ft_account").getAsString())));
        // The login prompt is hidden while a user is logged in.
        assertEquals(View.GONE, main.findViewById(R.id.login_tv).getVisibility());
        // Pairs each of the 27 tapped ids with the screen it must start. Four features open the
        // same FunctionImprovingActivity screen.
        Object[][] rows = {{R.id.qb_tv, User_qbActivity.class}, {R.id.order_tv, User_orderActivity.class},
                {R.id.team_tv, User_teamActivity.class}, {R.id.hy_tv, User_hyActivity.class},
                {R.id.kdzd_layout, CouponCenterActivity.class}, {R.id.fbxq_layout, Fb_xqActivity.class},
                {R.id.fbzs_layout, FbActivity.class}, {R.id.fb_tv, User_fbActivity.class}, {R.id.rz_tv, User_RZActivity.class},
                {R.id.yy_tv, User_wdyyActivity.class}, {R.id.gz_tv, User_gzActivity.class}, {R.id.sc_tv, User_scActivity.class},
                {R.id.dp_tv, AgentXQActivity.class}, {R.id.kh_tv, User_my_khActivity.class},
                {R.id.yygl_tv, User_yyglActivity.class}, {R.id.dl_tv, User_room_dlActivity.class},
                {R.id.mdxx_tv, User_mdxxActivity.class}, {R.id.set_layout, SetActivity.class},
                {R.id.user_xx, User_zlActivity.class}, {R.id.user_layout, User_xxActivity.class},
                {R.id.my_ewm, User_ewmActivity.class}, {R.id.dzdp, ShopXQActivity.class},
                {R.id.lljl, PolymerizationPayActivity.class}, {R.id.dzdd, FunctionImprovingActivity.class},
                {R.id.dzsp, FunctionImprovingActivity.class}, {R.id.hdgl, FunctionImprovingActivity.class},
                {R.id.yxtg, FunctionImprovingActivity.class}};
        // Taps every row on the same main screen without opening the started screens, and
        // getNextStartedActivity returns null if a row starts none.
        for (Object[] row : rows) {
            tap(main, (Integer) row[0]);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void theProfileFormSavesWhatTheTabThenShows() {
        Screen.loggedIn("13900200002");
        MainActivity main = userTab();
        tap(main, R.id.user_xx);
        User_zlActivity form = next(main, User_zlActivity.class);
        assertEquals("13900200002", text(form, R.id.mobile_tv));
        // A new account's nickname starts as its phone number.
        assertEquals("13900200002", text(form, R.id.nickname_input));
        // A nickname of only a space is refused, and the server's nickname stays as it was.
        type(form, R.id.nickname_input, " ");
        tap(form, R.id.save_tv);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("13900200002", profile().get("nickname").getAsString());

        type(form, R.id.nickname_input, "林小满");
        tap(form, R.id.sex_woman);
        type(form, R.id.email_input, "xm@example.com");
        type(form, R.id.position_input, "店长");
        tap(form, R.id.save_tv);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject saved = profile();
        // The server stores the woman choice as sex 2.
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("xm@example.com", saved.get("email").getAsString());
        assertEquals("店长", saved.get("position").getAsString());

        // The tab shows the new nickname only after its reload, so back() must come first.
        back(main);
        assertEquals("林小满", text(main, R.id.user_name));
        tap(main, R.id.user_xx);
        form = next(main, User_zlActivity.class);
        assertEquals("林小满", text(form, R.id.nickname_input));
        assertEquals("店长", text(form, R.id.position_input));
        // Reopening the form loads the saved values, including the checked radio button.
        assertEquals(R.id.sex_woman, form.<android.widget.RadioGroup>findViewById(R.id.sex_group).getCheckedRadioButtonId());
    }

    @Test
    public void theHeaderOpensTheProfilePageWithItsCountsWhereANewAvatarIsUploaded() throws Exception {
        Screen.loggedIn("13900200003");
        // Follows two items with type 2, so the page's following count is 2 and the other two
        // counts stay 0.
        Screen.post("Room_gz", "type", "2", "followid", "900001");
        Screen.post("Room_gz", "type", "2", "followid", "900002");
        MainActivity main = userTab();
        tap(main, R.id.user_layout);
        User_xxActivity page = next(main, User_xxActivity.class);
        String account = profile().get("ft_account").getAsString();
        assertEquals("13900200003", text(page, R.id.name));
        assertEquals("房田号：" + account, text(page, R.id.ft_zh));
        assertEquals(Arrays.asList("2", "0", "0"), Arrays.asList(text(page, R.id.gz_tv), text(page, R.id.fs_tv), text(page, R.id.zan_tv)));

        tap(page, R.id.user_tx);
        // Tapping the avatar asks the system for a picked item, and the test answers that request
        // itself below.
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Builds a real 8 by 8 PNG, so the uploaded bytes can be compared with what the server
        // stores.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/2003");
        // Makes the content resolver return those bytes for the picked address, so the screen
        // reads a file that no device holds.
        shadowOf(page.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        // Hands back the pick result as the system would, which starts the upload.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Screen.settle();
        // The progress layout is gone once the upload has finished.
        assertEquals(View.GONE, page.findViewById(R.id.progres_layout).getVisibility());
        String avatar = profile().get("headimgurl").getAsString();
        // The stored name ends with the picked document's id: the address ends in /2003, so the
        // name ends in _2003 after a 36-character id of hex digits and dashes.
        assertTrue(avatar, avatar.matches(".*/Android/BusImg/[0-9a-f-]{36}_2003"));
        // Downloads the new avatar address and checks that the bytes match the picked image
        // exactly.
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(bytes, stored.body().bytes());
        }

        tap(page, R.id.zl_layout);
        assertEquals(User_zlActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}

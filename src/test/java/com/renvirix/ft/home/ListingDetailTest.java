/*
 * Opens a second-hand listing's detail the way the lists do, through the house_id extra, after
 * looking up the id with Room_esf_List using the title as search_name in city 350200. Each tap on
 * the detail is followed by reading the intent it started. Where needed, the target activity is
 * built from that intent, so each screen is checked as the detail launches it. Login is set with
 * Screen.loggedIn and cleared with DemoCache.setAccount(null).
 */
package com.renvirix.ft.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.netease.nim.uikit.business.session.SessionActivity;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.renvirix.DemoCache;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.AgentXQActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.TwoRoomXQActivity;
import com.renvirix.ft.activity.VideoPlayActivity;
import com.renvirix.ft.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A second-hand listing's detail (TwoRoomXQActivity) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ListingDetailTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The id of the 厦门 listing with this title. */
    private static String id(String title) {
        // Takes the id of the first row in the data array inside data. This throws if nothing
        // matches, so every title passed in must be one the server holds for 350200.
        return Screen.post("Room_esf_List", "city", "350200", "search_name", title)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The detail as the lists open it. */
    private static TwoRoomXQActivity detail(String houseId) {
        TwoRoomXQActivity detail = Robolectric.buildActivity(TwoRoomXQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TwoRoomXQActivity.class).putExtra("house_id", houseId)).setup().get();
        // Settles after setup so the checks see what the detail fills in once it has been created.
        Screen.settle();
        return detail;
    }

    private static Intent tap(TwoRoomXQActivity detail, int id) {
        detail.findViewById(id).performClick();
        Screen.settle();
        // Returns the intent the tap started, or null if it started nothing.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void showsBannerFactsAgentAndTheMapWithWhatIsNearby() {
        TwoRoomXQActivity detail = detail(id("白鹭苑 精装两房"));
        List<String> texts = Screen.texts(detail);
        // The message prints every collected text on failure. The last four entries are the
        // nearby-place counts that the next test compares across listings.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1/2", "白鹭苑 精装两房 近湖滨,南", "320万", "2室1厅1卫", "78m²",
                "总首付96万，月供11888元", "思明区湖滨南路188号", "陈静", "业主诚心出售，随时可以看房",
                "公交(3)", "地铁(2)", "教育(2)", "医院(2)")));
        MapView map = detail.findViewById(R.id.bmapView);
        // Both the map centre and the first overlay marker are checked to within 1e-9, so the
        // listing's coordinates must arrive unchanged.
        assertEquals(24.4805, map.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(118.0890, ((MarkerOptions) map.getMap().getOverlays().get(0)).getPosition().longitude, 1e-9);
    }

    @Test
    public void theNearbySearchCountsOnlyPlacesWithinOneKilometre() {
        List<String> texts = Screen.texts(detail(id("筼筜花园 湖景三房")));
        // Each listing gets its own counts. 筼筜花园 has 地铁(1) where 白鹭苑 has 地铁(2), and 五缘湾花园 has 0 in
        // all four.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("公交(3)", "地铁(1)", "教育(2)", "医院(2)")));
        TwoRoomXQActivity far = detail(id("五缘湾花园 海景四房"));
        assertTrue(Screen.texts(far).containsAll(Arrays.asList("公交(0)", "地铁(0)", "教育(0)", "医院(0)")));
        // For this listing, btn3 and btn4, the buttons that open the video and the VR page in the
        // last test, are hidden.
        assertEquals(View.GONE, far.findViewById(R.id.btn3).getVisibility());
        assertEquals(View.GONE, far.findViewById(R.id.btn4).getVisibility());
    }

    @Test
    public void collectingNeedsALoginAndFollowingTheAgentWorksFromTheAgentCard() {
        String houseId = id("白鹭苑 精装两房");
        TwoRoomXQActivity detail = detail(houseId);
        // With no one logged in, the collect button starts LoginActivity and shows the 请先登录 toast.
        assertEquals(LoginActivity.class.getName(), tap(detail, R.id.sc_tv).getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        Screen.loggedIn("13900070002");
        // The detail is built again after the login so that it is created with the logged-in
        // state.
        detail = detail(houseId);
        TextView collect = detail.findViewById(R.id.sc_tv);
        // Collecting toggles. The first tap shows 已收藏 and adds the listing to the type 3
        // collection list on the server, and the second tap shows 收藏 again.
        tap(detail, R.id.sc_tv);
        assertEquals("已收藏", collect.getText().toString());
        assertTrue(Screen.post("CollectionGetDataList", "type", "3").toString().contains("白鹭苑 精装两房 近湖滨"));
        tap(detail, R.id.sc_tv);
        assertEquals("收藏", collect.getText().toString());

        Intent agentCard = tap(detail, R.id.llAgentXQ);
        // The agent card passes the agent's user id as the id extra. Following is then confirmed
        // on the server through is_follow in agentDetail.
        assertEquals("900004", agentCard.getStringExtra("id"));
        AgentXQActivity agent = Robolectric.buildActivity(AgentXQActivity.class, agentCard).setup().get();
        Screen.settle();
        assertTrue(Screen.texts(agent).contains("陈静"));
        agent.findViewById(R.id.llFollew).performClick();
        Screen.settle();
        assertTrue(agent.<CheckBox>findViewById(R.id.tvFollew).isChecked());
        assertEquals(1, Screen.post("agentDetail", "user_id", "900004").getAsJsonObject("data").get("is_follow").getAsInt());
    }

    @Test
    public void opensTheVideoTheVrTourAndAChatWithTheAgent() {
        TwoRoomXQActivity detail = detail(id("白鹭苑 精装两房"));
        // Only the URL endings are checked, so the host part that the server supplies does not
        // matter.
        Intent video = tap(detail, R.id.btn3);
        VideoView player = Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get().findViewById(R.id.video_view);
        assertTrue(shadowOf(player).getVideoURIString().endsWith("/oss/ft/esf5.mp4"));
        Intent vr = tap(detail, R.id.btn4);
        WebView web = Robolectric.buildActivity(WebViewActivity.class, vr).setup().get().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/oss/ft/esf5vr.html"));

        // Clearing the cached account sends the chat button to login even though this test class
        // logged users in earlier.
        DemoCache.setAccount(null);
        Intent login = tap(detail, R.id.hh_tv);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login state is set before the form is filled with the same phone and submitted.
        Screen.loggedIn("13900070003");
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginScreen.<EditText>findViewById(R.id.login_phone).setText("13900070003");
        loginScreen.<EditText>findViewById(R.id.password).setText("123456");
        loginScreen.findViewById(R.id.login).performClick();
        Screen.settle();
        // After the login, the same chat button starts a session titled with the agent's name. The
        // text sent there must reach the P2P session with account 1000004.
        Intent chat = tap(detail, R.id.hh_tv);
        SessionActivity session = Robolectric.buildActivity(SessionActivity.class, chat).setup().get();
        assertEquals("陈静", session.getTitle().toString());
        Rows.first(session.getWindow().getDecorView(), EditText.class).setText("你好，想看这套房");
        Rows.tap(session.getWindow().getDecorView(), "发送");
        assertEquals("你好，想看这套房", ImServer.session("1000004", SessionTypeEnum.P2P).get(0).getContent());
    }
}

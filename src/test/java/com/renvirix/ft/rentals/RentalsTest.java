/*
 * Robolectric tests of the rental screens, run on a 360 by 640 dp screen against a server started
 * once for the class. Most tests publish rentals straight through addRentalHouse with publish,
 * open a screen by tapping, and compare the titles the screen holds with what the server's
 * rentalHouseList returns for the same query. The list tests page by pulling the refresh view up,
 * and the filter tests tap rows in drop-down windows. Detail tests check room rows, nearby place
 * counts, collecting and following an agent. After each test, the user's published rentals are
 * taken down through MyRelease and shelf, so that later tests see the seeded lists.
 */
package com.renvirix.ft.rentals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.AgentXQActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.RentingActivity;
import com.renvirix.ft.activity.RentingCZ_xq_nameActivity;
import com.renvirix.ft.activity.RentingHZXQActivity;
import com.renvirix.ft.activity.Renting_CZActivity;
import com.renvirix.ft.activity.Renting_LDActivity;
import com.renvirix.ft.activity.RoomSearchActivity;
import com.renvirix.ft.activity.ZuRoom_ejActivity;
import com.renvirix.ft.adapter.Room_TJAdapter;
import com.renvirix.ft.bean.room.Room_infoBean;
import com.renvirix.ft.bean.room.Zu_Room_TJBean;
import com.renvirix.ft.fragment.HouseFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rentals: their lists with paging and filters, the keyword search, a rental's detail and the home tab's recommendations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RentalsTest {

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Takes down the rentals that the test's user published, so that the tests that follow find the lists as seeded. */
    @After
    public void takeDown() {
        // Reads the logged-in user's rentals, as type 2 of MyRelease, page by page. The loop stops
        // at the first reply whose code is not 1 or whose page is empty.
        List<String> mine = new ArrayList<>();
        for (int page = 1; ; page++) {
            JsonObject reply = Screen.post("MyRelease", "type", "2", "page", "" + page);
            if (reply.get("code").getAsInt() != 1 || reply.getAsJsonObject("data").getAsJsonArray("data").size() == 0) {
                break;
            }
            for (JsonElement row : reply.getAsJsonObject("data").getAsJsonArray("data")) {
                // Only rows with status 1 are collected for taking down.
                if (row.getAsJsonObject().get("status").getAsInt() == 1) {
                    mine.add(row.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        // Ids are gathered over all pages first and taken down afterwards, so the paging runs over
        // a list that does not change under it.
        for (String id : mine) {
            Screen.post("shelf", "type", "2", "house_id", id);
        }
    }

    @Test
    public void theRentalsScreenListsTheCitysRentalsAndPagesThem() {
        // StartTest.start gives the main screen; the login that follows applies to every post the
        // test makes after it.
        MainActivity main = StartTest.start();
        Screen.loggedIn("13900080001");
        // Rentals are published into the first district of the current city, using the city_id
        // from getCity.
        String district = district(0);
        // Eleven rentals are one more than the first page holds, so page 2 has at least one row to
        // append.
        for (int i = 0; i < 11; i++) {
            publish("rental_type", "1", "area", district, "title", "翻页整租" + i, "price", "" + (3000 + i), "room", "2");
        }
        RentingActivity renting = open(main, R.id.tvRenting);
        // The screen asks for whole and shared rentals together, as rental_type "1,2", so the
        // expected titles use the same query.
        List<String> expected = titles(list("page", "1", "rental_type", "1,2"));
        assertEquals(10, expected.size());
        assertEquals(expected, shown(renting, R.id.rcl_query));
        // The title is also on screen, not only in the adapter's data.
        assertTrue(Screen.texts(renting).contains(expected.get(0)));

        ScrollView scroll = renting.findViewById(R.id.scrollview);
        // Scrolls the content to its bottom first; the pull-up asks for the next page when the
        // list is at its end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pullUp(renting.findViewById(R.id.refreshView));
        // The next page is appended to the first: 10 titles followed by those of page 2.
        expected.addAll(titles(list("page", "2", "rental_type", "1,2")));
        assertEquals(expected, shown(renting, R.id.rcl_query));
    }

    @Test
    public void theFiltersAndTheOrderNarrowAndSortTheRentals() {
        MainActivity main = StartTest.start();
        Screen.loggedIn("13900080002");
        String district = district(1);
        // A shared rental at 300 and a whole one at 800 in the same district, so the type filter
        // can keep one and drop the other.
        publish("rental_type", "2", "area", district, "title", "筛选合租", "price", "300", "room", "3");
        publish("rental_type", "1", "area", district, "title", "筛选整租", "price", "800", "room", "3");
        RentingActivity renting = open(main, R.id.tvRenting);

        View popup = popup(renting, R.id.query_screening);
        // Taps the "合租" row of the type list by its tv view; then sx_sure applies the filter.
        tap(popup.findViewById(R.id.rlv_lx), "合租", R.id.tv);
        popup.findViewById(R.id.sx_sure).performClick();
        // settle lets the list request answer before the rows are read.
        Screen.settle();
        List<String> shared = shown(renting, R.id.rcl_query);
        assertEquals(titles(list("page", "1", "rental_type", "2")), shared);
        assertTrue(shared.contains("筛选合租") && !shared.contains("筛选整租"));

        popup = popup(renting, R.id.query_area);
        // The region name at index 1 of getCity is that of district(1), where both rentals were
        // published.
        String name = Screen.post("getCity", "city", HouseFragment.cityCode).getAsJsonArray("data").get(1).getAsJsonObject().get("name").getAsString();
        tap(popup.findViewById(R.id.region_rvy), name, R.id.region_main);
        // Picking a region shows its sub-list of areas.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.region_xq_rvy).getVisibility());
        popup.findViewById(R.id.city_sure).performClick();
        Screen.settle();
        // Filters add up: the query keeps rental_type 2 and adds the district.
        assertEquals(titles(list("page", "1", "rental_type", "2", "area", district)), shown(renting, R.id.rcl_query));
        assertTrue(shown(renting, R.id.rcl_query).contains("筛选合租"));

        popup = popup(renting, R.id.query_sort);
        // low_tv sorts by rising price.
        popup.findViewById(R.id.low_tv).performClick();
        Screen.settle();
        List<Integer> prices = new ArrayList<>();
        // rows gives the adapter's data; each price is parsed as a whole number to compare in
        // numeric order.
        for (Zu_Room_TJBean.DataBeanX.DataBean row : rows(renting, R.id.rcl_query)) {
            prices.add(Integer.parseInt(row.getPrice()));
        }
        List<Integer> ascending = new ArrayList<>(prices);
        Collections.sort(ascending);
        assertEquals(ascending, prices);
        // At 300, "筛选合租" is expected to be the cheapest shared rental of the district and so to
        // come first.
        assertEquals("筛选合租", shown(renting, R.id.rcl_query).get(0));
    }

    @Test
    public void theWholeSharedAndOneRoomEntriesListTheirRentalsAndPage() {
        MainActivity main = StartTest.start();
        Screen.loggedIn("13900080003");
        // Eleven shared one-room rentals, enough for shared rentals to have a second page.
        for (int i = 0; i < 11; i++) {
            publish("rental_type", "2", "area", district(0), "title", "合租单间" + i, "price", "" + (1000 + i), "room", "1");
        }
        RentingActivity renting = open(main, R.id.tvRenting);

        // btn_zslp opens the shared rentals, listed as rental_type 2.
        ZuRoom_ejActivity shared = open(renting, R.id.btn_zslp);
        List<String> expected = titles(list("page", "1", "rental_type", "2"));
        assertEquals(expected, shown(shared, R.id.xq_ryv));
        assertTrue(Screen.texts(shared).contains(expected.get(0)));
        RecyclerView list = shared.findViewById(R.id.xq_ryv);
        // Scrolls to the last row so that the pull-up below loads the next page.
        list.scrollToPosition(expected.size() - 1);
        Screen.settle();
        pullUp(shared.findViewById(R.id.refreshView));
        expected.addAll(titles(list("page", "2", "rental_type", "2")));
        assertEquals(expected, shown(shared, R.id.xq_ryv));

        // btn_qblp opens the whole rentals, listed as rental_type 1, so no shared title of this
        // test appears there.
        ZuRoom_ejActivity whole = open(renting, R.id.btn_qblp);
        assertEquals(titles(list("page", "1", "rental_type", "1")), shown(whole, R.id.xq_ryv));
        assertFalse(shown(whole, R.id.xq_ryv).contains("合租单间0"));

        // btn_jxlj lists by room_type 1, and each of its rows has a room count of "1".
        ZuRoom_ejActivity oneRoom = open(renting, R.id.btn_jxlj);
        assertEquals(titles(list("page", "1", "room_type", "1")), shown(oneRoom, R.id.xq_ryv));
        for (Zu_Room_TJBean.DataBeanX.DataBean row : rows(oneRoom, R.id.xq_ryv)) {
            assertEquals("1", row.getRoom());
        }
    }

    @Test
    public void aKeywordSearchListsTheRentalsThatMatchAndIsRemembered() {
        MainActivity main = StartTest.start();
        Screen.loggedIn("13900080004");
        publish("rental_type", "1", "area", district(0), "title", "关键字两室", "price", "5000", "room", "2");
        RentingActivity renting = open(main, R.id.tvRenting);

        RoomSearchActivity search = open(renting, R.id.btn_query);
        EditText word = search.findViewById(R.id.etKeyWord);
        word.setText("关键字");
        // The keyboard's search action runs the search, which starts the results screen.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // start builds the screen that the search action started.
        ZuRoom_ejActivity found = start(search);
        assertEquals(Collections.singletonList("关键字两室"), shown(found, R.id.xq_ryv));

        // The results screen has its own keyword box, filled with the word that was searched.
        EditText again = found.findViewById(R.id.etKeyWord);
        assertEquals("关键字", again.getText().toString());
        again.setText("没有这样的房源");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.settle();
        // A search with no match shows the empty text "暂无数据" and drops the earlier row.
        assertTrue(Screen.texts(found).contains("暂无数据"));
        assertFalse(Screen.texts(found).contains("关键字两室"));

        // Reopening the search screen shows both words searched before.
        search = open(renting, R.id.btn_query);
        List<String> words = Screen.texts(search);
        // The texts found are the failure message, so a failing run shows what was listed.
        assertTrue(words.toString(), words.contains("关键字") && words.contains("没有这样的房源"));
    }

    @Test
    public void aSharedRentalsDetailShowsItsRoomsAndIsCollected() {
        MainActivity main = StartTest.start();
        Screen.loggedIn("13900080005");
        // Each room is a Room_infoBean of name, rent and check-in status; the list is sent as JSON
        // under room_info.
        List<Room_infoBean> rooms = new ArrayList<>();
        for (String[] room : new String[][]{{"朝南主卧", "2100", "1"}, {"朝北次卧", "1600", "0"}}) {
            Room_infoBean bean = new Room_infoBean();
            bean.setRoom_name(room[0]);
            bean.setPrice(room[1]);
            bean.setCheck_in_status(room[2]);
            rooms.add(bean);
        }
        publish("rental_type", "2", "area", district(0), "title", "详情合租两间", "price", "2100", "room", "2",
                "room_info", App.mGson.toJson(rooms));
        RentingActivity renting = open(main, R.id.tvRenting);
        assertEquals("详情合租两间", shown(renting, R.id.rcl_query).get(0));
        ((RecyclerView) renting.findViewById(R.id.rcl_query)).getChildAt(0).performClick();
        // The tap on the first row started the shared-rental detail, which start builds with the
        // row's intent.
        RentingHZXQActivity detail = start(renting);
        List<String> texts = Screen.texts(detail);
        // A room whose status is "1" shows "已入住", one with "0" shows "未入住"; each rent shows as
        // "元/月" after the number.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("详情合租两间", "合租", "朝南主卧", "2100元/月", "已入住", "朝北次卧", "1600元/月", "未入住")));

        // The detail screen gets house_id as an extra; rentalDetail for it gives the point that
        // the nearby counts are searched around.
        JsonObject data = Screen.post("rentalDetail", "house_id", detail.getIntent().getStringExtra("house_id")).getAsJsonObject("data");
        LatLng at = new LatLng(data.get("latitude").getAsDouble(), data.get("longitude").getAsDouble());
        String[] keywords = {"公交站", "地铁站", "学校", "医院"}, labels = {"公交", "地铁", "教育", "医院"};
        int[] counters = {R.id.gj_num, R.id.dt, R.id.jy, R.id.yy};
        // Each counter shows its label and, in brackets, the count nearbyCount finds for its
        // keyword. For example, if three bus stops lie within 1000 m, gj_num must read "公交(3)".
        for (int i = 0; i < counters.length; i++) {
            assertEquals(labels[i] + "(" + nearbyCount(at, keywords[i]) + ")", ((TextView) detail.findViewById(counters[i])).getText().toString());
        }

        // Published by a user, not an agent: no chat, and the publisher's row opens nothing.
        assertEquals(View.GONE, detail.findViewById(R.id.zxzx).getVisibility());
        // Clears the intents started so far, so that a start left from earlier taps is not taken
        // for one started by this click.
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(R.id.rlAgentXQ).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Removing the token from the "user" preferences logs the user out, so the collect tap
        // asks for a login.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().remove("token").commit();
        detail.findViewById(R.id.sc_tv).performClick();
        Screen.settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Logs back in with the same number; the screen stays open and the next tap collects.
        Screen.loggedIn("13900080005");
        detail.findViewById(R.id.sc_tv).performClick();
        Screen.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.sc_tv)).getText().toString());
        // Type 4 of CollectionGetDataList lists collected rentals; this user has collected only
        // this one.
        JsonArray collected = Screen.post("CollectionGetDataList", "type", "4", "page", "1").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(Collections.singletonList("详情合租两间"), titles(collected));
        // A second tap takes the collection back, and the button reads "收藏" again.
        detail.findViewById(R.id.sc_tv).performClick();
        Screen.settle();
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.sc_tv)).getText().toString());
    }

    @Test
    public void anAgentsRentalLeadsToTheAgentToFollow() {
        Screen.startServer();
        Screen.loggedIn("13900080007");
        String house = null;
        JsonObject detail = null;
        // Walks rentalHouseList page by page and reads each row's detail until one has a user_type
        // other than 0. The break leaves detail holding that rental, and an empty page fails the
        // assertion, which ends the search.
        for (int page = 1; house == null; page++) {
            JsonArray rows = Screen.post("rentalHouseList", "page", "" + page).getAsJsonObject("data").getAsJsonArray("data");
            assertTrue("no rental of an agent", rows.size() > 0);
            for (JsonElement row : rows) {
                detail = Screen.post("rentalDetail", "house_id", row.getAsJsonObject().get("id").getAsString()).getAsJsonObject("data");
                if (house == null && detail.get("user_type").getAsInt() != 0) {
                    house = row.getAsJsonObject().get("id").getAsString();
                    break;
                }
            }
        }
        // The detail screen is built directly with the house_id extra instead of being reached by
        // taps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentingHZXQActivity.class).putExtra("house_id", house);
        RentingHZXQActivity rental = Robolectric.buildActivity(RentingHZXQActivity.class, intent).setup().get();
        Screen.settle();
        // For an agent's rental the chat button is visible, unlike on a rental that a user
        // published.
        assertEquals(View.VISIBLE, rental.findViewById(R.id.zxzx).getVisibility());
        AgentXQActivity agent = open(rental, R.id.rlAgentXQ);
        String agentId = detail.get("user_id").getAsString();
        // The agent screen gets the rental's user_id as its "id" extra.
        assertEquals(agentId, agent.getIntent().getStringExtra("id"));
        agent.findViewById(R.id.llFollew).performClick();
        Screen.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // agentDetail reports is_follow as 1 once the follow has gone through.
        assertEquals(1, Screen.post("agentDetail", "user_id", agentId).getAsJsonObject("data").get("is_follow").getAsInt());
    }

    @Test
    public void theHomeTabShowsTheRecommendedRentals() {
        StartTest.start();
        Screen.loggedIn("13900080006");
        publish("rental_type", "1", "area", district(0), "title", "首页推荐整租", "price", "4000", "room", "2");
        // The main screen is built after the publish, so its first load of the home tab can
        // include the new rental.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle();
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        // Selecting tab 1 shows the home tab; settle lets its request answer.
        Screen.settle();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // The pager's adapter gives the fragment for tab 1, and getView gives its root view, where
        // the list is found.
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        List<String> shown = new ArrayList<>();
        for (Zu_Room_TJBean.DataBeanX.DataBean row : ((Room_TJAdapter) list.getAdapter()).getData()) {
            shown.add(row.getTitle());
        }
        // The tab asks for the recommendations of the city 350200.
        List<String> expected = titles(Screen.post("Room_Zu_TJ", "city_id", "350200", "page", "1").getAsJsonObject("data").getAsJsonArray("data"));
        // An empty expectation would make the comparison below pass with nothing shown.
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
        // The first recommended title is also on screen, not only in the adapter's data.
        assertTrue(texts(tab).contains(expected.get(0)));
    }

    @Test
    public void theEstateAndBuildingPickedShowOnTheLettingForm() throws Exception {
        // No screen of the program opens this form; it is started as its own screen.
        ActivityController<Renting_CZActivity> form = Robolectric.buildActivity(Renting_CZActivity.class).setup();
        // The pick goes back to the form that is open, which gets it as a new intent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, form.get().getPackageManager().getActivityInfo(form.get().getComponentName(), 0).launchMode);
        // The estate picker opens from xq_layout.
        RentingCZ_xq_nameActivity estates = open(form.get(), R.id.xq_layout);
        // Picking the estate's row starts the form again with the pick.
        tap(estates.findViewById(R.id.xq_name_ryv), "海翔花园", R.id.main_layout);
        // newIntent hands that started intent to the open form, as the single-task launch mode
        // does on a device.
        form.newIntent(shadowOf(estates).getNextStartedActivity());
        Renting_LDActivity buildings = open(form.get(), R.id.ld_layout);
        tap(buildings.findViewById(R.id.xq_name_ryv), "150-190号楼", R.id.main_layout);
        // The building pick reaches the form in the same way.
        form.newIntent(shadowOf(buildings).getNextStartedActivity());
        assertTrue(Screen.texts(form.get()).containsAll(Arrays.asList("海翔花园", "150-190号楼")));
    }

    // ---- helpers ----

    /** Taps the view with this id and returns the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id) {
        // The tap must start a screen; start reads the intent it started.
        from.findViewById(id).performClick();
        return start(from);
    }

    /** The screen that the last tap on from started, set up as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Activity from) {
        // Takes the next intent that from started and removes it from the queue, so each call gets
        // a different start.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The screen is built with the started intent, so extras such as house_id reach it;
            // setup runs it through create to resume.
            T screen = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            // settle lets the requests the screen makes on start answer before the caller reads
            // it.
            Screen.settle();
            return screen;
        } catch (ClassNotFoundException e) {
            // The class comes from the intent's component, so a name that does not load fails the
            // test here.
            throw new IllegalStateException(e);
        }
    }

    /** Pulls the refresh view up, as a user asks for the next page at the end of a list. */
    private static void pullUp(View view) {
        // All four events share one down time t, and each is 20 ms after the one before.
        long t = SystemClock.uptimeMillis();
        // At x 100 the finger goes down at y 300, moves to 260, then to 50, and is lifted there: a
        // drag of 250 pixels upward.
        float[] ys = {300, 260, 50, 50};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // obtain takes the down time, the event time, the action, x, y and a meta state of 0.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        // settle lets the page request answer before the caller reads the list.
        Screen.settle();
    }

    /** The city's district at this index, as the server answers getCity for the current city. */
    private static String district(int index) {
        // The id sent as area is the row's city_id; the filter test picks the region of index 1 by
        // its name.
        return Screen.post("getCity", "city", HouseFragment.cityCode).getAsJsonArray("data").get(index)
                .getAsJsonObject().get("city_id").getAsString();
    }

    /** Publishes a rental in the current city as the logged-in user, with these fields over plain ones. */
    private static void publish(String... fields) {
        // Defaults for the fields every rental needs; the callers' pairs are appended after them.
        // The callers pass only keys that are not among the defaults.
        List<String> form = new ArrayList<>(Arrays.asList("city", HouseFragment.cityCode, "mianji", "50", "ting", "1", "wei", "1",
                "chaoxiang", "2", "rental_pay", "2", "contact", "测试", "contact_phone", "13900080000"));
        Collections.addAll(form, fields);
        JsonObject reply = Screen.post("addRentalHouse", form.toArray(new String[0]));
        // code 1 is success; the reply is the failure message, so a refused publish shows the
        // server's answer.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    /** The server's rows of rentalHouseList in the current city with these fields. */
    private static JsonArray list(String... fields) {
        // The city comes first, as the screens send it; the caller's pairs follow.
        List<String> form = new ArrayList<>(Arrays.asList("city", HouseFragment.cityCode));
        Collections.addAll(form, fields);
        return Screen.post("rentalHouseList", form.toArray(new String[0])).getAsJsonObject("data").getAsJsonArray("data");
    }

    /**
     * The title of each row, in the order of the rows.
     */
    private static List<String> titles(JsonArray rows) {
        List<String> titles = new ArrayList<>();
        for (JsonElement row : rows) {
            titles.add(row.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** Taps the filter button with this id and returns what its drop-down shows. */
    private static View popup(Activity screen, int buttonId) {
        // The tap opens a drop-down window; settle lets it load its choices.
        screen.findViewById(buttonId).performClick();
        Screen.settle();
        // The latest popup window shown by the application is the one this tap opened.
        return shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the view with this id in the list's row that shows the text. */
    private static void tap(RecyclerView list, String text, int id) {
        // Only the list's attached child rows are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // The tap goes to the view with this id inside the matching row, not to the row
                // itself.
                row.findViewById(id).performClick();
                Screen.settle();
                return;
            }
        }
        // The test fails when no row shows the text.
        throw new AssertionError("no row shows " + text);
    }

    /** How many places of the kind the place search finds within 1000 m of the point. */
    private static int nearbyCount(LatLng at, String keyword) {
        // count stays -1 if no result arrives during settle, and the counter comparison then
        // fails.
        final int[] count = {-1};
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // The total number of places the search found, not just those on the page
                // returned.
                count[0] = result.getTotalPoiNum();
            }

            // The detail and indoor callbacks are not used by a nearby search and do nothing.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        // A nearby search within 1000 m of the point for this keyword, 100 places to a page.
        search.searchNearby(new PoiNearbySearchOption().location(at).radius(1000).keyword(keyword).pageCapacity(100));
        // settle lets the search result arrive before the count is read.
        Screen.settle();
        return count[0];
    }

    /**
     * Collects the text of every TextView, including subclasses such as EditText and Button, depth
     * first from this view down, parents before children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the condition ends the loop at once for a view that has no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<Zu_Room_TJBean.DataBeanX.DataBean> rows(Activity screen, int listId) {
        // The adapter's data holds every loaded row, including those scrolled off screen, so
        // comparisons cover whole pages.
        return ((Room_TJAdapter) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData();
    }

    /** The titles of the rental rows the list with this id holds. */
    private static List<String> shown(Activity screen, int listId) {
        // Titles in the adapter's order, which is the order the list shows them.
        List<String> titles = new ArrayList<>();
        for (Zu_Room_TJBean.DataBeanX.DataBean row : rows(screen, listId)) {
            titles.add(row.getTitle());
        }
        return titles;
    }
}

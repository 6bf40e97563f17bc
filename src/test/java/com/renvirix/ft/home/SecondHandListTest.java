/*
 * Drives the second-hand list and its keyword search through Robolectric against the server that
 * Screen starts, checking which of three seeded listings the list holds after filters, sorting and
 * paging. list() builds the screen, shown() cuts the adapter's titles down to the three seeded
 * ones, and filter() opens one bar's popup, taps options and confirms. Every step that loads data
 * is followed by Screen.settle() before views are read. The paging test posts eleven listings of
 * its own and takes them down again in a finally block.
 */
package com.renvirix.ft.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;

import com.google.gson.JsonElement;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.RoomSearchActivity;
import com.renvirix.ft.activity.TowRoomActivity;
import com.renvirix.ft.activity.TwoRoomSxActivity;
import com.renvirix.ft.activity.TwoRoomXQActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-hand list (TowRoomActivity) and its search screen (TwoRoomSxActivity) in the home tab's city, 厦门. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class SecondHandListTest {

    /**
     * The order assertions compare against these titles only; shown() drops every other title, so
     * listings that other tests add leave these checks unchanged.
     */
    private static final String BAILU = "白鹭苑 精装两房 近湖滨", YUNDANG = "筼筜花园 湖景三房", WUYUAN = "五缘湾花园 海景四房";

    @BeforeClass
    public static void server() {
        // Runs once per class, before any test posts to the server.
        Screen.startServer();
    }

    /** The list as the home tab's 二手房 entry opens it. */
    private static TowRoomActivity list() {
        // setup() takes the activity through create, start and resume, with the same Intent the
        // home tab's entry builds.
        TowRoomActivity list = Robolectric.buildActivity(TowRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TowRoomActivity.class)).setup().get();
        // Lets the first page's request finish and fill the adapter before shown() reads it.
        Screen.settle();
        return list;
    }

    /** The titles of the seeded listings that the list holds, in its order. */
    private static List<String> shown(TowRoomActivity list) {
        List<String> shown = Rows.titles((RecyclerView) list.findViewById(R.id.rcl_query));
        // retainAll keeps the list's own order: a list of [other, WUYUAN, other, BAILU] becomes
        // [WUYUAN, BAILU].
        shown.retainAll(Arrays.asList(BAILU, YUNDANG, WUYUAN));
        return shown;
    }

    /** Opens a filter of the bar, taps the options and confirms. */
    private static void filter(TowRoomActivity list, int bar, int confirm, String... options) {
        list.findViewById(bar).performClick();
        // The popup is fetched right after the click, while it is the latest one shown; the settle
        // then lets its options load before any are tapped.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.settle();
        for (String option : options) {
            Rows.tap(popup, option);
        }
        // The confirm button is looked up inside the popup, not in the activity.
        popup.findViewById(confirm).performClick();
        Screen.settle();
    }

    @Test
    public void listsTheCitysHomesAndOpensTheirDetail() {
        TowRoomActivity list = list();
        assertEquals(Arrays.asList(WUYUAN, YUNDANG, BAILU), shown(list));
        Rows.tap(list.getWindow().getDecorView(), BAILU);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TwoRoomXQActivity.class.getName(), detail.getComponent().getClassName());
        // Looking the passed house_id up on the server checks that the tapped row sent its own id,
        // not a neighbour's.
        assertEquals(BAILU, Screen.post("Room_esf_xq", "house_id", detail.getStringExtra("house_id"))
                .getAsJsonObject("data").get("title").getAsString());
    }

    @Test
    public void filtersAndSortNarrowAndOrderTheList() {
        TowRoomActivity list = list();
        filter(list, R.id.query_area, R.id.city_sure, "思明区", "白鹭洲");
        assertEquals(Arrays.asList(YUNDANG, BAILU), shown(list));
        filter(list, R.id.query_price, R.id.price_sure, "500万以上");
        // WUYUAN, which the area filter removed, is back, so choosing a price does not keep the
        // earlier area choice.
        assertEquals(Arrays.asList(WUYUAN, YUNDANG), shown(list));
        // The model popup's confirm button shares the price popup's id.
        filter(list, R.id.query_model, R.id.price_sure, "三室");
        assertEquals(Arrays.asList(YUNDANG), shown(list));
        list.findViewById(R.id.query_sort).performClick();
        // The sort popup has no confirm step; tapping low_tv applies the order at once.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.low_tv).performClick();
        Screen.settle();
        assertEquals(Arrays.asList(BAILU, YUNDANG, WUYUAN), shown(list));
        filter(list, R.id.query_screening, R.id.sx_sure, "120-150㎡");
        assertEquals(Arrays.asList(WUYUAN), shown(list));
    }

    @Test
    public void aKeywordSearchPagesItsResultsAndIsRemembered() {
        // addSecondHouse and MyRelease act for the logged-in user.
        Screen.loggedIn("13900070001");
        List<String> ids = new ArrayList<>();
        // Eleven listings are one more than the ten rows the search's first page holds, so its
        // second page holds exactly one.
        for (int i = 1; i <= 11; i++) {
            Screen.post("addSecondHouse", "city", "350200", "area", "350203", "business", "35020301", "title", "鹭江道海景房" + i,
                    "total_price", "" + (300 + i), "mianji", "80", "room", "2", "ting", "1", "wei", "1");
        }
        // The ids are gathered before any assertion, so the finally block can take down all eleven
        // even when a check fails.
        for (String page : new String[]{"1", "2"}) {
            for (JsonElement row : Screen.post("MyRelease", "type", "1", "page", page).getAsJsonObject("data").getAsJsonArray("data")) {
                ids.add(row.getAsJsonObject().get("id").getAsString());
            }
        }
        try {
            TowRoomActivity list = list();
            // The second page is added below the first; a filter chosen after paging asks for its first page.
            ScrollView scroll = list.findViewById(R.id.scrollview);
            // Moves the outer ScrollView to the bottom of its content so the pull starts at the
            // list's end.
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            Rows.pullUp(list.findViewById(R.id.refreshView), list.findViewById(R.id.rcl_query));
            // The expected count is read from the server's own first two pages, so it does not
            // depend on how many listings the city holds.
            assertEquals(Screen.post("Room_esf_List", "city", "350200", "page", "1").getAsJsonObject("data").getAsJsonArray("data").size()
                            + Screen.post("Room_esf_List", "city", "350200", "page", "2").getAsJsonObject("data").getAsJsonArray("data").size(),
                    list.<RecyclerView>findViewById(R.id.rcl_query).getAdapter().getItemCount());
            filter(list, R.id.query_price, R.id.price_sure, "500万以上");
            assertEquals(Arrays.asList(WUYUAN, YUNDANG), shown(list));
            list.findViewById(R.id.btn_qblp).performClick();
            TwoRoomSxActivity search = Robolectric.buildActivity(TwoRoomSxActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            Screen.settle();
            EditText keyWord = search.findViewById(R.id.etKeyWord);
            keyWord.setText("鹭江道");
            keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screen.settle();
            assertEquals(10, rows(search));
            Rows.pullUp(search.findViewById(R.id.refreshView), search.findViewById(R.id.xq_ryv));
            // One row, not eleven: the search screen replaces its rows with the next page instead
            // of adding them below.
            assertEquals(1, rows(search));
            assertTrue(Screen.texts(search).contains("鹭江道海景房1"));
            Rows.pullUp(search.findViewById(R.id.refreshView), search.findViewById(R.id.xq_ryv));
            // With both pages shown, a third pull finds nothing left and only shows this toast.
            assertEquals("暂无更多数据了", ShadowToast.getTextOfLatestToast());

            list.findViewById(R.id.btn_query).performClick();
            Intent history = shadowOf(list).getNextStartedActivity();
            assertEquals(RoomSearchActivity.class.getName(), history.getComponent().getClassName());
            RoomSearchActivity words = Robolectric.buildActivity(RoomSearchActivity.class, history).setup().get();
            Screen.settle();
            // The keyword typed on the search screen now shows on the history screen that
            // btn_query opens.
            assertTrue(Screen.texts(words).contains("鹭江道"));
        } finally {
            for (String id : ids) {
                Screen.post("shelf", "house_id", id, "type", "1");
            }
        }
    }

    /** How many rows the search screen's list holds (more than the screen shows at once). */
    private static int rows(TwoRoomSxActivity search) {
        // Counts the adapter's items, not the rows that are laid out.
        return search.<RecyclerView>findViewById(R.id.xq_ryv).getAdapter().getItemCount();
    }
}

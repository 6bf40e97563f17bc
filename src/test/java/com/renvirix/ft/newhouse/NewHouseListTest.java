/*
 * Robolectric tests check the new-house list against the test server: its rows, screening,
 * sorting, price filter, keyword search and the home screen's city choice. The class also holds
 * the view helpers the other new-house tests import. next builds the activity a screen started
 * last, find and texts walk the visible views in layout order, row and tapRow climb from a shown
 * text to its RecyclerView item, and popup returns the latest PopupWindow's content. titles asks
 * houseList for the expected titles, and shown picks those titles out of a screen, so tests
 * compare the screen's order with the server's answer.
 */
package com.renvirix.ft.newhouse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ModelDetailsActivity;
import com.renvirix.ft.activity.NewHouseListActivity;
import com.renvirix.ft.fragment.HouseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house list from the home screen: its rows, filters, sorting and search (a tall screen shows every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewHouseListTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The home screen's new-house entry, tapped: the list of the current city. */
    static NewHouseListActivity openList() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.tvNewHouse).performClick();
        return (NewHouseListActivity) next(main);
    }

    /** Builds the activity that from started last, as the system would, and lets it load. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the
        // following start; if nothing was started, the assert fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        try {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Screen.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view under root whose text is text, or null. */
    static View find(View root, String text) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree, so hidden rows
        // never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly; buttons and edit fields also count, since they are
        // TextViews.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth-first in child order and the first match wins, so with
            // duplicate texts the earliest in layout is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        // The loop condition repeats the visibility check, so a hidden group adds none of its
        // children's texts.
        for (int i = 0; root.getVisibility() == View.VISIBLE && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** The list row under root that shows text. */
    static View row(View root, String text) {
        View row = find(root, text);
        assertNotNull(text + " is not shown", row);
        // Climbs until the parent is a RecyclerView, so the returned view is the whole item; the
        // text must lie inside a RecyclerView item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the list row that shows text. */
    static void tapRow(View root, String text) {
        row(root, text).performClick();
        Screen.settle();
    }

    /** Taps the list's header that opens a popup and returns the popup's view. */
    static View popup(Activity list, int header) {
        list.findViewById(header).performClick();
        Screen.settle();
        // The application's shadow gives the most recently shown PopupWindow, which must be the
        // one the header click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** The titles of the server's projects that houseList answers for the fields. */
    static List<String> titles(String... fields) {
        List<String> titles = new ArrayList<>();
        // fields are passed to Screen.post unchanged; callers give them as alternating names and
        // values, e.g. "city", code, "sort", "2".
        for (JsonElement row : Screen.post("houseList", fields).getAsJsonObject("data").getAsJsonArray("data")) {
            titles.add(row.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** The titles of the list's rows, in order. */
    static List<String> shown(Activity list, List<String> all) {
        List<String> shown = new ArrayList<>();
        // Keeping only texts found in all drops labels and prices but keeps order; a title shown
        // twice would appear twice.
        for (String text : Screen.texts(list)) {
            if (all.contains(text)) {
                shown.add(text);
            }
        }
        return shown;
    }

    @Test
    public void listShowsTheCitysProjectsAndOpensTheirDetail() {
        NewHouseListActivity list = openList();
        List<String> projects = titles("city", HouseFragment.cityCode);
        // At least three projects are needed, since the other new-house tests pick titles up to
        // index 2.
        assertTrue(projects.size() >= 3);
        assertEquals(projects, shown(list, projects));
        tapRow(list.getWindow().getDecorView(), projects.get(0));
        Activity detail = next(list);
        assertTrue(detail instanceof ModelDetailsActivity);
        List<String> texts = Screen.texts(detail);
        assertTrue(texts.contains(projects.get(0)));
        assertTrue(texts.contains("户型介绍（3）"));
        assertTrue(texts.contains("用户点评（2）"));
    }

    @Test
    public void homeShowsSecondHandRecommendationsAndTheChosenCitysNewHouses() {
        MainActivity main = StartTest.start();
        JsonObject first = Screen.post("Room_esf_TJ", "city_id", "350200", "page", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(Screen.texts(main).contains(first.get("title").getAsString()));
        // choosing the other open city on the home screen lists that city's projects
        String city = HouseFragment.cityCode;
        JsonArray cities = Screen.post("getCityName").getAsJsonArray("data");
        // Picks whichever of the first two cities is not current: if element 0 is the current
        // city, index 1 is used, otherwise 0; the same index is clicked in the city dialog.
        int other = cities.get(0).getAsJsonObject().get("city_id").getAsString().equals(city) ? 1 : 0;
        String otherCity = cities.get(other).getAsJsonObject().get("city_id").getAsString();
        main.findViewById(R.id.city_tv).performClick();
        // performItemClick with a null view clicks list position other as though the user picked
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, other, other);
        main.findViewById(R.id.tvNewHouse).performClick();
        NewHouseListActivity list = (NewHouseListActivity) next(main);
        List<String> theirs = titles("city", otherCity);
        assertFalse(theirs.isEmpty());
        assertEquals(theirs, shown(list, theirs));
        // The two cities' projects must not overlap, so the list above cannot pass by showing the
        // first city's rows.
        assertTrue(Collections.disjoint(theirs, titles("city", city)));
        // cityCode is static; setting it back to the city read at the start keeps the other city
        // out of later tests that read it.
        HouseFragment.cityCode = city;
    }

    @Test
    public void filtersNarrowTheListAndSortingAndSearchWork() {
        NewHouseListActivity list = openList();
        List<String> all = titles("city", HouseFragment.cityCode);
        // 待售 (not yet on sale) in the screening popup
        View screen = popup(list, R.id.rl_screening);
        tapRow(screen.findViewById(R.id.rlv_smsj), "待售");
        screen.findViewById(R.id.sx_sure).performClick();
        Screen.settle();
        // The expected rows come from houseList with house_status 2, and they must be a non-empty
        // part of the city's projects, not all of them.
        List<String> waiting = titles("city", HouseFragment.cityCode, "house_status", "2");
        assertFalse(waiting.isEmpty());
        assertTrue(waiting.size() < all.size());
        assertEquals(waiting, shown(list, all));
        // clearing the screening and sorting by average price, highest first
        screen = popup(list, R.id.rl_screening);
        // sx_qk is tapped before sx_sure, so the screening is cleared and every project returns
        // before sorting.
        screen.findViewById(R.id.sx_qk).performClick();
        screen.findViewById(R.id.sx_sure).performClick();
        Screen.settle();
        // The expected order is houseList with sort 2, and the sort header must then show the
        // high-to-low label.
        popup(list, R.id.rl_sort).findViewById(R.id.high_tv).performClick();
        Screen.settle();
        List<String> sorted = titles("city", HouseFragment.cityCode, "sort", "2");
        assertEquals(all.size(), sorted.size());
        assertEquals(sorted, shown(list, all));
        assertEquals("均价从高到低", ((TextView) list.findViewById(R.id.query_sort)).getText().toString());
        // a price range with no project in it leaves the empty notice
        View prices = popup(list, R.id.rl_price);
        tapRow(prices, "200万以下");
        assertTrue(shown(list, all).isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmptyHouse).getVisibility());
        // After the empty result, choosing 不限 in a freshly opened price popup must bring back
        // every project.
        tapRow(popup(list, R.id.rl_price), "不限");
        assertEquals(all.size(), shown(list, all).size());
    }

    @Test
    public void aKeywordSearchFindsTheProjectAndIsRemembered() {
        Screen.loggedIn("13900090001");
        NewHouseListActivity list = openList();
        List<String> all = titles("city", HouseFragment.cityCode);
        // The word is the first two characters of the last project's title, and it must match some
        // projects but not all of them.
        String word = all.get(all.size() - 1).substring(0, 2);
        TextView keyWord = list.findViewById(R.id.etKeyWord);
        keyWord.setText(word);
        // 3 is EditorInfo.IME_ACTION_SEARCH, the action a keyboard's search key sends.
        keyWord.onEditorAction(3);
        Screen.settle();
        List<String> found = titles("city", HouseFragment.cityCode, "search_name", word);
        assertFalse(found.isEmpty());
        assertTrue(found.size() < all.size());
        assertEquals(found, shown(list, all));
        // searchOld with type 1 must list this word first, showing that the search was saved for
        // the logged-in user.
        JsonObject words = Screen.post("searchOld", "type", "1").getAsJsonObject("data");
        JsonArray mine = words.getAsJsonArray("old_search");
        assertEquals(word, mine.get(0).getAsJsonObject().get("search_name").getAsString());
    }
}

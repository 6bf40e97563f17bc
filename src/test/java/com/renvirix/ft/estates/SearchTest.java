/*
 * Drives the home screen's search and the estate picker of the second-hand listing form through
 * Robolectric, against a server started once for the class. Each test begins with
 * Steps.startInCity, which records the home city and then picks one through the city dialog, and
 * the @After hook hands that city back through Steps.restoreCity. Listings posted by the first
 * test carry a "T11" prefix, and the assertions expect only those rows to match "T11搜索". The
 * keyword-history check relies on the searches made earlier in the same test.
 */
package com.renvirix.ft.estates;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.FbtwoRoomActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.NewHouseListActivity;
import com.renvirix.ft.activity.RoomSearchActivity;
import com.renvirix.ft.activity.SearchXQActivity;
import com.renvirix.ft.activity.TwoRoomSxActivity;
import com.renvirix.ft.activity.ZuRoom_ejActivity;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.premises.Premises;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the listings by keyword from the home screen, and picking an estate by name for a listing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so all tests here share the one server started
        // by this call.
        Screen.startServer();
    }

    @After
    public void cityBack() {
        // Runs after each test, whether it passes or fails, so a city picked by one test is not
        // the starting city of the next. restoreCity writes back only when startInCity has
        // recorded a city.
        Steps.restoreCity();
    }

    /** Opens the search from the home screen and picks the kind of listing (新房, 二手房 or 租房). */
    private static RoomSearchActivity search(MainActivity main, int kind) {
        // The search screen is the activity the home screen started. Clicking the type label opens
        // a popup, and kind is the id of the view clicked in it, such as R.id.tvSecondHouse or
        // R.id.tvRent.
        main.findViewById(R.id.search_tv).performClick();
        RoomSearchActivity search = Premises.open(main, RoomSearchActivity.class);
        search.findViewById(R.id.tv_room_type).performClick();
        Premises.popup().findViewById(kind).performClick();
        // Settles pending work after the pick, before the caller reads the type label or searches.
        Screen.settle();
        return search;
    }

    @Test
    public void aKeywordFindsTheListingsOfTheKindChosenAndIsRemembered() {
        // A predicate that accepts every city selects the first city the dialog lists.
        MainActivity main = Steps.startInCity(city -> true);
        Screen.loggedIn("13900110011");
        // Two second-hand listings are posted, only one with the keyword, plus a rental that has
        // it. Each result list must therefore filter by both keyword and kind, and each holds
        // exactly one title.
        Steps.publish("addSecondHouse", "title", "T11搜索 湖景三房", "total_price", "500", "mianji", "100");
        Steps.publish("addSecondHouse", "title", "T11别处 两房", "total_price", "300", "mianji", "70");
        Steps.publish("addRentalHouse", "title", "T11搜索 整租一室", "price", "2000", "mianji", "30", "room", "1", "rental_type", "1");

        RoomSearchActivity search = search(main, R.id.tvSecondHouse);
        assertEquals("二手房", ((TextView) search.findViewById(R.id.tv_room_type)).getText().toString());
        Premises.search((EditText) search.findViewById(R.id.etKeyWord), "T11搜索");
        // Submitting a keyword closes the search screen, so every later search reopens it from the
        // home screen through search(main, ...).
        assertTrue(search.isFinishing());
        TwoRoomSxActivity homes = Premises.open(search, TwoRoomSxActivity.class);
        // column reads the title_name text of each row. The singleton list shows that both the
        // other second-hand listing and the rental were left out.
        assertEquals(Collections.singletonList("T11搜索 湖景三房"), Premises.column((RecyclerView) homes.findViewById(R.id.xq_ryv), R.id.title_name));

        search = search(main, R.id.tvRent);
        Premises.search((EditText) search.findViewById(R.id.etKeyWord), "T11搜索");
        ZuRoom_ejActivity rentals = Premises.open(search, ZuRoom_ejActivity.class);
        assertEquals(Collections.singletonList("T11搜索 整租一室"), Premises.column((RecyclerView) rentals.findViewById(R.id.xq_ryv), R.id.room_name));

        // Reopening the second-hand search shows the history, with the last keyword in its first
        // row. Tapping that row starts TwoRoomSxActivity with the keyword in the search_name
        // extra.
        search = search(main, R.id.tvSecondHouse);
        RecyclerView history = search.findViewById(R.id.rvHistory);
        assertEquals("T11搜索", Premises.column(history, R.id.tvName).get(0));
        Premises.tap(history, "T11搜索");
        Intent again = shadowOf(search).getNextStartedActivity();
        assertEquals(TwoRoomSxActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("T11搜索", again.getStringExtra("search_name"));
    }

    @Test
    public void anEmptyKeywordOpensNothingAndNewHousesAreTheFirstKind() {
        MainActivity main = Steps.startInCity(city -> true);
        main.findViewById(R.id.search_tv).performClick();
        RoomSearchActivity search = Premises.open(main, RoomSearchActivity.class);
        // Clears the intents started while the search screen opened, so the null check below sees
        // only what the empty submission started.
        shadowOf(search).clearNextStartedActivities();
        Premises.search((EditText) search.findViewById(R.id.etKeyWord), "");
        assertNull(shadowOf(search).getNextStartedActivity());
        // No kind is picked in this test, so the NewHouseListActivity target shows which kind the
        // search screen starts on.
        Premises.search((EditText) search.findViewById(R.id.etKeyWord), "T11新盘");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(NewHouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T11新盘", next.getStringExtra("search_name"));
    }

    @Test
    public void anEstatePickedByNameGoesBackToTheListingForm() throws PackageManager.NameNotFoundException {
        // Picks the first city that has at least one estate row, so the list fetched below is
        // non-empty and get(0) holds.
        Steps.startInCity(city -> !Steps.rowsOf("estateList", "city", city).isEmpty());
        JsonObject estate = Steps.rowsOf("estateList", "city", HouseFragment.cityCode).get(0);
        String name = estate.get("title").getAsString();
        Screen.loggedIn("13900110012");
        // setup() creates, starts and resumes the form. The controller is kept so that newIntent
        // can later deliver the picker's reply to this same instance.
        ActivityController<FbtwoRoomActivity> form = Robolectric.buildActivity(FbtwoRoomActivity.class).setup();
        Screen.settle();
        form.get().findViewById(R.id.xqname_layout).performClick();
        SearchXQActivity pick = Premises.open(form.get(), SearchXQActivity.class);
        EditText field = pick.findViewById(R.id.seach_xq);
        RecyclerView found = pick.findViewById(R.id.seach_rvy);
        // The first two characters of the name must already list the estate among the matches. A
        // name shorter than two characters would throw here.
        field.setText(name.substring(0, 2));
        Screen.settle();
        assertTrue(Premises.column(found, R.id.parent_name).contains(name));
        // A name that no estate has leaves the result list empty.
        field.setText("T11没有这个小区");
        Screen.settle();
        assertTrue(Premises.rows(found).isEmpty());
        // Typing the full name narrows the list before the row that shows it is tapped.
        field.setText(name);
        Screen.settle();

        Premises.tap(found, name);
        Intent back = shadowOf(pick).getNextStartedActivity();
        assertEquals(FbtwoRoomActivity.class.getName(), back.getComponent().getClassName());
        // The reply is a plain start of FbtwoRoomActivity. The test checks that the activity is
        // declared singleTask, then hands the intent to the existing form through newIntent, as
        // the system would for that mode.
        ActivityInfo info = pick.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        form.newIntent(back);
        // xq_name showing the name proves the picked estate reached the form through the new
        // intent.
        assertEquals(name, ((TextView) form.get().findViewById(R.id.xq_name)).getText().toString());
    }
}

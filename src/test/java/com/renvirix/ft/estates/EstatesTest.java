/*
 * Drives the estate-finding screens under Robolectric against a server started once for the class.
 * Each test checks what the screens show against rows it reads straight from that server. Both
 * tests begin with estates(), which picks a city that has estates and opens its list. Expected
 * titles are then built from the same estateList rows for HouseFragment.cityCode, so the checks
 * follow whatever the server holds rather than fixed data. The chosen city is put back after each
 * test.
 */
package com.renvirix.ft.estates;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.XQCJActivity;
import com.renvirix.ft.activity.XQFindRoomActivity;
import com.renvirix.ft.activity.XQXQActivity;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.premises.Premises;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Year;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The estates of a city (小区找房), an estate's page with its homes and rentals, and its deals. */
@RunWith(RobolectricTestRunner.class)
public class EstatesTest {

    /**
     * Runs once before any test in the class, because every step below posts to or reads from this
     * server.
     */
    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /**
     * Runs after each test, pass or fail, so the city set up by Steps.startInCity does not carry
     * into the next test.
     */
    @After
    public void cityBack() {
        Steps.restoreCity();
    }

    /** Starts the program in the first open city that has estates and opens its estate list. */
    private static XQFindRoomActivity estates() {
        // The predicate keeps a city only if its estateList query returns at least one row, which
        // is what makes the later get(0) calls safe.
        MainActivity main = Steps.startInCity(city -> !Steps.rowsOf("estateList", "city", city).isEmpty());
        main.findViewById(R.id.tvXQFindRoom).performClick();
        // Returns the activity started from main, typed as the expected screen class.
        return Premises.open(main, XQFindRoomActivity.class);
    }

    @Test
    public void anEstatesPageShowsItsHomesRentalsAndDeals() {
        XQFindRoomActivity list = estates();
        // HouseFragment.cityCode is read after startInCity, so these are the same rows that made
        // the city qualify.
        JsonObject estate = Steps.rowsOf("estateList", "city", HouseFragment.cityCode).get(0);
        String title = estate.get("title").getAsString();
        // Logs in first so the two listings published next are posted under a user account.
        Screen.loggedIn("13900110001");
        // Links a for-sale home and a rental to the estate's id, and the page below is expected to
        // show both titles.
        Steps.publish("addSecondHouse", "estate_id", estate.get("id").getAsString(), "title", "T11在售两房", "total_price", "300", "mianji", "60");
        Steps.publish("addRentalHouse", "estate_id", estate.get("id").getAsString(), "title", "T11整租一室", "price", "3000", "mianji", "40", "rental_type", "1");
        RecyclerView estates = list.findViewById(R.id.xq_ryv);
        assertTrue(Premises.column(estates, R.id.title).contains(title));

        Premises.tap(estates, title);
        XQXQActivity page = Premises.open(list, XQXQActivity.class);
        List<String> texts = Screen.texts(page);
        assertTrue(texts.contains(title));
        // One RecyclerView serves both listing kinds: it starts on homes for sale, and zu_room
        // switches the same list to rentals.
        RecyclerView homes = page.findViewById(R.id.xq_xq_ryv);
        assertTrue(Premises.column(homes, R.id.title_name).contains("T11在售两房"));
        page.findViewById(R.id.zu_room).performClick();
        assertTrue(Premises.column(homes, R.id.title_name).contains("T11整租一室"));

        // settle lets each follow or collect request finish before the label is read, or the old
        // text would still be showing.
        page.findViewById(R.id.gz_layout).performClick();
        Screen.settle();
        assertEquals("已关注", ((TextView) page.findViewById(R.id.gz_tv)).getText().toString());
        page.findViewById(R.id.sc_tv).performClick();
        Screen.settle();
        assertEquals("已收藏", ((TextView) page.findViewById(R.id.sc_tv)).getText().toString());

        page.findViewById(R.id.xq_cj_layout).performClick();
        XQCJActivity deals = Premises.open(page, XQCJActivity.class);
        // The deals screen is expected to hold exactly ten rows for this estate.
        assertEquals(10, Premises.rows((RecyclerView) deals.findViewById(R.id.xq_cj_ryv)).size());
    }

    @Test
    public void theEstateListNarrowsByDistrictAndAgeAndSortsByPrice() {
        XQFindRoomActivity list = estates();
        List<JsonObject> all = Steps.rowsOf("estateList", "city", HouseFragment.cityCode);
        RecyclerView estates = list.findViewById(R.id.xq_ryv);

        list.findViewById(R.id.query_area).performClick();
        View region = Premises.popup();
        // The district comes from the first row, so the narrowed list can never be empty.
        String district = all.get(0).get("area_name").getAsString();
        Predicate<JsonObject> inDistrict = e -> e.get("area_name").getAsString().equals(district);
        Premises.tap((RecyclerView) region.findViewById(R.id.region_rvy), district);
        region.findViewById(R.id.city_sure).performClick();
        Screen.settle();
        // The expected titles keep server order and drop the rows in other districts.
        assertEquals(titles(all, inDistrict), Premises.column(estates, R.id.title));

        // The district stays chosen while the list is sorted and then narrowed by age.
        list.findViewById(R.id.query_sort).performClick();
        Premises.popup().findViewById(R.id.low_tv).performClick();
        Screen.settle();
        // low_tv is expected to order by ascending average_price; List.sort is stable, so ties
        // keep their server order as on screen.
        all.sort(Comparator.comparingDouble(e -> e.get("average_price").getAsDouble()));
        assertEquals(titles(all, inDistrict), Premises.column(estates, R.id.title));

        list.findViewById(R.id.query_screening).performClick();
        View ages = Premises.popup();
        Premises.tap((RecyclerView) ages.findViewById(R.id.price_ryv), "10-20年");
        ages.findViewById(R.id.price_sure).performClick();
        Screen.settle();
        // Age is the current year minus house_year and must fall in [10, 20): an estate built ten
        // years ago is kept, one built twenty years ago is not.
        int year = Year.now().getValue();
        List<String> expected = titles(all, inDistrict.and(e -> year - e.get("house_year").getAsInt() >= 10 && year - e.get("house_year").getAsInt() < 20));
        // With no match the empty placeholder shows and the list is not compared; otherwise the
        // placeholder is hidden and the titles must match in price order.
        assertEquals(expected.isEmpty() ? View.VISIBLE : View.GONE, list.findViewById(R.id.null_layout).getVisibility());
        if (!expected.isEmpty()) {
            assertEquals(expected, Premises.column(estates, R.id.title));
        }
    }

    /**
     * Keeps the input order, which the callers rely on when they compare against the on-screen
     * order.
     */
    private static List<String> titles(List<JsonObject> estates, Predicate<JsonObject> kept) {
        List<String> titles = new ArrayList<>();
        for (JsonObject estate : estates) {
            if (kept.test(estate)) {
                titles.add(estate.get("title").getAsString());
            }
        }
        return titles;
    }
}

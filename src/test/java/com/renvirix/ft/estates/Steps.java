package com.renvirix.ft.estates;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.fragment.HouseFragment;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the estate, search and agent tests share: a city chosen as a user does, listings in it, the rows of lists. */
class Steps {

    /**
     * The city before the latest startInCity; null until the first call.
     */
    private static String homeCity;

    /** Starts the program and picks, on the home screen, the first open city that passes the test. */
    static MainActivity startInCity(Predicate<String> wanted) {
        // Saved before start and the city pick, so restoreCity puts back the value a test began
        // with.
        homeCity = HouseFragment.cityCode;
        MainActivity main = StartTest.start();
        // The dialog's rows follow this reply's order, so index i in both names the same city.
        JsonArray cities = Screen.post("getCityName").getAsJsonArray("data");
        main.findViewById(R.id.city_tv).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < cities.size(); i++) {
            if (wanted.test(cities.get(i).getAsJsonObject().get("city_id").getAsString())) {
                shadowOf(dialog).clickOnItem(i);
                return main;
            }
        }
        // Fails when no city in the reply passes the test.
        throw new AssertionError("no open city fits");
    }

    /** Puts the home screen's city back as the test found it, for the tests that follow. */
    static void restoreCity() {
        if (homeCity != null) {
            HouseFragment.cityCode = homeCity;
        }
    }

    /** Publishes a listing (call addSecondHouse or addRentalHouse) as the logged-in user, in the home city's first district. */
    static void publish(String call, String... fields) {
        // The first district of the current city, whose city_id goes in as the area.
        JsonObject district = Screen.post("getCity", "city", HouseFragment.cityCode).getAsJsonArray("data").get(0).getAsJsonObject();
        // Six fixed entries (three name and value pairs) come first, then the caller's: eight
        // fields make a 14-entry form.
        String[] form = Arrays.copyOf(new String[]{"city", HouseFragment.cityCode, "area", district.get("city_id").getAsString(),
                "contact_phone", "13900110009"}, 6 + fields.length);
        System.arraycopy(fields, 0, form, 6, fields.length);
        // Any reply code other than 1 fails the test.
        assertEquals(1, Screen.post(call, form).get("code").getAsInt());
    }

    /** The rows of a paged list call's reply ("data" of "data"). */
    static List<JsonObject> rowsOf(String call, String... fields) {
        List<JsonObject> rows = new ArrayList<>();
        // Only the one page in the reply; a reply without data inside data throws.
        for (JsonElement row : Screen.post(call, fields).getAsJsonObject("data").getAsJsonArray("data")) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The rows of a list with a refresh row and a loading row, laid out in full. */
    static List<View> rows(XRecyclerView list) {
        // Exact width and unspecified height, so every row is laid out, not a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of the view id in the rows that have it. */
    static List<String> column(XRecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView text = row.findViewById(id);
            // The refresh and loading rows lack the id and are skipped.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The row whose view id shows the text. */
    static View row(XRecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            TextView view = row.findViewById(id);
            // The first row whose text matches exactly.
            if (view != null && view.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}

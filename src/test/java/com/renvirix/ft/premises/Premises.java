package com.renvirix.ft.premises;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.fragment.HouseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the shop, office and workshop tests share: the open city, listings in it, and a list's rows. */
public class Premises {

    /**
     * The city as it was before startInFirstCity picked one; restoreCity puts it back.
     */
    private static String homeCity;

    /** Starts the program and picks the first open city on the home screen, as a user does. */
    static MainActivity startInFirstCity() {
        // Read before the city dialog is used, since picking a city changes cityCode.
        homeCity = HouseFragment.cityCode;
        MainActivity main = StartTest.start();
        main.findViewById(R.id.city_tv).performClick();
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(cities).clickOnItem(0);
        return main;
    }

    /** Puts the home screen's city back as the test found it, for the tests that follow. */
    static void restoreCity() {
        // Null when startInFirstCity never ran, so there is nothing to put back.
        if (homeCity != null) {
            HouseFragment.cityCode = homeCity;
        }
    }

    /** The screen that from has started, as it opens: checks its class and lets its first requests answer. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // Checking the class name first makes a wrong screen fail clearly, before it is built.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Screen.settle();
        return activity;
    }

    /**
     * Publishes a listing (call SellShop, SellOffice or SellWorkShops) as the logged-in user, in
     * the home screen's city, in its first district and business district, as the publishing forms
     * send it; more fields follow as name, value.
     */
    static void publish(String call, String... fields) {
        // Uses the city's first district. When that district has no business districts, an empty
        // business is sent.
        JsonObject district = Screen.post("getCity", "city", HouseFragment.cityCode)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonArray business = district.getAsJsonArray("business");
        List<String> form = new ArrayList<>(Arrays.asList("city", HouseFragment.cityCode,
                "area", district.get("city_id").getAsString(),
                "business", business.size() == 0 ? "" : business.get(0).getAsJsonObject().get("city_id").getAsString(),
                "contact", "测试", "contact_phone", "13900100009"));
        // The caller's fields follow the base fields, as name, value pairs.
        form.addAll(Arrays.asList(fields));
        JsonObject reply = Screen.post(call, form.toArray(new String[0]));
        // Any code other than 1 fails the test, with the whole reply in the message.
        if (reply.get("code").getAsInt() != 1) {
            throw new IllegalStateException(reply.toString());
        }
    }

    /** Lays the list out in full, as scrolling through it would; returns the row views in order. */
    public static List<View> rows(RecyclerView list) {
        // An exact width of 1080 and an unspecified height make the list lay out every row.
        // Without that, findViewHolderForAdapterPosition gives null for rows that were never laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The text of each row's view id (a row without it gives ""). */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView text = row.findViewById(id);
            // A row without the view still adds "", so positions stay in line with rows(...).
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }

    /** Taps the row of the list that shows the text: the innermost clickable view around it takes the tap. */
    public static void tap(RecyclerView list, String text) {
        for (View row : rows(list)) {
            View view = find(row, text);
            if (view != null) {
                // When no view around the text is clickable, the row itself takes the tap.
                while (!view.isClickable() && view != row) {
                    view = (View) view.getParent();
                }
                view.performClick();
                Screen.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the drop-down that the screen shows last. */
    public static View popup() {
        // The newest popup window of the whole application, whichever screen opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the keyword into the search field and presses the keyboard's search key. */
    public static void search(EditText field, String keyword) {
        field.setText(keyword);
        // Sends the search action directly, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.settle();
    }

    /** Scrolls the refreshing view's content to its end and pulls up from there, far enough to load the next page. */
    public static void pullUp(ViewGroup refreshView) {
        for (int i = 0; i < refreshView.getChildCount(); i++) {
            View content = refreshView.getChildAt(i);
            if (content instanceof ScrollView) {
                // A ScrollView is scrolled by its first child's height; a RecyclerView to its last
                // position.
                content.scrollTo(0, ((ScrollView) content).getChildAt(0).getHeight());
            } else if (content instanceof RecyclerView) {
                ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
            }
        }
        Screen.settle();
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at y 900, then up the screen to 100, an 800-pixel pull, released where it ends.
        float[] ys = {900, 700, 100, 100};
        for (int i = 0; i < actions.length; i++) {
            // x stays at 200; the events come 50 ms apart, from now to now + 150.
            MotionEvent event = MotionEvent.obtain(now, now + i * 50, actions[i], 200, ys[i], 0);
            refreshView.dispatchTouchEvent(event);
            event.recycle();
        }
        Screen.settle();
    }
}

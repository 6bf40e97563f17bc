package com.renvirix.ft.premises;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_fbActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the publishing tests share: the way to the publishing menu and to "my listings", filling a form, picking a photo. */
class Forms {

    /** The main screen that the last menu(...) started. */
    static MainActivity main;

    /** Starts the program in the first open city, logs mobile in (unless null) and opens the user tab's 发布 entry. */
    static FbActivity menu(String mobile) {
        // Kept in main so that edit(...) can start from the same main screen later.
        main = Premises.startInFirstCity();
        // With null, nobody is logged in here.
        if (mobile != null) {
            Screen.loggedIn(mobile);
        }
        main.findViewById(R.id.act_main_user_rb).performClick();
        Screen.settle();
        return open(main, R.id.fbzs_layout, FbActivity.class);
    }

    /** Taps the view, then opens the screen that it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return Premises.open(from, type);
    }

    static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Taps the picker row, then in the bottom sheet that it shows the rows with these texts, one after another. */
    static void choose(Activity form, int id, String... texts) {
        form.findViewById(id).performClick();
        // Each text is tapped in the same sheet in turn, so a later text can be a row that appears
        // only after an earlier tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (String text : texts) {
            tap((RecyclerView) sheet.findViewById(R.id.string_ryv), text);
        }
    }

    /** Taps the row of the list that shows the text, as Premises.tap does, waiting for a reply that brings it if it isn't there yet. */
    static void tap(RecyclerView list, String text) {
        // Up to five rounds, settling between them, for rows that arrive with a reply. After that
        // the tap fails.
        for (int i = 0; i < 5; i++) {
            for (View row : Premises.rows(list)) {
                View view = find(row, text);
                // Climbs to the innermost clickable view, stopping at the row, which then takes
                // the tap.
                while (view != null && !view.isClickable() && view != row) {
                    view = (View) view.getParent();
                }
                if (view != null) {
                    view.performClick();
                    // Runs only the main looper's pending work, so what the tap posted runs before
                    // the next tap.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            Screen.settle();
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first; returns the first TextView whose whole text equals the text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the option with the text in the form's grid of options (facilities, customers). */
    static void tick(Activity form, int grid, String text) {
        tap((RecyclerView) form.findViewById(grid), text);
    }

    /** Taps the form's next or publish button; returns the toast it shows. */
    static String next(Activity form) {
        // Clears the old toasts first, so a toast from an earlier step is not returned. Gives null
        // when the tap shows none.
        ShadowToast.reset();
        form.findViewById(R.id.next).performClick();
        Screen.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the add-picture view and picks one picture in the system picker; returns the picture's bytes once uploaded. */
    static byte[] pickPhoto(Activity form, String document) throws Exception {
        form.findViewById(R.id.add_img).performClick();
        // The form starts the selector, and the selector starts the system picker. The results
        // then go back in reverse order: picker to selector, selector to form.
        Intent selecting = shadowOf(form).getNextStartedActivity();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, selecting).setup().get();
        Intent pick = shadowOf(selector).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small 8×8 PNG. The content resolver serves its bytes at the picked address, so the
        // upload reads exactly these bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        // Each document name gives a separate address.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/" + document);
        shadowOf(selector.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Hands the selector's own result on to the form, as the platform would.
        shadowOf(form).receiveResult(selecting, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        Screen.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        return bytes;
    }

    /** The bytes that the picture store serves at the address. */
    static byte[] stored(String url) throws Exception {
        // The try block closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** The user's newest listing of the type (3 offices, 4 shops, 5 others) as its edit form reads it. */
    static JsonObject newest(String type) {
        // The newest listing is taken to be the first row of MyRelease.
        String id = Screen.post("MyRelease", "type", type).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        return Screen.post("getHouseInfo", "type", type, "house_id", id).getAsJsonObject("data");
    }

    /** The titles that the list shows (rows' room_name). */
    static boolean lists(RecyclerView list, String title) {
        return Premises.column(list, R.id.room_name).contains(title);
    }

    /** From the user tab, "my listings": the tab, then the edit button of the listing with the title; opens its form. */
    static <T extends Activity> T edit(int tab, String title, Class<T> type) {
        // Uses the main from the last menu(...), so menu must run first.
        User_fbActivity mine = open(main, R.id.fb_tv, User_fbActivity.class);
        mine.findViewById(tab).performClick();
        Screen.settle();
        for (View row : Premises.rows((RecyclerView) mine.findViewById(R.id.fb_ryv))) {
            if (((TextView) row.findViewById(R.id.title_name)).getText().toString().equals(title)) {
                row.findViewById(R.id.getHouseInfo).performClick();
                return Premises.open(mine, type);
            }
        }
        throw new AssertionError("my listings show no " + title);
    }

    /** Takes down the logged-in user's listings of the type, so that the tests that follow find the lists as seeded. */
    static void takeDown(String type) {
        for (JsonElement row : Screen.post("MyRelease", "type", type, "page", "1").getAsJsonObject("data").getAsJsonArray("data")) {
            // Only rows with status 1 are taken off the shelf; others are left as they are.
            if (row.getAsJsonObject().get("status").getAsInt() == 1) {
                Screen.post("shelf", "type", type, "house_id", row.getAsJsonObject().get("id").getAsString());
            }
        }
    }

    /** The form is done: it has closed after the toast. */
    static void done(Activity form, String toast, String shown) {
        assertEquals(toast, shown);
        assertTrue(form.isFinishing());
    }
}

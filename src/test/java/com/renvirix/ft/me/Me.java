package com.renvirix.ft.me;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the user tab's pages share: moving between screens, tapping and typing as a user. */
class Me {

    /** The program's start with the user tab shown. */
    static MainActivity userTab() {
        // The user tab is a radio button, so tapping it switches tabs just as a user's tap would.
        MainActivity main = StartTest.start();
        tap(main, R.id.act_main_user_rb);
        return main;
    }

    /** Back on the main screen after the screens opened from it closed: it resumes, and the user tab loads the user again. */
    static MainActivity back(MainActivity main) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pausing first keeps the lifecycle in order, so the resume that follows is a real return
        // to the screen.
        system.callActivityOnPause(main);
        system.callActivityOnResume(main);
        Screen.settle();
        return main;
    }

    /** Opens the next screen that the app started (asserting its class), as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent removes it from the queue, so each start can be opened only once. If
        // nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen gets the app's own intent, so it reads the same extras it would on a device.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        Screen.settle();
        return screen;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        Screen.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        Screen.settle();
    }

    /** Taps the text shown (the nearest view around it that takes taps). */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown in the view (the nearest view around it that takes taps). */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // There must be a view with a click listener at or above the text. Otherwise the climb
        // leaves the view tree and fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static View find(View view, String text) {
        // The whole text must match, and the first match wins, searching depth first in child
        // order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no view shows the text. The tap asserts on this.
        return null;
    }

    /** A picture picked for the picker that the screen opened last; the system's gallery hands back its link. */
    static void picked(Activity screen, int id) {
        // Taking the picker's intent here lets the result below answer that same request.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            // A real PNG, 8×8 pixels, so the screen can decode the picture it is handed.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = png.toByteArray();
        // The id keeps links apart. A form taking several pictures needs a distinct id for each
        // one.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/" + id);
        // Each read gets a fresh stream, so the picture can be opened more than once.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Screen.settle();
    }

    /** The id of the 厦门 second-hand listing with this title. */
    static String esf(String title) {
        // This takes the first search result. An empty result throws IndexOutOfBoundsException.
        return Screen.post("Room_esf_List", "city", "350200", "search_name", title)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }
}

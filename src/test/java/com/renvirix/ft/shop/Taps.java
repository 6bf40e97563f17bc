package com.renvirix.ft.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.ft.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the shop's tests do as a user: tap a shown text, and open the screen that a tap started. */
class Taps {

    /**
     * Keyed by the activities that opened() created. back() works only on those.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Taps the shown view with this text (or its nearest parent that takes taps) and lets requests answer. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        // A text is often a child of the row or button that holds the listener. Climbing to the
        // first parent with one taps what a user would hit. If none has a listener, the top view
        // is clicked and nothing happens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Every tap settles, so requests it fired have answered before the next check.
        Screen.settle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a text of the dialog shown last. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** The texts of the dialog shown last. */
    static List<String> dialogTexts() {
        return Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The screen that the activity started last, created as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component, such as a permission request, are skipped. The first one with
        // a component is the screen opened.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity(); // a system screen (asking for permissions)
        }
        assertNotNull("nothing was started", next);
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            // setup() creates, starts and resumes the screen with the intent the app sent, so its
            // extras reach the screen.
            ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
            controllers.put(controller.get(), controller);
            Screen.settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user comes back to the screen (opened by opened()) from the one above it. */
    static void back(Activity activity) {
        // pause then resume replays coming back from the screen above, so a screen that reloads on
        // resume shows what changed there.
        controllers.get(activity).pause().resume();
        Screen.settle();
    }

    private static View find(View view, String text) {
        // Hidden views and everything under them are skipped, so text on a gone view is never
        // tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly. The first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
}

package com.renvirix.ft.home;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.Screen;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Taps and pulls on list screens, as a user would. */
class Rows {

    /** Taps the row (the nearest clickable view around it) that shows text. */
    static void tap(View root, String text) {
        // Finds the first TextView, in depth-first order, whose whole text equals text. It then
        // climbs to the nearest ancestor with a click listener, so the match must sit inside one.
        View view = find(root, text);
        assertNotNull("no row shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screen.settle();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches as well.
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
        return null;
    }

    /** The titles of the rows a list holds, also those not scrolled into view. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data, not the laid-out views, so rows off screen count. Every row
        // needs a public getTitle that returns a String.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            try {
                titles.add((String) row.getClass().getMethod("getTitle").invoke(row));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return titles;
    }

    /** The first view of the type in the tree. */
    static <T extends View> T first(View view, Class<T> type) {
        // The root itself counts. Returns null when no view in the tree has the type.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list to its end and pulls it up there, which asks for the next page. */
    static void pullUp(ViewGroup refreshView, RecyclerView list) {
        // Scrolls to the last row first, so the drag counts as a pull at the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
        long time = SystemClock.uptimeMillis();
        // A drag from y 600 to 200 at x 100, with events 50 ms apart (0, 50, 100, 150). The last
        // move holds still before the release.
        float[] ys = {600, 500, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 50, actions[i], 100, ys[i], 0);
            refreshView.dispatchTouchEvent(event);
            event.recycle();
        }
        Screen.settle();
    }
}

/*
 * Drives the home screen's three demand forms through Robolectric against a server started once
 * per class. open taps an entry and builds the form from the intent it started. tap and pickArea
 * make choices, and submit types a mobile number and presses publish. fillAndPost chains these and
 * checks the success state. The tests post all three forms, read the buying budget slider at its
 * midpoint, and walk the refusal toasts in the order the form checks its fields.
 */
package com.renvirix.ft.demands;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.HelpMeLookHouseActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MeBuyRoomActivity;
import com.renvirix.ft.activity.MyZuRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting what home one looks for: help me find one, to rent, to buy (the home screen's three entries). */
@RunWith(RobolectricTestRunner.class)
public class DemandTest {

    /**
     * The option grids filled in each form, in the order fillAndPost and the refusal test tap
     * them; fillAndPost uses this one list for all three forms.
     */
    private static final int[] GRIDS = {R.id.house_tab_ryv, R.id.house_mj_ryv, R.id.house_hx_ryv, R.id.house_qt_ryv, R.id.house_type_ryv};

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Taps the home screen's entry and opens the form it starts, with its options loaded. */
    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> form) {
        main.findViewById(entry).performClick();
        // The click only records an intent on the main activity's shadow, so the form is built
        // from that intent, just as the app would start it.
        T activity = Robolectric.buildActivity(form, shadowOf(main).getNextStartedActivity()).setup().get();
        Screen.settle();
        return activity;
    }

    /** Taps the option at index of the grid. */
    private static void tap(Activity form, int grid, int index) {
        ((RecyclerView) form.findViewById(grid)).getChildAt(index).findViewById(R.id.tv).performClick();
    }

    /** Picks the area that the picker shows first. */
    private static void pickArea(Activity form) {
        form.findViewById(R.id.city_tv).performClick();
        ArrayList<View> ok = new ArrayList<>();
        // The area picker is a dialog, and its confirm button is found by its visible text. Taking
        // the first match keeps whatever area the picker preselects.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    /**
     * Sets the contact number and presses publish, then calls Screen.settle so callers can assert
     * on the outcome of the post.
     */
    private static void submit(Activity form, String mobile) {
        ((EditText) form.findViewById(R.id.phone)).setText(mobile);
        form.findViewById(R.id.sure_fb).performClick();
        Screen.settle();
    }

    private static void fillAndPost(Activity form) {
        for (int grid : GRIDS) {
            tap(form, grid, 1);
        }
        pickArea(form);
        submit(form, "13900120001");
        // On success the form layout is hidden and the success text appears; the refusal test
        // checks that this layout stays visible instead.
        assertEquals(View.GONE, form.findViewById(R.id.fb_layout).getVisibility());
        assertTrue(Screen.texts(form).contains("发布成功"));
    }

    @Test
    public void eachDemandFormPostsWhatIsChosen() {
        // Logs in as the same number that fillAndPost types into each form as the contact.
        Screen.loggedIn("13900120001");
        MainActivity main = StartTest.start();
        // One main activity serves all three forms, because each open call consumes only the next
        // intent it started.
        fillAndPost(open(main, R.id.tvHelpMeLook, HelpMeLookHouseActivity.class));
        fillAndPost(open(main, R.id.tvMyZu, MyZuRoomActivity.class));
        fillAndPost(open(main, R.id.tvMeBuy, MeBuyRoomActivity.class));
    }

    @Test
    public void theBuyingBudgetRunsToTenMillion() {
        MeBuyRoomActivity form = open(StartTest.start(), R.id.tvMeBuy, MeBuyRoomActivity.class);
        View bar = form.findViewById(R.id.bSeekBar1);
        float middle = bar.getWidth() / 2f;
        // A single ACTION_DOWN at half the bar's width moves the thumb there. Reading 0-500万 at
        // the midpoint means the full width covers 1000万, which is ten million.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle, bar.getHeight() / 2f, 0));
        assertEquals("0-500万", ((TextView) form.findViewById(R.id.seek_tv)).getText().toString());
    }

    @Test
    public void aDemandIsRefusedUntilTheFormIsComplete() {
        Screen.loggedIn("13900120002");
        HelpMeLookHouseActivity form = open(StartTest.start(), R.id.tvHelpMeLook, HelpMeLookHouseActivity.class);
        // With nothing chosen, the home category is the first field checked.
        form.findViewById(R.id.sure_fb).performClick();
        assertEquals("请选择房源类别", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.house_tab_ryv, 0);
        form.findViewById(R.id.sure_fb).performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // Tapping index 0 in every grid fills each one. The second tap on house_qt_ryv index 0
        // clears that requirement again, so the form reaches the "at least one other requirement"
        // check.
        for (int grid : GRIDS) {
            tap(form, grid, 0);
        }
        tap(form, R.id.house_qt_ryv, 0);
        pickArea(form);
        form.findViewById(R.id.sure_fb).performClick();
        assertEquals("至少选择一种房源其他要求", ShadowToast.getTextOfLatestToast());
        // Index 2 of the same grid satisfies that check, leaving only the contact number.
        tap(form, R.id.house_qt_ryv, 2);
        submit(form, "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // A five-digit number is refused as a malformed mobile, and the form must stay visible
        // after each refusal.
        submit(form, "12345");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.fb_layout).getVisibility());
    }
}

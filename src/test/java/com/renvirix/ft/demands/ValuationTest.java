/*
 * Tests the valuation form reached from the main screen. openForm keeps the ActivityController so
 * the estate search can hand its choice back through newIntent, and chooseEstate picks the first
 * search hit. fill sets layout, orientation, area, floors, finish and ownership, then asks for the
 * price. The first test checks the result screen's summary and that the valuation records repeat
 * it. The second checks the refusals for a missing estate and for a floor above the building's
 * top, and that this user's record list is empty.
 */
package com.renvirix.ft.demands;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.GJ_RecordActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.Room_GJActivity;
import com.renvirix.ft.activity.SearchXQActivity;
import com.renvirix.ft.activity.TestActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Valuing a home (房屋估价) and reading one's past valuations. */
@RunWith(RobolectricTestRunner.class)
public class ValuationTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /**
     * Returns the controller rather than the activity, because chooseEstate calls newIntent on it.
     */
    private static ActivityController<Room_GJActivity> openForm() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.tvHouseGJ).performClick();
        ActivityController<Room_GJActivity> form = Robolectric.buildActivity(Room_GJActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Screen.settle();
        return form;
    }

    /** Chooses the first estate that the search offers, as the search screen hands it back; its name. */
    private static String chooseEstate(ActivityController<Room_GJActivity> form) {
        form.get().findViewById(R.id.xqname_layout).performClick();
        SearchXQActivity search = Robolectric.buildActivity(SearchXQActivity.class, shadowOf(form.get()).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.seach_xq)).setText("");
        // Settles after setting the empty term, so the result rows exist before row 0 is read.
        Screen.settle();
        View row = ((RecyclerView) search.findViewById(R.id.seach_rvy)).getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.parent_name)).getText().toString();
        // Clicking the row's main layout starts an intent aimed at the form rather than returning
        // a result.
        row.findViewById(R.id.main_layout).performClick();
        // That intent reaches the open form as a new intent, which is how the chosen estate gets
        // back to it.
        form.newIntent(shadowOf(search).getNextStartedActivity());
        return name;
    }

    /** Fills the rest of the form: 2室1厅1卫, the second orientation, 89㎡, floor/total, 精装, 满五年. */
    private static void fill(Activity form, String floor, String total) {
        // The three wheels are set to 2, 1 and 1, which the summary reads back as 2室1厅1卫.
        form.findViewById(R.id.hx_layout).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview)).setValue(2);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview1)).setValue(1);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview2)).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.hx_sure).performClick();
        form.findViewById(R.id.cx_layout).performClick();
        // The orientation list sits in a dialog. Its second entry is chosen, and the test later
        // reads the chosen text from cx_tv rather than fixing it.
        Screen.settle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.string_ryv)).getChildAt(1).findViewById(R.id.name).performClick();
        ((EditText) form.findViewById(R.id.mianji)).setText("89");
        ((EditText) form.findViewById(R.id.floor)).setText(floor);
        ((EditText) form.findViewById(R.id.total_floor)).setText(total);
        form.findViewById(R.id.zhuangxiu32).performClick();
        form.findViewById(R.id.is_surplus2).performClick();
        // Asks for the valuation; a refusal shows a toast naming the first problem.
        form.findViewById(R.id.look_jg).performClick();
        Screen.settle();
    }

    @Test
    public void aHomeIsValuedAndListedInTheRecords() {
        Screen.loggedIn("13900120011");
        ActivityController<Room_GJActivity> form = openForm();
        String estate = chooseEstate(form);
        fill(form.get(), "5", "18");
        Activity result = Robolectric.buildActivity(TestActivity.class, shadowOf(form.get()).getNextStartedActivity()).setup().get();
        Screen.settle();
        // The orientation is read from the form, so the expected summary line does not depend on
        // the list's order.
        String orientation = ((TextView) form.get().findViewById(R.id.cx_tv)).getText().toString();
        List<String> shown = Screen.texts(result);
        assertEquals(estate, shown.get(0));
        assertEquals("2室1厅1卫 | 89平 | 朝" + orientation + " | 精装", shown.get(1));
        // Floor 5 of 18 is shown as the floor over the building total.
        assertTrue(shown.contains("楼层：5层/18层"));

        form.get().findViewById(R.id.gj_record_tv).performClick();
        Activity records = Robolectric.buildActivity(GJ_RecordActivity.class, shadowOf(form.get()).getNextStartedActivity()).setup().get();
        Screen.settle();
        // The first three texts of the records must match the result's, including the estate name
        // and the summary line.
        assertEquals(shown.subList(0, 3), Screen.texts(records).subList(0, 3));
    }

    @Test
    public void anIncompleteOrImpossibleHomeIsNotValued() {
        Screen.loggedIn("13900120012");
        ActivityController<Room_GJActivity> form = openForm();
        // With no estate chosen, the estate is the first thing checked.
        form.get().findViewById(R.id.look_jg).performClick();
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        chooseEstate(form);
        // Floor 20 is above a total of 18, so the valuation is refused with the floor message.
        fill(form.get(), "20", "18");
        assertEquals("请输入正确的楼层", ShadowToast.getTextOfLatestToast());

        form.get().findViewById(R.id.gj_record_tv).performClick();
        Activity records = Robolectric.buildActivity(GJ_RecordActivity.class, shadowOf(form.get()).getNextStartedActivity()).setup().get();
        Screen.settle();
        // The empty layout is visible, because this user's refused valuation left no record to
        // list.
        assertEquals(View.VISIBLE, records.findViewById(R.id.null_layout).getVisibility());
    }
}

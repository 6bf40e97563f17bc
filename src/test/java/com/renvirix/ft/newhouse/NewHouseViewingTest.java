/*
 * Robolectric tests cover booking a viewing from a project's detail and the look-around screen of
 * nearby places. They also cover a second-hand home's booking form and viewing comments, and the
 * new-house screen opened from the home banner, all against the test server. Screens are reached
 * with the shared helpers of NewHouseListTest and NewHouseDetailTest. A booking is checked again
 * through myAppointment after its form closes.
 */
package com.renvirix.ft.newhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.DaiKanRoomPLActivity;
import com.renvirix.ft.activity.LookAroundActivity;
import com.renvirix.ft.activity.LookHouseActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ModelDetailsActivity;
import com.renvirix.ft.activity.NewHouseActivity;
import com.renvirix.ft.activity.TwoRoomXQActivity;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.widget.viewpager.BannerViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.renvirix.ft.newhouse.NewHouseDetailTest.detail;
import static com.renvirix.ft.newhouse.NewHouseListTest.find;
import static com.renvirix.ft.newhouse.NewHouseListTest.next;
import static com.renvirix.ft.newhouse.NewHouseListTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Booking a viewing of a project, looking around it, viewing comments, and the new-house screen of the banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewHouseViewingTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /**
     * Taps the submit button and asserts the latest toast, so each call checks one validation
     * message or the success message.
     */
    private static void submit(LookHouseActivity book, String toast) {
        book.findViewById(R.id.tj).performClick();
        Screen.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aViewingIsBookedWithTheProjectsConsultant() {
        Screen.loggedIn("13900090006");
        StartTest.start();
        String title = titles("city", HouseFragment.cityCode).get(0);
        ModelDetailsActivity detail = detail(HouseFragment.cityCode, title);
        detail.findViewById(R.id.look_layout).performClick();
        LookHouseActivity book = (LookHouseActivity) next(detail);
        List<String> texts = Screen.texts(book);
        assertTrue(texts.contains(title));
        assertTrue(texts.contains("王顾问"));
        // The form checks contact, then phone, then time: each later submit fills one more field
        // and expects the next message.
        submit(book, "联系人不能为空");
        ((EditText) book.findViewById(R.id.nname)).setText("赵敏");
        ((EditText) book.findViewById(R.id.phone)).setText("1390009");
        // A seven-digit phone number is refused with the wrong-number toast.
        submit(book, "请输入正确的手机号");
        ((EditText) book.findViewById(R.id.phone)).setText("13900090006");
        submit(book, "预约时间不能为空");
        // the time: tomorrow, on the picker's day wheel
        book.findViewById(R.id.look_time).performClick();
        // The latest dialog must be the time picker opened by the tap above.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // collect gathers NumberPickers depth-first, so index 0 is the first wheel in the dialog's
        // layout.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(1);
        // The confirm button is found by its text anywhere under the picker's decor view.
        find(picker.getWindow().getDecorView(), "确定").performClick();
        submit(book, "预约成功");
        assertTrue(book.isFinishing());
        // Element 0 of myAppointment type 1, page 1 is taken as this booking, so the server must
        // answer with the newest first.
        JsonObject booked = Screen.post("myAppointment", "type", "1", "page", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(title, booked.getAsJsonObject("house_info").get("title").getAsString());
        assertEquals("王顾问", booked.getAsJsonObject("house_info").get("username").getAsString());
    }

    /**
     * Adds a NumberPicker without looking inside it and recurses only into other ViewGroups.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The names the nearby list of the screen shows. */
    private static List<String> nearby(Activity screen) {
        List<String> names = new ArrayList<>();
        ViewGroup list = screen.findViewById(R.id.mapRecyclerView);
        // Counts only rows laid out as children of mapRecyclerView, and none when it is hidden;
        // each row must hold tvName as a TextView.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    @Test
    public void lookingAroundAProjectShowsWhatIsNearByKind() {
        StartTest.start();
        ModelDetailsActivity detail = null;
        // Every project's detail is built, and the last one whose nearby list shows rows is kept;
        // if none shows any, detail stays null.
        for (String title : titles("city", HouseFragment.cityCode)) {
            ModelDetailsActivity shown = detail(HouseFragment.cityCode, title);
            if (!nearby(shown).isEmpty()) {
                detail = shown;
            }
        }
        assertNotNull("no project of the city has stops nearby", detail);
        detail.findViewById(R.id.tvLookAround).performClick();
        Activity around = next(detail);
        assertTrue(around instanceof LookAroundActivity);
        List<String> stops = nearby(around);
        // The look-around screen must show at least the names the detail showed.
        assertTrue(stops.containsAll(nearby(detail)));
        around.findViewById(R.id.llTab2).performClick();
        Screen.settle();
        List<String> subway = nearby(around);
        // The second tab must change the list, so its names must differ from the first tab's.
        assertFalse(subway.equals(stops));
    }

    @Test
    public void aSecondHandHomeLeadsToItsBookingFormAndViewingComments() {
        StartTest.start();
        JsonObject listed = Screen.post("Room_esf_List", "city", HouseFragment.cityCode, "page", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The second-hand screen takes house_id as a string, whereas ModelDetailsActivity is given
        // an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwoRoomXQActivity.class)
                .putExtra("house_id", listed.get("id").getAsString());
        TwoRoomXQActivity home = Robolectric.buildActivity(TwoRoomXQActivity.class, intent).setup().get();
        Screen.settle();
        // the booking form names the home's features as the list does
        home.findViewById(R.id.look_tv).performClick();
        Activity book = next(home);
        assertTrue(book instanceof LookHouseActivity);
        List<String> texts = Screen.texts(book);
        assertTrue(texts.contains(listed.get("title").getAsString()));
        // Each feature tag in the listed home's tese array must appear on the form.
        for (JsonElement feature : listed.getAsJsonArray("tese")) {
            assertTrue(texts.contains(feature.getAsString()));
        }
        // next(home) again: the booking form's start was consumed above, so this one is the
        // comments screen.
        home.findViewById(R.id.daikan_layout).performClick();
        Activity comments = next(home);
        assertTrue(comments instanceof DaiKanRoomPLActivity);
        // getChildCount counts the comment rows laid out, so the count rests on the tall h2000dp
        // screen as well as on the data.
        assertEquals(8, ((ViewGroup) comments.findViewById(R.id.dai_room_ryv)).getChildCount());
    }

    @Test
    public void theNewHouseBannerOpensTheNewHouseScreen() {
        MainActivity main = StartTest.start();
        // The first child of the banner's first page is clicked next.
        BannerViewPager banner = main.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Activity screen = next(main);
        assertTrue(screen instanceof NewHouseActivity);
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("热销榜", "关注榜", "新盘榜")));
        View hot = screen.findViewById(R.id.hot_ryv);
        // texts walks hot_ryv in layout order, so the expected list is one title five times; the
        // third tab must replace it with another title, again five times.
        assertEquals(Collections.nCopies(5, "五缘湾精品二手房0"), NewHouseListTest.texts(hot));
        screen.findViewById(R.id.tab_tv3).performClick();
        Screen.settle();
        assertEquals(Collections.nCopies(5, "五缘湾精品二手房2"), NewHouseListTest.texts(hot));
    }
}

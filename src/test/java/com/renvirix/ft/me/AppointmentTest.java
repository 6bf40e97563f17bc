/*
 * Books viewing appointments through the server, as the listing's booking form would, then checks
 * the user tab's appointment screens. A booking days ahead shows in the booker's list and its
 * detail, and cancelling it moves it to the second tab; a booking a day in the past can be
 * reviewed there only once, and the review is read back from the server. A booking one user makes
 * on another user's listing shows on that publisher's management screen. time() formats booking
 * times in the same minute-precision form the screens print.
 */
package com.renvirix.ft.me;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ServiceCommentsActivity;
import com.renvirix.ft.activity.User_wdyyActivity;
import com.renvirix.ft.activity.User_yy_xqActivity;
import com.renvirix.ft.activity.User_yyglActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Viewing appointments: the booker's list, one booking and its cancelling, the review after it, and the publisher's management. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * 24 × 3600 × 1000 = 86,400,000 ms; the L suffix makes the product a long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** A booking of the logged-in user, as the listing's booking form sends it. */
    private static void booked(String type, String houseId, String time, String remark) {
        // The name and phone are fixed, and the detail and management screens are later expected
        // to show them.
        JsonObject reply = Screen.post("appointment", "type", type, "house_id", houseId, "name", "周先生", "phone", "13900151111",
                "appointment_time", time, "remark", remark);
        // A reply code of 1 means the booking was accepted; the whole reply is the failure
        // message.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    private static User_wdyyActivity mine() {
        MainActivity main = Me.userTab();
        Me.tap(main, R.id.yy_tv);
        return Me.next(main, User_wdyyActivity.class);
    }

    @Test
    public void aBookingShowsInMyAppointmentsAndCancellingItEndsIt() {
        Screen.loggedIn("13900150001");
        // Three days ahead keeps the booking upcoming, so it lists under the first tab.
        String when = time(System.currentTimeMillis() + 3 * DAY);
        booked("2", Me.esf("白鹭苑 精装两房"), when, "周末下午");
        User_wdyyActivity list = mine();
        List<String> texts = Screen.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("预约时间: " + when, "白鹭苑 精装两房 近湖滨", "320万", "联系发布人")));

        Me.tap(list, "预约信息");
        User_yy_xqActivity one = Me.next(list, User_yy_xqActivity.class);
        texts = Screen.texts(one);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("白鹭苑 精装两房 近湖滨", "陈静", "周先生", "13900151111", when, "周末下午")));
        Me.tap(one, R.id.cx_tv);
        Dialog cancel = ShadowDialog.getLatestDialog();
        // Confirming without a reason is refused with a toast and the detail stays open.
        Me.tap(cancel.findViewById(R.id.tvSure));
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        assertFalse(one.isFinishing());
        ((EditText) cancel.findViewById(R.id.inputRemark)).setText("行程有变");
        Me.tap(cancel.findViewById(R.id.tvSure));
        // With a reason typed, the confirm closes the detail.
        assertTrue(one.isFinishing());

        Me.tap(list, R.id.tab_tv1);
        // The cancelled booking leaves the first tab empty and shows under the second with 服务点评.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("暂无数据"));
        Me.tap(list, R.id.tab_tv2);
        texts = Screen.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("预约时间: " + when, "服务点评")));
    }

    @Test
    public void anEndedAppointmentIsReviewedOnceWithWhatWasWritten() {
        Screen.loggedIn("13900150002");
        // A day in the past, so the booking has already ended and lists under the second tab with
        // its review entry.
        booked("2", Me.esf("白鹭苑 精装两房"), time(System.currentTimeMillis() - DAY), "");
        User_wdyyActivity list = mine();
        Me.tap(list, R.id.tab_tv2);
        Me.tap(list, "服务点评");
        ServiceCommentsActivity review = Me.next(list, ServiceCommentsActivity.class);
        Me.tap(review, R.id.tvPublish);
        // With no text written, publishing is refused before the rating is set.
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        ((RatingBar) review.findViewById(R.id.rbEvaluate)).setRating(4);
        Me.type(review, R.id.etContent, "准时带看，讲解清楚");
        Me.tap(review, R.id.tvPublish);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        // The review is read back from the server and its first entry is expected to hold what was
        // just written.
        JsonArray said = Screen.post("agentEvaluate", "user_id", "900004", "page", "1")
                .getAsJsonObject("data").getAsJsonArray("data");
        assertEquals("准时带看，讲解清楚", said.get(0).getAsJsonObject().get("content").getAsString());
        // The score comes back as a float; a delta of 0 requires exactly 4.
        assertEquals(4, said.get(0).getAsJsonObject().get("score").getAsFloat(), 0);

        Me.tap(list, "服务点评");
        review = Me.next(list, ServiceCommentsActivity.class);
        Me.type(review, R.id.etContent, "再评一次");
        Me.tap(review, R.id.tvPublish);
        // The same booking refuses a second review and the screen stays open.
        assertEquals("该预约已评价", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
    }

    @Test
    public void thePublisherManagesTheBookingsOnTheirListings() {
        Screen.loggedIn("13900150003");
        Screen.post("addSecondHouse", "city", "350200", "area", "350203", "business", "35020301", "title", "鹭江道两房自住",
                "total_price", "260", "mianji", "70", "floor", "5", "total_floor", "18", "contact", "吴女士", "contact_phone", "13900150003");
        // The first row of the publisher's releases is taken as the listing just posted.
        String houseId = Screen.post("MyRelease", "type", "1", "page", "1").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        try {
            managed(houseId);
        } finally {
            // managed() switches users, and a failure may leave the booker logged in, so the
            // publisher logs in again before taking the listing down.
            Screen.loggedIn("13900150003");
            Screen.post("shelf", "house_id", houseId, "type", "1");
        }
    }

    /** The listing booked by another user, and its publisher's management of it. */
    private static void managed(String houseId) {
        // The booking comes from a second user, so the publisher sees someone else's booking.
        Screen.loggedIn("13900150004");
        String when = time(System.currentTimeMillis() + 2 * DAY);
        booked("2", houseId, when, "想看看采光");

        Screen.loggedIn("13900150003");
        MainActivity main = Me.userTab();
        Me.tap(main, R.id.yygl_tv);
        User_yyglActivity manage = Me.next(main, User_yyglActivity.class);
        List<String> texts = Screen.texts(manage);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("预约管理", "预约时间: " + when, "鹭江道两房自住", "260万",
                "周先生", "联系状态 ：待看房", "备注信息 ：想看看采光")));
        Me.tap(manage, R.id.tab_tv2);
        // A booking two days ahead leaves the second tab empty.
        assertTrue(Screen.texts(manage).contains("暂无数据"));
    }
}

/*
 * Checks the user's collection and follow screens under Robolectric against a server started once
 * for the class. Each test logs in as its own account, so one test's collections never reach
 * another's lists. It then seeds collections with direct Room_sc posts and opens the screen from
 * the user tab. From there it moves between category tabs and reads back the visible texts.
 */
package com.renvirix.ft.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.RentingHZXQActivity;
import com.renvirix.ft.activity.User_gzActivity;
import com.renvirix.ft.activity.User_scActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collections by category, their removal, and my follows by category. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /**
     * Searches the rental list by title and returns the first hit's id, so the title must match at
     * least one listing or get(0) throws.
     */
    private static String zu(String title) {
        return Screen.post("rentalHouseList", "city", "350200", "search_name", title)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Opens the user tab, taps its collection entry, and returns the activity started from the
     * main screen.
     */
    private static User_scActivity collections() {
        MainActivity main = Me.userTab();
        Me.tap(main, R.id.sc_tv);
        return Me.next(main, User_scActivity.class);
    }

    @Test
    public void eachCategoryListsWhatWasCollectedInItAndOpensIt() {
        Screen.loggedIn("13900150040");
        // Type 3 takes a for-sale home id and type 4 a rental id; the checks below show them under
        // tab_tv2 and tab_tv3.
        Screen.post("Room_sc", "type", "3", "collid", Me.esf("白鹭苑 精装两房"));
        Screen.post("Room_sc", "type", "4", "collid", zu("白鹭苑 整租一室"));
        User_scActivity collected = collections();
        // The first tab holds neither seeded item, so it shows the empty placeholder.
        assertTrue(Screen.texts(collected).contains("暂无数据"));
        Me.tap(collected, R.id.tab_tv2);
        List<String> texts = Screen.texts(collected);
        // The screen's full text list is the failure message. The row text is longer than the
        // listing title, which is why the whole line is matched.
        assertTrue(texts.toString(), texts.contains("白鹭苑 精装两房 近湖滨"));
        assertFalse(texts.contains("暂无数据"));
        Me.tap(collected, R.id.tab_tv3);
        texts = Screen.texts(collected);
        assertTrue(texts.toString(), texts.contains("白鹭苑 整租一室 拎包入住"));
        assertFalse(texts.contains("白鹭苑 精装两房 近湖滨"));
        Me.tap(collected, "白鹭苑 整租一室 拎包入住");
        // The tap only records an intent; getNextStartedActivity reads it without launching the
        // rental detail.
        assertEquals(RentingHZXQActivity.class.getName(), shadowOf(collected).getNextStartedActivity().getComponent().getClassName());
        Me.tap(collected, R.id.tab_tv7);
        texts = Screen.texts(collected);
        assertTrue(texts.toString(), texts.contains("暂无数据") && !texts.contains("白鹭苑 整租一室 拎包入住"));
        Me.tap(collected, R.id.tab_tv5);
        assertTrue(Screen.texts(collected).contains("暂无数据"));
    }

    @Test
    public void managingRemovesTheChosenCollections() {
        Screen.loggedIn("13900150041");
        Screen.post("Room_sc", "type", "3", "collid", Me.esf("白鹭苑 精装两房"));
        Screen.post("Room_sc", "type", "3", "collid", Me.esf("筼筜花园 湖景三房"));
        User_scActivity collected = collections();
        Me.tap(collected, R.id.tab_tv2);
        // Manage mode turns the label into the done text, and removing with nothing selected only
        // shows a toast.
        Me.tap(collected, R.id.user_gl_tv);
        assertEquals("完成", Me.text(collected, R.id.gl_text));
        Me.tap(collected, R.id.remove);
        assertEquals("请选择移除的对象", ShadowToast.getTextOfLatestToast());
        // Only the tapped row is removed. The screen then leaves manage mode, and the label
        // returns to 管理.
        Me.tap(collected, "筼筜花园 湖景三房");
        Me.tap(collected, R.id.remove);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        List<String> texts = Screen.texts(collected);
        assertTrue(texts.toString(), texts.contains("白鹭苑 精装两房 近湖滨"));
        assertFalse(texts.contains("筼筜花园 湖景三房"));
        assertEquals("管理", Me.text(collected, R.id.gl_text));

        Me.tap(collected, R.id.user_gl_tv);
        // all selects every remaining row. Once the list is empty, tapping manage shows a toast
        // instead of entering the mode.
        Me.tap(collected, R.id.all);
        Me.tap(collected, R.id.remove);
        assertTrue(Screen.texts(collected).contains("暂无数据"));
        Me.tap(collected, R.id.user_gl_tv);
        assertEquals("暂无数据管理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followsShowByCategory() {
        Screen.loggedIn("13900150042");
        MainActivity main = Me.userTab();
        Me.tap(main, R.id.gz_tv);
        User_gzActivity follows = Me.next(main, User_gzActivity.class);
        RecyclerView list = follows.findViewById(R.id.gz_ryv);
        Me.tap(follows, R.id.tab_tv2);
        // This test creates no follows, so the four rows per tab come from data the server already
        // holds for this account.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, follows.findViewById(R.id.tab_bg2).getVisibility());
        assertEquals(View.GONE, follows.findViewById(R.id.tab_bg1).getVisibility());
        Me.tap(follows, R.id.tab_tv3);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, follows.findViewById(R.id.tab_bg3).getVisibility());
        Me.tap(follows, R.id.tab_tv4);
        // The fourth tab leaves the list with no adapter at all, not with an empty one.
        assertNull(list.getAdapter());
    }
}

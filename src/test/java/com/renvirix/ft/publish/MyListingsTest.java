/*
 * Checks, through the main screen's user tab, what a user can do with the second-hand homes they
 * publish, and that the demand menu opens each of its forms. The listing test publishes two homes
 * with the shared Forms helpers and opens My listings on its first tab. After each row action it
 * compares the rows, taken from the adapter's data, with the server's public second-hand list for
 * the current city. userTab moves the home screen to another city, so each test restores it
 * afterwards.
 */
package com.renvirix.ft.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.Fb_xqActivity;
import com.renvirix.ft.activity.HelpMeLookHouseActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MeBuyRoomActivity;
import com.renvirix.ft.activity.MyZuRoomActivity;
import com.renvirix.ft.activity.User_fbActivity;
import com.renvirix.ft.bean.room.Myfb_twoRoomBean;
import com.renvirix.ft.fragment.HouseFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvirix.ft.publish.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My listings (taking down, putting up, refreshing) and the demand menu, both opened from the user tab. */
@RunWith(RobolectricTestRunner.class)
public class MyListingsTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @After
    public void restoreCity() {
        // Puts back the city code that userTab saved; it does nothing if userTab never ran.
        Forms.restoreCity();
    }

    /** The titles of the second-hand homes that the public list of the city shows, in its order. */
    private static List<String> publicList() {
        List<String> titles = new ArrayList<>();
        // Only page 1 is read, so a title beyond the first page counts as absent; the city is the
        // one userTab switched to.
        for (JsonElement row : Screen.post("Room_esf_List", "city", HouseFragment.cityCode, "page", "1").getAsJsonObject("data").getAsJsonArray("data")) {
            titles.add(row.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** Taps the action of the row that shows title. */
    private static void tapInRow(User_fbActivity mine, String title, int action) {
        // The list is laid out in full first, since only laid-out children can be searched for the
        // row.
        RecyclerView list = layOut(mine.findViewById(R.id.fb_ryv));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title_name);
            if (name.getText().toString().equals(title)) {
                list.getChildAt(i).findViewById(action).performClick();
                Screen.settle();
                return;
            }
        }
        // Failing here keeps a missing row from passing silently as a tap that did nothing.
        throw new AssertionError("no row shows " + title);
    }

    private static List<String> titles(User_fbActivity mine) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data rather than the views, so every row counts, in the
        // order of the data.
        for (Object row : rows(mine.findViewById(R.id.fb_ryv))) {
            titles.add(((Myfb_twoRoomBean.DataBeanX.DataBean) row).getTitle());
        }
        return titles;
    }

    @Test
    public void takesDownPutsUpAndRefreshesWhatIPublished() throws Exception {
        Screen.loggedIn("13900140008");
        MainActivity main = userTab();
        publishSecondHand(main, "东华小区 海景两房", "300");
        publishSecondHand(main, "东华小区 花园三房", "420");
        User_fbActivity mine = myListings(main, R.id.tab_tv1);
        // Newest first: 花园三房, published second, leads.
        assertEquals(Arrays.asList("东华小区 花园三房", "东华小区 海景两房"), titles(mine));

        // The status action toggles: the first tap takes the home down, the second puts it back
        // up.
        tapInRow(mine, "东华小区 海景两房", R.id.status);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // Taking down keeps the row in My listings, in its place, and drops it from the public
        // list only.
        assertEquals(Arrays.asList("东华小区 花园三房", "东华小区 海景两房"), titles(mine));
        assertTrue(publicList().contains("东华小区 花园三房"));
        assertFalse(publicList().contains("东华小区 海景两房"));
        tapInRow(mine, "东华小区 海景两房", R.id.status);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publicList().contains("东华小区 海景两房"));

        tapInRow(mine, "东华小区 海景两房", R.id.refresh);
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // Refreshing moves the older home to the top of My listings and ahead of the newer one in
        // the public list.
        assertEquals(Arrays.asList("东华小区 海景两房", "东华小区 花园三房"), titles(mine));
        List<String> shown = publicList();
        assertTrue(shown.indexOf("东华小区 海景两房") < shown.indexOf("东华小区 花园三房"));
    }

    @Test
    public void theUserTabOpensTheDemandMenuAndItsForms() {
        MainActivity main = userTab();
        tap(main, R.id.fbxq_layout);
        Fb_xqActivity menu = next(main, Fb_xqActivity.class).get();
        tap(menu, R.id.buy_tv);
        // Each form is opened from the menu in turn; next checks the class started and builds it,
        // and the buy form must show its submit button.
        assertEquals(View.VISIBLE, next(menu, MeBuyRoomActivity.class).get().findViewById(R.id.sure_fb).getVisibility());
        tap(menu, R.id.zu_tv);
        next(menu, MyZuRoomActivity.class);
        tap(menu, R.id.help_tv);
        next(menu, HelpMeLookHouseActivity.class);
        tap(menu, R.id.back);
        assertTrue(menu.isFinishing());
    }
}

/*
 * Checks the home tab of MainActivity in Robolectric, with a screen height of 1400dp, against a
 * server started once for the class. Each test starts the program through StartTest.start and
 * expects 厦门 with code 350200 as the starting city. The city dialog writes the static
 * HouseFragment.cityCode, so the @After hook sets it back to that code. The tests assert the
 * recommendations, banner, entries and lists by the titles and class names they show or start.
 */
package com.renvirix.ft.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.NewHouseActivity;
import com.renvirix.ft.activity.TowRoomActivity;
import com.renvirix.ft.fragment.HouseFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the city, the banner, the entries and the recommended listings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class HomeTabTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @After
    public void backToTheFirstCity() {
        // The static code outlives the activity. Without this reset,
        // theChosenCityIsWhatTheListsShow would leave 310100 in place and the 厦门 assertions of
        // later tests would fail.
        HouseFragment.cityCode = "350200";
    }

    @Test
    public void showsTheFirstOpenCityWithItsRecommendationsAndBanner() {
        MainActivity main = StartTest.start();
        assertEquals("厦门", ((TextView) main.findViewById(R.id.city_tv)).getText().toString());
        assertEquals("350200", HouseFragment.cityCode);
        // the second-hand and rental tabs under the entries
        ViewGroup tabs = main.findViewById(R.id.mViewPager);
        // Titles are gathered from every page of the view pager that holds a recyclerview, so the
        // check does not depend on which tab is showing.
        List<String> recommended = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            recommended.addAll(Rows.titles((RecyclerView) tabs.getChildAt(i).findViewById(R.id.recyclerview)));
        }
        // The 厦门 titles must all appear, and the 金陵小区 ones that the 上海 list shows in the last test
        // must not. On failure, the gathered titles are printed as the message.
        assertTrue(recommended.toString(), recommended.containsAll(Arrays.asList("白鹭苑 精装两房 近湖滨", "筼筜花园 湖景三房",
                "五缘湾花园 海景四房", "白鹭苑 整租一室 拎包入住", "五缘湾花园 合租次卧")));
        assertFalse(recommended.contains("金陵小区 精装两房 近地铁"));
        assertFalse(recommended.contains("金陵小区 整租一室 拎包入住"));
        // The first recommended title must also be among the texts Screen.texts collects from the
        // activity's screen.
        assertTrue(Screen.texts(main).contains(recommended.get(0)));

        // The banner's first child is taken as its ViewPager. Clicking its first page must start
        // NewHouseActivity.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(pages.getAdapter().getCount() > 0);
        pages.getChildAt(0).performClick();
        assertEquals(NewHouseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = StartTest.start();
        // Each pair holds the text an entry shows and the simple name of the activity it must
        // start. The assert adds the package to that name.
        String[][] entries = {{"搜索房源", "RoomSearchActivity"}, {"二手房", "TowRoomActivity"}, {"租房", "RentingActivity"},
                {"新房", "NewHouseListActivity"}, {"商铺", "ShopsActivity"}, {"写字楼", "OfficeActivity"}, {"厂房", "WorkHouseListActivity"},
                {"小区找房", "XQFindRoomActivity"}, {"新房榜单", "NewHouseRankingListActivity"}, {"找中介", "Zhongjie_shopActivity"},
                {"房屋估价", "Room_GJActivity"}, {"房贷计算", "HousingLoanActivity"}, {"房通问答", "FTQuestionActivity"},
                {"帮我找房", "HelpMeLookHouseActivity"}, {"我要买房", "MeBuyRoomActivity"}, {"我要租房", "MyZuRoomActivity"},
                {"业主", "OwnerActivity"}};
        for (String[] entry : entries) {
            // getNextStartedActivity removes the intent from Robolectric's queue, so each pass
            // reads the intent of its own tap. The entry text is the assert message, which names
            // the entry that failed.
            Rows.tap(main.getWindow().getDecorView(), entry[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(entry[0], "com.renvirix.ft.activity." + entry[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void theChosenCityIsWhatTheListsShow() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.city_tv).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 in this order is 上海, which must set the code to 310100.
        assertEquals(Arrays.asList("厦门", "上海", "北京"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1);
        assertEquals("上海", ((TextView) main.findViewById(R.id.city_tv)).getText().toString());
        assertEquals("310100", HouseFragment.cityCode);

        main.findViewById(R.id.tvTwoRoom).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The list is built from the intent the entry started, so it receives whatever extras the
        // home tab passed. It must then show the 上海 listing and not the 厦门 one.
        TowRoomActivity list = Robolectric.buildActivity(TowRoomActivity.class, next).setup().get();
        Screen.settle();
        List<String> homes = Rows.titles((RecyclerView) list.findViewById(R.id.rcl_query));
        assertTrue(homes.contains("金陵小区 精装两房 近地铁"));
        assertFalse(homes.contains("白鹭苑 精装两房 近湖滨"));
    }
}

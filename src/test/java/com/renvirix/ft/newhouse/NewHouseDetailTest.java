/*
 * Robolectric tests open a project's detail the way the new-house list does and follow its links
 * to the unit list and a unit's detail, the news list, a consultant's page and chat, and the
 * rankings. At each step they compare the shown texts with data from the test server. detail is
 * the shared entry point: it looks the project up by title in houseList and builds
 * ModelDetailsActivity with that house_id, and NewHouseCommentTest and NewHouseViewingTest use it
 * as well. Each following screen is taken from the detail's latest start through
 * NewHouseListTest.next.
 */
package com.renvirix.ft.newhouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.AgentXQActivity;
import com.renvirix.ft.activity.ApartmentXQActivity;
import com.renvirix.ft.activity.Apartment_listActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ModelDetailsActivity;
import com.renvirix.ft.activity.NewHouseRankingActivity;
import com.renvirix.ft.activity.NewHouseRankingListActivity;
import com.renvirix.ft.activity.TrendsListActivity;
import com.renvirix.ft.fragment.HouseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.renvirix.ft.newhouse.NewHouseListTest.next;
import static com.renvirix.ft.newhouse.NewHouseListTest.row;
import static com.renvirix.ft.newhouse.NewHouseListTest.tapRow;
import static com.renvirix.ft.newhouse.NewHouseListTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A project's detail and what it leads to: units, news, consultants, the rankings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewHouseDetailTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The detail of the project so titled, opened as the new-house list opens it. */
    static ModelDetailsActivity detail(String city, String title) {
        // If no row has the title, id stays 0 and the detail is opened for house_id 0; if several
        // rows share it, the last one wins.
        int id = 0;
        for (JsonElement row : Screen.post("houseList", "city", city).getAsJsonObject("data").getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("title").getAsString().equals(title)) {
                id = row.getAsJsonObject().get("id").getAsInt();
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelDetailsActivity.class).putExtra("house_id", id);
        // setup drives the activity through create, start and resume, so the detail is on screen
        // before Screen.settle and the return.
        ModelDetailsActivity detail = Robolectric.buildActivity(ModelDetailsActivity.class, intent).setup().get();
        Screen.settle();
        return detail;
    }

    @Test
    public void unitsOfAProjectByRoomCountAndAUnitsDetail() {
        StartTest.start();
        String title = titles("city", HouseFragment.cityCode).get(0);
        ModelDetailsActivity detail = detail(HouseFragment.cityCode, title);
        detail.findViewById(R.id.apartment_tv).performClick();
        Activity units = next(detail);
        assertTrue(units instanceof Apartment_listActivity);
        List<String> texts = Screen.texts(units);
        // The all tab counts three units across 2, 3 and 4 rooms, so the 3-room tab below should
        // keep just the one unit.
        assertTrue(texts.containsAll(Arrays.asList("全部(3)", "2房2厅1卫", "3房2厅2卫", "4房2厅2卫")));
        // tapRow finds the tab by its shown text inside tab_ryv and clicks the whole list item,
        // not the text view.
        tapRow(units.findViewById(R.id.tab_ryv), "3居(1)");
        texts = Screen.texts(units);
        assertTrue(texts.contains("3房2厅2卫"));
        assertFalse(texts.contains("2房2厅1卫"));
        tapRow(units.findViewById(R.id.apartment_ryv), "3房2厅2卫");
        Activity unit = next(units);
        assertTrue(unit instanceof ApartmentXQActivity);
        texts = Screen.texts(unit);
        // The unit's detail must repeat the project's title read from the server above.
        assertTrue(texts.contains(title));
        assertTrue(texts.contains("建筑面积：120m²    朝向南北"));
        // the project's other units (the first shown), each with its rooms and living rooms
        assertTrue(texts.contains("2房2厅1卫"));
    }

    @Test
    public void consultantsCardOpensTheirAgentPageAndAChatWithThem() {
        StartTest.start();
        String title = titles("city", HouseFragment.cityCode).get(0);
        ModelDetailsActivity detail = detail(HouseFragment.cityCode, title);
        View consultants = detail.findViewById(R.id.new_jjr_ryv);
        tapRow(consultants, "王顾问");
        // next consumes the agent page's start; the chat started by the later tvConsultation tap
        // is then the next start left on the detail.
        Activity agent = next(detail);
        assertTrue(agent instanceof AgentXQActivity);
        List<String> texts = Screen.texts(agent);
        // texts.toString() is the failure message, so a failing run prints every shown text.
        assertTrue(texts.toString(), texts.contains("王顾问"));
        assertTrue(texts.toString(), texts.contains(title + "售楼处"));
        row(consultants, "王顾问").findViewById(R.id.tvConsultation).performClick();
        Activity chat = next(detail);
        assertEquals("王顾问", chat.getTitle().toString());
    }

    @Test
    public void newsOfAProjectByKind() {
        StartTest.start();
        String title = titles("city", HouseFragment.cityCode).get(0);
        ModelDetailsActivity detail = detail(HouseFragment.cityCode, title);
        detail.findViewById(R.id.trends_layout).performClick();
        Activity news = next(detail);
        assertTrue(news instanceof TrendsListActivity);
        List<String> texts = Screen.texts(news);
        // Each kind is a tab with its count in brackets; tapping the one-item offers tab must keep
        // the offer news and hide the other item.
        assertTrue(texts.containsAll(Arrays.asList("全部(3)", "优惠活动(1)", title + "认购享优惠", title + "主体结构封顶")));
        tapRow(news.findViewById(R.id.tab_trends_ryv), "优惠活动(1)");
        texts = Screen.texts(news);
        assertTrue(texts.contains(title + "认购享优惠"));
        assertFalse(texts.contains(title + "主体结构封顶"));
    }

    @Test
    public void rankingsOrderByViewsAndOpeningAndFollowingIsKept() {
        Screen.loggedIn("13900090002");
        MainActivity main = StartTest.start();
        List<String> projects = titles("city", HouseFragment.cityCode);
        String least = projects.get(projects.size() - 1);
        // Each call builds a fresh ModelDetailsActivity for the last-listed project; the five
        // openings are meant to make it the most viewed, and the hot ranking is then expected to
        // put it first.
        for (int i = 0; i < 5; i++) {
            detail(HouseFragment.cityCode, least);
        }
        main.findViewById(R.id.tvRanking).performClick();
        Activity ranking = next(main);
        assertTrue(ranking instanceof NewHouseRankingListActivity);
        // shown keeps only texts that are project titles, so the ranking's order is compared
        // without its other labels.
        List<String> hot = NewHouseListTest.shown(ranking, projects);
        assertEquals(projects.size(), hot.size());
        assertEquals(least, hot.get(0));
        // tvFollew switches the ranking to its second list, which is checked against rankingList
        // with type 2.
        ranking.findViewById(R.id.tvFollew).performClick();
        Screen.settle();
        List<String> fresh = NewHouseListTest.shown(ranking, projects);
        assertEquals(projects.size(), fresh.size());
        JsonObject newest = Screen.post("rankingList", "city", HouseFragment.cityCode, "type", "2").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(newest.get("title").getAsString(), fresh.get(0));
        // following the first project from its row; the ranking then shows it followed
        row(ranking.findViewById(R.id.mRankingRecyclerView), fresh.get(0)).findViewById(R.id.ivFollew).performClick();
        Screen.settle();
        // After following, is_follow of the first type-2 entry must be 1 on the server.
        assertEquals(1, Screen.post("rankingList", "city", HouseFragment.cityCode, "type", "2").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("is_follow").getAsInt());
        tapRow(ranking.findViewById(R.id.mRankingRecyclerView), fresh.get(0));
        Activity detail = next(ranking);
        assertTrue(Screen.texts(detail).contains(fresh.get(0)));
        // On the detail, tvFollew is a CheckBox, and it must come up checked for the followed
        // project.
        assertTrue(((android.widget.CheckBox) detail.findViewById(R.id.tvFollew)).isChecked());
        detail.findViewById(R.id.ranking_layout).performClick();
        assertTrue(next(detail) instanceof NewHouseRankingActivity);
    }
}

/*
 * Checks the agent screens against what the test server answers when asked directly: Steps and
 * Screen.post fetch the expected rows, and Premises opens screens and reads popups and columns.
 * agents() starts the program in a city where a district filter visibly narrows the list, and
 * Steps.restoreCity runs after each test. The tests cover the agent list against district and
 * listing-count orders, and an agent's page with its listings, evaluations, follow, call, chat and
 * paged evaluations. They also follow a listing to its estate, agent and viewing group, and check
 * two screens that show fixed samples.
 */
package com.renvirix.ft.estates;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.AgentPLActivity;
import com.renvirix.ft.activity.AgentXQActivity;
import com.renvirix.ft.activity.Look_room_listActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.TwoRoomXQActivity;
import com.renvirix.ft.activity.User_dpActivity;
import com.renvirix.ft.activity.XQXQActivity;
import com.renvirix.ft.activity.Zhongjie_room_VQActivity;
import com.renvirix.ft.activity.Zhongjie_shopActivity;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.premises.Premises;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agents of a city with their district and order filters, an agent's page and all its evaluations,
 * what a listing leads to, and the screens that show samples only.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @After
    public void cityBack() {
        // Runs after every test, because agents() switches the program into a chosen city.
        Steps.restoreCity();
    }

    /** Starts the program in the first open city with agents in more than one district and opens the agent list. */
    private static Zhongjie_shopActivity agents() {
        // Accepts a city whose first district with agents exists and whose city-wide agent count
        // exceeds that district's. district holds the name plus its agents, hence size - 1.
        // Example: [name, a, b] needs at least 3 agents city-wide, so the filter must drop
        // someone.
        MainActivity main = Steps.startInCity(city -> {
            List<String> district = narrowest(city);
            return !district.isEmpty() && Steps.rowsOf("agentListNew", "city", city).size() > district.size() - 1;
        });
        main.findViewById(R.id.tvZhongjie).performClick();
        return Premises.open(main, Zhongjie_shopActivity.class);
    }

    /** The agents of the city's first district that has some: the district's name first, then the agents' names. */
    private static List<String> narrowest(String city) {
        // Districts are tried in the server's order, and the first with any agent wins; an empty
        // result means no district has agents.
        for (JsonElement district : Screen.post("getCity", "city", city).getAsJsonArray("data")) {
            String code = district.getAsJsonObject().get("city_id").getAsString();
            List<String> names = names(Steps.rowsOf("agentListNew", "city", city, "area", code));
            if (!names.isEmpty()) {
                // The name goes in front, so index 0 is the district name and the rest are agents;
                // agents() and the district filter test both rely on that.
                names.add(0, district.getAsJsonObject().get("name").getAsString());
                return names;
            }
        }
        return new ArrayList<>();
    }

    private static List<String> names(List<JsonObject> agents) {
        List<String> names = new ArrayList<>();
        for (JsonObject agent : agents) {
            names.add(agent.get("username").getAsString());
        }
        return names;
    }

    /** The agent's detail as the server answers it. */
    private static JsonObject detail(JsonObject agent) {
        // Asked afresh on each call, so values such as is_follow and the counts reflect the
        // server's current state.
        return Screen.post("agentDetail", "user_id", agent.get("user_id").getAsString()).getAsJsonObject("data");
    }

    @Test
    public void theAgentListNarrowsByDistrictAndSortsByListingCount() {
        Zhongjie_shopActivity list = agents();
        XRecyclerView agents = list.findViewById(R.id.jjr_ryv);
        // The expected rows are those the server gives for HouseFragment.cityCode, compared with
        // the username column of the shown list.
        List<JsonObject> all = Steps.rowsOf("agentListNew", "city", HouseFragment.cityCode);
        assertEquals(names(all), Steps.column(agents, R.id.username));

        List<String> district = narrowest(HouseFragment.cityCode);
        list.findViewById(R.id.rl_area).performClick();
        View region = Premises.popup();
        // The district is chosen by its name, index 0 of the narrowest list, and then confirmed.
        Premises.tap((RecyclerView) region.findViewById(R.id.region_rvy), district.get(0));
        region.findViewById(R.id.city_sure).performClick();
        Screen.settle();
        assertEquals(district.subList(1, district.size()), Steps.column(agents, R.id.username));
        assertEquals(district.get(0), ((TextView) list.findViewById(R.id.query_area)).getText().toString());

        list.findViewById(R.id.rl_area).performClick();
        // region_null clears the district on the popup view found earlier, so after confirming the
        // full city list returns.
        region.findViewById(R.id.region_null).performClick();
        region.findViewById(R.id.city_sure).performClick();
        Screen.settle();
        assertEquals(names(all), Steps.column(agents, R.id.username));
        // An agent's listing count is its second-hand houses plus its rentals, read from its
        // detail; for example, 3 and 2 count 5. Each comparison queries the server again.
        Comparator<JsonObject> byListings = Comparator.comparingInt(agent -> detail(agent).get("second_house_count").getAsInt()
                + detail(agent).get("rental_list_count").getAsInt());
        // Ties keep the server's order in both copies, since List.sort is stable.
        List<JsonObject> fewestFirst = new ArrayList<>(all), mostFirst = new ArrayList<>(all);
        fewestFirst.sort(byListings);
        mostFirst.sort(byListings.reversed());
        list.findViewById(R.id.rl_sort).performClick();
        // mr_tv gives ascending order under the ascending label; low_tv then gives descending
        // order.
        Premises.popup().findViewById(R.id.mr_tv).performClick();
        Screen.settle();
        assertEquals(names(fewestFirst), Steps.column(agents, R.id.username));
        assertEquals("房源数量升序", ((TextView) list.findViewById(R.id.query_sort)).getText().toString());
        list.findViewById(R.id.rl_sort).performClick();
        Premises.popup().findViewById(R.id.low_tv).performClick();
        Screen.settle();
        assertEquals(names(mostFirst), Steps.column(agents, R.id.username));
    }

    @Test
    public void anAgentsPageShowsListingsAndEvaluationsAndFollows() {
        Zhongjie_shopActivity list = agents();
        JsonObject agent = Steps.rowsOf("agentListNew", "city", HouseFragment.cityCode).get(0);
        String id = agent.get("user_id").getAsString();
        Screen.loggedIn("13900110021");
        // Posts eleven evaluations, one more than a page of ten. Scores follow i % 5 + 1, so i = 1
        // scores 2 and i = 5 scores 1, always within 1 to 5.
        for (int i = 1; i <= 11; i++) {
            Screen.post("evaluate", "uid", id, "content", "T11评价" + i, "score", "" + (i % 5 + 1), "appointment_id", "0");
        }
        // Read after posting, so its counts include the new evaluations.
        JsonObject detail = detail(agent);

        View row = Steps.row((XRecyclerView) list.findViewById(R.id.jjr_ryv), R.id.username, agent.get("username").getAsString());
        row.findViewById(R.id.tvConsultation).performClick();
        // Consulting from the row starts an intent whose account extra is the agent's ft_account.
        assertEquals(agent.get("ft_account").getAsString(), shadowOf(list).getNextStartedActivity().getStringExtra("account"));
        row.performClick();
        AgentXQActivity page = Premises.open(list, AgentXQActivity.class);
        List<String> texts = Screen.texts(page);
        assertTrue(texts.contains(agent.get("username").getAsString()));
        assertTrue(texts.contains(detail.get("agency_name").getAsString()));
        // The shop count adds second-hand and rental listings; for example, 4 and 3 would show
        // 本店房源(7套).
        int listings = detail.get("second_house_count").getAsInt() + detail.get("rental_list_count").getAsInt();
        assertTrue(texts.contains("本店房源(" + listings + "套)"));
        RecyclerView homes = page.findViewById(R.id.agent_second_huose_ryv), rentals = page.findViewById(R.id.agent_huose_ryv);
        assertEquals(titles(detail, "second_house_list"), Premises.column(homes, R.id.tvTitle));
        // Switching to rentals hides the second-hand list and shows the rental titles instead.
        page.findViewById(R.id.house_btn_zf).performClick();
        assertEquals(View.GONE, homes.getVisibility());
        assertEquals(titles(detail, "rental_list"), Premises.column(rentals, R.id.tvTitle));
        // The page previews two evaluations with the newest first, so the eleventh posted leads.
        assertEquals(2, Premises.rows((RecyclerView) page.findViewById(R.id.agent_pl_ryv)).size());
        assertEquals("T11评价11", Premises.column((RecyclerView) page.findViewById(R.id.agent_pl_ryv), R.id.tvContent).get(0));

        CheckBox follow = page.findViewById(R.id.tvFollew);
        // The surrounding layout toggles the follow: the checkbox and the server's is_follow both
        // change, and a second click unfollows.
        page.findViewById(R.id.llFollew).performClick();
        Screen.settle();
        assertTrue(follow.isChecked());
        assertEquals(1, detail(agent).get("is_follow").getAsInt());
        page.findViewById(R.id.llFollew).performClick();
        Screen.settle();
        assertFalse(follow.isChecked());
        page.findViewById(R.id.call_phone).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        // The call button dials the detail's mobile as a tel: URI; the online button then passes
        // the detail's ft_account.
        assertEquals("tel:" + detail.get("mobile").getAsString(), dial.getDataString());
        page.findViewById(R.id.tvLinkOnLine).performClick();
        assertEquals(detail.get("ft_account").getAsString(), shadowOf(page).getNextStartedActivity().getStringExtra("account"));

        page.findViewById(R.id.agent_pl_all).performClick();
        AgentPLActivity evaluations = Premises.open(page, AgentPLActivity.class);
        int total = detail.get("agent_evaluate_count").getAsInt();
        assertTrue(Screen.texts(evaluations).contains("共" + total + "人评价"));
        XRecyclerView shown = evaluations.findViewById(R.id.agent_pl_ryv);
        // The first page holds ten evaluations. Scrolling to the end and reporting an idle scroll
        // loads the next page, giving 20, or the total if that is smaller.
        assertEquals(10, Steps.column(shown, R.id.tvContent).size());
        shown.scrollToPosition(shown.getAdapter().getItemCount() - 1);
        shown.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screen.settle();
        assertEquals(Math.min(total, 20), Steps.column(shown, R.id.tvContent).size());
    }

    @Test
    public void aListingLeadsToItsEstateItsAgentAndItsViewingGroup() {
        Zhongjie_shopActivity list = agents();
        JsonObject agent = Steps.rowsOf("agentListNew", "city", HouseFragment.cityCode).get(0);
        JsonObject home = detail(agent).getAsJsonArray("second_house_list").get(0).getAsJsonObject();
        // The listing screen is opened directly with the id of the agent's first second-hand
        // house, not through the UI.
        TwoRoomXQActivity listing = Robolectric.buildActivity(TwoRoomXQActivity.class,
                new Intent(list, TwoRoomXQActivity.class).putExtra("house_id", home.get("id").getAsString())).setup().get();
        Screen.settle();
        listing.findViewById(R.id.xq_xq_tv).performClick();
        XQXQActivity estate = Premises.open(listing, XQXQActivity.class);
        assertTrue(Screen.texts(estate).contains(home.get("estate_name").getAsString()));
        listing.findViewById(R.id.llAgentXQ).performClick();
        AgentXQActivity page = Premises.open(listing, AgentXQActivity.class);
        assertTrue(Screen.texts(page).contains(agent.get("username").getAsString()));
        listing.findViewById(R.id.look_room_layout).performClick();
        Look_room_listActivity group = Premises.open(listing, Look_room_listActivity.class);
        // The viewing group shows six rows carrying the same name, so a fixed list is expected.
        assertEquals(Collections.nCopies(6, "李小龙"), Premises.column((RecyclerView) group.findViewById(R.id.dai_look_ryv), R.id.name));
    }

    @Test
    public void theShowcaseScreensShowTheirSamples() {
        // Built without an intent. The screen announces it is display-only and shows three sample
        // evaluations and three sample houses.
        User_dpActivity showcase = Robolectric.buildActivity(User_dpActivity.class).setup().get();
        assertEquals("功能只做展示，逻辑待开发", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Premises.rows((RecyclerView) showcase.findViewById(R.id.agent_pl_ryv)).size());
        assertEquals(3, Premises.rows((RecyclerView) showcase.findViewById(R.id.agent_huose_ryv)).size());
        showcase.findViewById(R.id.agent_pl_all).performClick();
        // Opening all evaluations from here names no existing agent, so that screen reports the
        // agent missing.
        Premises.open(showcase, AgentPLActivity.class);
        assertEquals("经纪人不存在", ShadowToast.getTextOfLatestToast());

        Zhongjie_room_VQActivity sample = Robolectric.buildActivity(Zhongjie_room_VQActivity.class).setup().get();
        assertEquals(4, Premises.rows((RecyclerView) sample.findViewById(R.id.jjr_ryv)).size());
        // Clicking fx on the sample agent screen must show a dialog.
        sample.findViewById(R.id.fx).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Collects the listing titles under key in the detail, in the server's order, for comparison
     * with a list column.
     */
    private static List<String> titles(JsonObject detail, String key) {
        List<String> titles = new ArrayList<>();
        for (JsonElement listing : detail.getAsJsonArray(key)) {
            titles.add(listing.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }
}

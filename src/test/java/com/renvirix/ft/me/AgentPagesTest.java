/*
 * Drives the agent pages reached from the user tab, each test logged in with its own number. The
 * first applies to act for a house, feeds the form's result back to the house list and then
 * approves the application through server.Agents; the second registers two invited accounts and
 * reads the team's two levels; the others open the QR card, customers, outlet, messages and the
 * owner page's services. Screens are opened with Me.next from the intent the previous screen
 * started, so each tap that starts a screen must come before the matching Me.next.
 */
package com.renvirix.ft.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ModelDetailsActivity;
import com.renvirix.ft.activity.OwnerActivity;
import com.renvirix.ft.activity.SetActivity;
import com.renvirix.ft.activity.User_ewmActivity;
import com.renvirix.ft.activity.User_mdxxActivity;
import com.renvirix.ft.activity.User_messageActivity;
import com.renvirix.ft.activity.User_my_khActivity;
import com.renvirix.ft.activity.User_my_kh_xxActivity;
import com.renvirix.ft.activity.User_myyjActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.activity.User_room_dlActivity;
import com.renvirix.ft.activity.User_sqdlActivity;
import com.renvirix.ft.activity.User_teamActivity;
import com.renvirix.ft.bean.room.HouseAgentBean;
import com.renvirix.ft.user.AccountTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.Agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's pages from the user tab: houses to act for, earnings, customers, team, messages, outlet and QR card. */
@RunWith(RobolectricTestRunner.class)
public class AgentPagesTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    private static int userId(String mobile) {
        // Turns the account number the server reports into the user id: 100042 gives 42. Tests add
        // 100000 back to build the "房田号：" text the pages show, and Agents.approveAgency takes the
        // smaller id.
        return Screen.post("MobileFTAccount", "mobile", mobile).getAsJsonObject("data").get("ft_account").getAsInt() - 100000;
    }

    @Test
    public void anAgentAppliesToActForAHouseAndSeesItApproved() {
        // Logging in first makes the user tab load this user.
        Screen.loggedIn("13900150030");
        MainActivity main = Me.userTab();
        Me.tap(main, R.id.dl_tv);
        User_room_dlActivity houses = Me.next(main, User_room_dlActivity.class);
        Me.tap(houses, R.id.tab_tv2);
        // Reads the row's title before tapping so later checks can find the same house again.
        View row = ((RecyclerView) houses.findViewById(R.id.dl_ryv)).getChildAt(1);
        String title = ((TextView) row.findViewById(R.id.tvName)).getText().toString();
        Me.tap(row.findViewById(R.id.tvApply));
        // Peeking leaves the intent queued for Me.next while the test keeps it, both to reply with
        // receiveResult and to read the agentBean extra.
        Intent apply = shadowOf(houses).peekNextStartedActivityForResult().intent;
        User_sqdlActivity form = Me.next(houses, User_sqdlActivity.class);
        assertTrue(Screen.texts(form).contains(title));
        Me.tap(form, R.id.next);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        Me.type(form, R.id.name_input, "郑凯");
        // A seven-digit number, so the name check passes and the phone check refuses it.
        Me.type(form, R.id.phone_input, "1390015");
        Me.tap(form, R.id.next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Me.type(form, R.id.phone_input, "13900150030");
        Me.tap(form, R.id.next);
        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Answers the house list as the system would once the form finishes; the list then reloads
        // and shows the house as 申请中.
        shadowOf(houses).receiveResult(apply, Activity.RESULT_OK, null);
        Screen.settle();
        assertTrue(Screen.texts(houses).containsAll(Arrays.asList(title, "申请中")));

        Agents.approveAgency(userId("13900150030"), ((HouseAgentBean.DataBeanX.DataBean) apply.getSerializableExtra("agentBean")).getId());
        // Tapping the tab again reloads the list, which now reads the approval.
        Me.tap(houses, R.id.tab_tv2);
        assertTrue(Screen.texts(houses).contains("已代理"));
        Me.tap(houses, title);
        assertEquals(ModelDetailsActivity.class.getName(), shadowOf(houses).getNextStartedActivity().getComponent().getClassName());
        Me.tap(houses, R.id.user_ewm_tv);
        User_myyjActivity earnings = Me.next(houses, User_myyjActivity.class);
        Me.tap(earnings, R.id.user_ewm_tv);
        Me.next(earnings, User_qbActivity.class);
    }

    @Test
    public void theTeamListsWhomTheUserInvitedAndWhomTheyInvited() {
        Screen.loggedIn("13900150031");
        // The second number is invited by the logged-in user and the third by the second, giving
        // one account on each of two levels.
        AccountTest.register("13900150032", "13900150031");
        AccountTest.register("13900150033", "13900150032");
        MainActivity main = Me.userTab();
        Me.tap(main, R.id.team_tv);
        User_teamActivity team = Me.next(main, User_teamActivity.class);
        List<String> texts = Screen.texts(team);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("房田号：" + (100000 + userId("13900150031")), "13900150032")));
        // Total, first level and second level: 2, 1 and 1.
        assertEquals(Arrays.asList("2", "1", "1"), Arrays.asList(Me.text(team, R.id.zong_tv), Me.text(team, R.id.zt_rs), Me.text(team, R.id.ej_rs)));
        assertFalse(texts.contains("13900150033"));
        // zu_room switches to the second level, which shows the third number and no longer the
        // second.
        Me.tap(team, R.id.zu_room);
        texts = Screen.texts(team);
        assertTrue(texts.contains("13900150033"));
        assertFalse(texts.contains("13900150032"));
    }

    @Test
    public void customersMessagesOutletAndTheQrCardOpenFromTheUserTab() {
        Screen.loggedIn("13900150034");
        // Set on the server before the user tab opens, so the card shows this nickname.
        Screen.post("User_Set_XX", "nickname", "小郑", "sex", "1");
        MainActivity main = Me.userTab();
        Me.tap(main, R.id.my_ewm);
        User_ewmActivity card = Me.next(main, User_ewmActivity.class);
        assertTrue(Screen.texts(card).containsAll(Arrays.asList("小郑", "房田号：" + (100000 + userId("13900150034")))));

        Me.tap(main, R.id.kh_tv);
        User_my_khActivity customers = Me.next(main, User_my_khActivity.class);
        Me.tap(((RecyclerView) customers.findViewById(R.id.kh_ryv)).getChildAt(0));
        User_my_kh_xxActivity customer = Me.next(customers, User_my_kh_xxActivity.class);
        Me.tap(customer, R.id.cx_tv);
        // cx_tv on the customer's page only opens a dialog here; nothing is sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Me.tap(main, R.id.mdxx_tv);
        Me.next(main, User_mdxxActivity.class);
        assertEquals("功能只做展示，逻辑待开发", ShadowToast.getTextOfLatestToast());

        Me.tap(main, R.id.set_layout);
        SetActivity settings = Me.next(main, SetActivity.class);
        Me.tap(settings, R.id.message_layout);
        User_messageActivity messages = Me.next(settings, User_messageActivity.class);
        Me.tap(messages, R.id.back);
        assertTrue(messages.isFinishing());
    }

    @Test
    public void theOwnersPageOpensEachOfItsServices() {
        // Started without a login; the owner page's entries open without one.
        MainActivity main = StartTest.start();
        Me.tap(main, R.id.tvOwner);
        OwnerActivity owner = Me.next(main, OwnerActivity.class);
        String[][] entries = {{"家居装修", "HomeDecorationActivity"}, {"房通问答", "FTQuestionActivity"}, {"房贷计算", "HousingLoanActivity"},
                {"房屋估价", "Room_GJActivity"}, {"找中介", "Zhongjie_shopActivity"}, {"商铺", "ShopsActivity"}};
        for (String[] entry : entries) {
            Me.tap(owner, entry[0]);
            // The entry's text is the failure message, naming which entry opened the wrong screen.
            assertEquals(entry[0], "com.renvirix.ft.activity." + entry[1], shadowOf(owner).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

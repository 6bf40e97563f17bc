/*
 * Tests the user tab's account, verification and team screens by view id, using UserTabTest's
 * helpers to tap, type, read texts, open the next screen and return. Steps that belong to other
 * areas' screens are posted straight to the server. server.Accounts supplies SMS codes and
 * approves reviews, and server.Payments confirms payments. Between such steps, back resumes the
 * main activity and the tab is tapped again, so fresh screens show the new state. Each test uses
 * its own numbers, so they share the server without sharing accounts.
 */
package com.renvirix.ft.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.AccodeActivity;
import com.renvirix.ft.activity.JJRRZActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.SetActivity;
import com.renvirix.ft.activity.User_RZActivity;
import com.renvirix.ft.activity.User_rz_dgzhActivity;
import com.renvirix.ft.activity.User_rz_frActivity;
import com.renvirix.ft.activity.User_rz_passActivity;
import com.renvirix.ft.activity.User_rz_sfzActivity;
import com.renvirix.ft.activity.User_rz_shzActivity;
import com.renvirix.ft.activity.User_rz_yhk_phoneActivity;
import com.renvirix.ft.activity.User_rz_yyzzActivity;
import com.renvirix.ft.activity.User_teamActivity;
import com.renvirix.ft.activity.User_update_phoneActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Accounts;
import server.Payments;

import static com.renvirix.ft.user.UserTabTest.back;
import static com.renvirix.ft.user.UserTabTest.next;
import static com.renvirix.ft.user.UserTabTest.profile;
import static com.renvirix.ft.user.UserTabTest.tap;
import static com.renvirix.ft.user.UserTabTest.text;
import static com.renvirix.ft.user.UserTabTest.type;
import static com.renvirix.ft.user.UserTabTest.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account and its phone, the verification hub and the team, as the user tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Registers mobile (password 123456) as invited by rec_phone, as the register screen does. */
    public static void register(String mobile, String recPhone) {
        // Asks for a code of type 1 first, because the register call needs the code that Accounts
        // then reports for this number; an empty recPhone means no inviter.
        Screen.post("Get_code", "mobile", mobile, "type", "1", "att", "", "sign", "test");
        Screen.post("User_register", "mobile", mobile, "password", "123456", "repassword", "123456",
                "code", Accounts.smsCode(mobile, "1"), "cate_id", "1", "rec_phone", recPhone);
    }

    /** The screen that a tap on the view id of the hub opens. */
    static String opens(User_RZActivity hub, int id) {
        tap(hub, id);
        // Only reads the started intent's class, without building the screen; Robolectric removes
        // that intent from the queue, so successive calls each see their own.
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    /** The texts of the team list's rows, laid out as the screen would show them. */
    static List<String> rows(User_teamActivity team) {
        View list = team.findViewById(R.id.team_ryv);
        // The width is exact and the height unspecified; laying out at 1080 by 2000 makes the list
        // create its rows, so their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return Screen.texts(list);
    }

    /** Orders the opening (1 agent, 2 shop) and asks to pay it by Alipay; the payment's number. */
    static String openingPaidByAlipay(String aloneid) {
        String order = Screen.post("User_get_hy_order", "aloneid", aloneid).getAsJsonObject("data").get("orderid").getAsString();
        // The order's payment number is returned unconfirmed, so the caller decides when Payments
        // marks it paid.
        JsonObject pay = Screen.post("User_PAY", "eraCode", "4", "is_type", "2", "orderid", order, "bankid", "");
        return pay.getAsJsonObject("data").get("bizOrderNo").getAsString();
    }

    @Test
    public void theAccountScreenShowsThePhoneWhichChangesOnlyWithTheNewNumbersCode() {
        Screen.loggedIn("13900200033");
        // 13900200033 is logged in first only so it exists as an account; the binding attempt
        // below must then be refused.
        Screen.loggedIn("13900200031");
        MainActivity main = userTab();
        tap(main, R.id.set_layout);
        SetActivity set = next(main, SetActivity.class);
        tap(set, R.id.zhaq_layout);
        AccodeActivity account = next(set, AccodeActivity.class);
        assertEquals("13900200031", text(account, R.id.phone_tv));
        assertEquals(profile().get("ft_account").getAsString(), text(account, R.id.ft_zh));

        tap(account, R.id.update_phone);
        User_update_phoneActivity change = next(account, User_update_phoneActivity.class);
        assertEquals("当前手机号：13900200031", text(change, R.id.phone_tv));
        // A ten-digit number is refused before any code is sent.
        type(change, R.id.new_phone, "1390002003");
        tap(change, R.id.getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(change, R.id.new_phone, "13900200033");
        tap(change, R.id.getCode);
        type(change, R.id.code, Accounts.smsCode("13900200033", "9"));
        tap(change, R.id.suer_tv);
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());

        type(change, R.id.new_phone, "13900200032");
        // The empty code is checked before the code's value.
        type(change, R.id.code, "");
        tap(change, R.id.suer_tv);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        tap(change, R.id.getCode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = Accounts.smsCode("13900200032", "9");
        // Picks a code sure to differ from the real one: 111111 if the real one is 000000, else
        // 000000.
        type(change, R.id.code, code.equals("000000") ? "111111" : "000000");
        tap(change, R.id.suer_tv);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // No failed attempt changes the stored phone.
        assertEquals("13900200031", profile().get("mobile").getAsString());

        type(change, R.id.code, code);
        tap(change, R.id.suer_tv);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals("13900200032", profile().get("mobile").getAsString());
        // The new number logs in with code 1, and the old one no longer matches any account.
        assertEquals(1, Screen.post("User_login", "mobile", "13900200032", "password", "123456").get("code").getAsInt());
        assertEquals("手机号或密码错误", Screen.post("User_login", "mobile", "13900200031", "password", "123456").get("msg").getAsString());
    }

    @Test
    public void theVerificationHubOpensEachCheckAsFarAsTheUserGotAndTheTabShowsWhatPassed() {
        Screen.loggedIn("13900200041");
        MainActivity main = userTab();
        // A fresh user has no verified mark, and every check opens its submission screen.
        assertEquals(View.GONE, main.findViewById(R.id.is_sm).getVisibility());
        tap(main, R.id.rz_tv);
        User_RZActivity hub = next(main, User_RZActivity.class);
        assertEquals(User_rz_sfzActivity.class.getName(), opens(hub, R.id.sfz_tv));
        assertEquals(User_rz_yyzzActivity.class.getName(), opens(hub, R.id.yyzz_tv));
        assertEquals(JJRRZActivity.class.getName(), opens(hub, R.id.fr_tv));
        assertEquals(User_rz_yhk_phoneActivity.class.getName(), opens(hub, R.id.yhk_tv));
        assertEquals(User_rz_dgzhActivity.class.getName(), opens(hub, R.id.dgzh_tv));

        // What the verification and payment screens of other areas would leave behind.
        Screen.post("User_Aly_ID", "id_card", "350203199001011234", "username", "林小满", "frontimg", "f.png", "backimg", "b.png");
        Screen.post("User_Bus", "img", "licence.png");
        // Both openings are asked to be paid but stay unpaid until Payments confirms them below.
        String agentFee = openingPaidByAlipay("1"), shopFee = openingPaidByAlipay("2");
        back(main);
        tap(main, R.id.rz_tv);
        hub = next(main, User_RZActivity.class);
        // After submitting but before approval, the checks still open their submission screens,
        // and the shop mark stays hidden while its fee is unpaid.
        assertEquals(JJRRZActivity.class.getName(), opens(hub, R.id.fr_tv));
        assertEquals(User_rz_yyzzActivity.class.getName(), opens(hub, R.id.yyzz_tv));
        assertEquals(View.GONE, main.findViewById(R.id.is_shoper).getVisibility());
        Payments.markPaid(agentFee);
        Payments.markPaid(shopFee);
        // With both fees paid and the review approved, the checks open the passed screen, and the
        // agent check opens its next screen.
        Accounts.approve("13900200041");
        back(main);
        tap(main, R.id.rz_tv);
        hub = next(main, User_RZActivity.class);
        assertEquals(User_rz_passActivity.class.getName(), opens(hub, R.id.sfz_tv));
        assertEquals(User_rz_passActivity.class.getName(), opens(hub, R.id.yyzz_tv));
        assertEquals(User_rz_frActivity.class.getName(), opens(hub, R.id.fr_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_sm).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.is_md).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_shoper).getVisibility());

        // The company's id feeds the outlet, and both ids feed the agent submission.
        String company = Screen.post("addcompany", "city", "330100", "company_name", "西湖地产")
                .getAsJsonObject("data").get("company_id").getAsString();
        String outlet = Screen.post("addoutlets", "company_id", company, "outlets_name", "湖滨店")
                .getAsJsonObject("data").get("outlets_id").getAsString();
        Screen.post("submitAgent", "company_id", company, "outlets_id", outlet, "business_card_img", "card.png", "outlets_img", "shop.png");
        back(main);
        tap(main, R.id.rz_tv);
        // While the agent submission is under review, the agent check opens the pending screen.
        assertEquals(User_rz_shzActivity.class.getName(), opens(next(main, User_RZActivity.class), R.id.fr_tv));
        Accounts.approve("13900200041");
        back(main);
        tap(main, R.id.rz_tv);
        // A second approval passes it and shows the is_md mark.
        assertEquals(User_rz_passActivity.class.getName(), opens(next(main, User_RZActivity.class), R.id.fr_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_md).getVisibility());
    }

    @Test
    public void theTeamListsWhomTheUserInvitedAndWhomTheyInvitedAndCopiesTheInviteLink() {
        register("13900200051", "");
        register("13900200052", "13900200051");
        // Builds an invite chain: 051 invited 052, who invited 053.
        register("13900200053", "13900200052");
        Screen.loggedIn("13900200051");
        MainActivity main = userTab();
        tap(main, R.id.team_tv);
        User_teamActivity team = next(main, User_teamActivity.class);
        // For 051 the total of 2 is one direct invitee plus one invited by that invitee.
        assertEquals("2", text(team, R.id.zong_tv));
        assertEquals("1", text(team, R.id.zt_rs));
        assertEquals("1", text(team, R.id.ej_rs));
        List<String> shown = rows(team);
        assertTrue(shown.toString(), shown.contains("13900200052") && !shown.contains("13900200053"));
        // The list starts with direct invitees; this tap switches it to the second level.
        tap(team, R.id.zu_room);
        shown = rows(team);
        assertTrue(shown.toString(), shown.contains("13900200053") && !shown.contains("13900200052"));

        tap(team, R.id.team_yq);
        ShadowDialog.getLatestDialog().findViewById(R.id.fz_fx).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied invite link ends with the inviter's own number.
        assertTrue(clip.getText().toString(), clip.getText().toString().endsWith("rec_phone=13900200051"));

        // 053 invited nobody, so the reopened team screen shows 0 and its empty layout.
        Screen.loggedIn("13900200053");
        back(main);
        tap(main, R.id.team_tv);
        team = next(main, User_teamActivity.class);
        assertEquals("0", text(team, R.id.zong_tv));
        assertEquals(View.VISIBLE, team.findViewById(R.id.null_layout).getVisibility());
    }
}

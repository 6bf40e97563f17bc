/*
 * Walks the verification hub reached from the user tab through three flows: identity with two ID
 * photos, the business licence that waits for approval, and agent certification, which opens only
 * after a confirmed fee payment and gathers region, company and outlet from child screens. After
 * each server-side change (Accounts.approve, Payments.markPaid) the test calls Me.back(main) and
 * opens a fresh hub, so the hub routes by the reloaded user. Pictures come from Me.picked, which
 * answers the picker that the tapped image opened last, so each picked call follows its image tap.
 * returned() hands a child screen's result back to the one form instance the controller holds.
 */
package com.renvirix.ft.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.AddCompanyActivity;
import com.renvirix.ft.activity.AddWork_regionActivity;
import com.renvirix.ft.activity.AddoutletsActivity;
import com.renvirix.ft.activity.JJRRZActivity;
import com.renvirix.ft.activity.KD_orderActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.SeachGSActivity;
import com.renvirix.ft.activity.SearchMDActivity;
import com.renvirix.ft.activity.User_RZActivity;
import com.renvirix.ft.activity.User_rz_dgzhActivity;
import com.renvirix.ft.activity.User_rz_frActivity;
import com.renvirix.ft.activity.User_rz_passActivity;
import com.renvirix.ft.activity.User_rz_sfzActivity;
import com.renvirix.ft.activity.User_rz_shzActivity;
import com.renvirix.ft.activity.User_rz_yyzzActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The verification hub and its states: identity with ID photos, the business licence, and becoming a certified agent. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The hub, opened from the user tab as it stands after the user tab loaded the user. */
    static User_RZActivity hub(MainActivity main) {
        // Taps rz_tv every time, so a hub opened after Me.back reflects the reloaded user.
        Me.tap(main, R.id.rz_tv);
        return Me.next(main, User_RZActivity.class);
    }

    /**
     * Taps next and expects this toast while the form stays open.
     */
    private static void refused(User_rz_sfzActivity form, String message) {
        Me.tap(form, R.id.next);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void identityWithBothIdPhotosPassesAndTheHubThenShowsItPassed() {
        Screen.loggedIn("13900150010");
        MainActivity main = Me.userTab();
        User_RZActivity hub = hub(main);
        Me.tap(hub, R.id.sfz_tv);
        User_rz_sfzActivity form = Me.next(hub, User_rz_sfzActivity.class);
        refused(form, "姓名不能为空");
        Me.type(form, R.id.name_input, "林晓");
        Me.type(form, R.id.id_card_input, "35020319900101");
        // Fourteen digits are refused; the eighteen-character number ending in X then passes this
        // check.
        refused(form, "请输入正确的身份证号");
        Me.type(form, R.id.id_card_input, "35020319900101123X");
        // The photos are checked in order, front before back.
        refused(form, "请上传身份证正面");
        Me.tap(form, R.id.zm_img);
        Me.picked(form, 15010);
        refused(form, "请上传身份证反面");
        Me.tap(form, R.id.fm_img);
        Me.picked(form, 15011);
        Me.tap(form, R.id.next);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // On success the form closes itself and opens the pass screen.
        assertTrue(form.isFinishing());
        Me.next(form, User_rz_passActivity.class);

        hub = hub(Me.back(main));
        Me.tap(hub, R.id.sfz_tv);
        // After the reload the hub sends the identity entry straight to the pass screen.
        assertTrue(Screen.texts(Me.next(hub, User_rz_passActivity.class)).contains("认证已通过"));
    }

    @Test
    public void theBusinessLicenceWaitsForReviewUntilItIsApprovedAndThePublicAccountPageOpens() {
        Screen.loggedIn("13900150011");
        MainActivity main = Me.userTab();
        User_RZActivity hub = hub(main);
        Me.tap(hub, R.id.yyzz_tv);
        User_rz_yyzzActivity form = Me.next(hub, User_rz_yyzzActivity.class);
        Me.type(form, R.id.unit_name_input, "厦门鹭岛房产经纪有限公司");
        Me.type(form, R.id.social_input, "91350203MA00000X1");
        Me.type(form, R.id.name_input, "林晓");
        Me.tap(form, R.id.next);
        // The licence picture is checked before the ID photos.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        Me.tap(form, R.id.yyzz_img);
        Me.picked(form, 15012);
        Me.tap(form, R.id.zm_img);
        Me.picked(form, 15013);
        Me.tap(form, R.id.fm_img);
        Me.picked(form, 15014);
        Me.tap(form, R.id.next);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        hub = hub(Me.back(main));
        Me.tap(hub, R.id.yyzz_tv);
        // Before approval the hub still reopens the licence form itself.
        Me.next(hub, User_rz_yyzzActivity.class);
        Accounts.approve("13900150011");
        hub = hub(Me.back(main));
        Me.tap(hub, R.id.yyzz_tv);
        // Only after approval and a reload does the same entry open the pass screen.
        Me.next(hub, User_rz_passActivity.class);
        Me.tap(hub, R.id.dgzh_tv);
        assertTrue(Screen.texts(Me.next(hub, User_rz_dgzhActivity.class)).contains("对公账户认证"));
    }

    /** The agent fee ordered and paid as the order screen does it, and the payment confirmed. */
    private static void feePaid() {
        // Orders and pays the fee with the same calls as the fee test, then confirms the payment
        // at once.
        String order = Screen.post("userOrderSubmit", "aloneid", "1", "coupon_code", "").getAsJsonObject("data").get("orderid").getAsString();
        Payments.markPaid(Screen.post("User_PAY", "amount", "179", "eraCode", "1", "is_type", "2", "orderid", order, "bankid", "")
                .getAsJsonObject("data").get("bizOrderNo").getAsString());
    }

    @Test
    public void theAgentFeeComesFirstAndOnlyAConfirmedPaymentOpensTheCertification() {
        Screen.loggedIn("13900150012");
        MainActivity main = Me.userTab();
        User_RZActivity hub = hub(main);
        Me.tap(hub, R.id.fr_tv);
        JJRRZActivity join = Me.next(hub, JJRRZActivity.class);
        Me.tap(join, R.id.rz_tv);
        Intent order = shadowOf(join).getNextStartedActivity();
        assertEquals(KD_orderActivity.class.getName(), order.getComponent().getClassName());
        // The -1 default tells a missing xb extra apart from 0.
        assertEquals(0, order.getIntExtra("xb", -1));
        String orderId = Screen.post("userOrderSubmit", "aloneid", "1", "coupon_code", "").getAsJsonObject("data").get("orderid").getAsString();
        // The payment is created but left unconfirmed, so the hub must still send the agent entry
        // to the fee page.
        String payment = Screen.post("User_PAY", "amount", "179", "eraCode", "1", "is_type", "2", "orderid", orderId, "bankid", "")
                .getAsJsonObject("data").get("bizOrderNo").getAsString();

        hub = hub(Me.back(main));
        Me.tap(hub, R.id.fr_tv);
        Me.next(hub, JJRRZActivity.class);
        Payments.markPaid(payment);
        // Only after markPaid and a reload does the agent entry open the certification form.
        hub = hub(Me.back(main));
        Me.tap(hub, R.id.fr_tv);
        Me.next(hub, User_rz_frActivity.class);

        // A fresh fee page built without an intent now asks in a dialog instead of opening the
        // order screen; its is_ok opens the form.
        join = Robolectric.buildActivity(JJRRZActivity.class).setup().get();
        Me.tap(join, R.id.rz_tv);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) asked.findViewById(R.id.conent_tv)).getText().toString().contains("您已入驻房田经纪人"));
        Me.tap(asked.findViewById(R.id.is_ok));
        Me.next(join, User_rz_frActivity.class);
    }

    @Test
    public void agentCertificationTakesRegionCompanyAndOutletInTurnThenWaitsForReview() {
        Screen.loggedIn("13900150013");
        // The fee is paid before the hub opens, so the agent entry goes straight to the form.
        feePaid();
        MainActivity main = Me.userTab();
        User_RZActivity hub = hub(main);
        Me.tap(hub, R.id.fr_tv);
        // The controller is kept because returned() delivers each child screen's reply through it.
        ActivityController<User_rz_frActivity> opened = Robolectric.buildActivity(User_rz_frActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        User_rz_frActivity form = opened.get();
        Me.tap(form, R.id.next);
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        Me.tap(form, R.id.shengandshi);
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "福建省");
        // Province, then city, in the latest dialog each time; the form shows them joined by a
        // comma.
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "厦门市");
        assertEquals("福建省,厦门市", Me.text(form, R.id.shengandshi));
        Me.tap(form, R.id.company_tv);
        // The company entry stays closed until a district is chosen.
        assertEquals("请选择区", ShadowToast.getTextOfLatestToast());

        Me.tap(form, R.id.qu_tv);
        AddWork_regionActivity region = Me.next(form, AddWork_regionActivity.class);
        Me.tap(region, R.id.add_work);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Me.tap(popup, "思明区");
        Me.tap(popup, "确定");
        // Confirming a district alone is refused until a business area is picked.
        assertEquals("请选择商圈", ShadowToast.getTextOfLatestToast());
        Me.tap(popup, "中山路");
        Me.tap(popup, "确定");
        Me.tap(region, R.id.ok_tv);
        returned(opened, region);
        // The region screen sends district and area back as one text, "思明区-中山路".
        assertEquals("思明区-中山路", Me.text(form, R.id.qu_tv));

        Me.tap(form, R.id.company_tv);
        SeachGSActivity companies = Me.next(form, SeachGSActivity.class);
        // The company search starts empty, so the company has to be added first.
        assertTrue(Screen.texts(companies).contains("暂无数据"));
        Me.tap(companies, R.id.add_tv);
        AddCompanyActivity company = Me.next(companies, AddCompanyActivity.class);
        Me.type(company, R.id.input_company, "鹭岛置业有限公司");
        Me.type(company, R.id.input_xydm, "91350203MA00001X2");
        Me.tap(company, R.id.next);
        // The licence picture is required before the company can be added.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        Me.tap(company, R.id.in_zj);
        Me.picked(company, 15020);
        Me.tap(company, R.id.next);
        returned(opened, company);
        assertEquals("鹭岛置业有限公司", Me.text(form, R.id.company_tv));
        Me.tap(form, R.id.company_tv);
        companies = Me.next(form, SeachGSActivity.class);
        Me.type(companies, R.id.seach_xq, "鹭岛");
        assertTrue(Screen.texts(companies).contains("鹭岛置业有限公司"));
        Me.type(companies, R.id.seach_xq, "思明");
        // The search matches on company names: "思明", the district chosen earlier, finds nothing.
        assertTrue(Screen.texts(companies).contains("暂无数据"));
        Me.type(companies, R.id.seach_xq, "置业");
        Me.tap(companies, "鹭岛置业有限公司");
        returned(opened, companies);

        Me.tap(form, R.id.md_tv);
        SearchMDActivity outlets = Me.next(form, SearchMDActivity.class);
        Me.tap(outlets, R.id.add_tv);
        AddoutletsActivity outlet = Me.next(outlets, AddoutletsActivity.class);
        Me.type(outlet, R.id.input_outlets_name, "中山路店");
        Me.type(outlet, R.id.input_user, "林晓");
        Me.type(outlet, R.id.input_phone, "13900150013");
        Me.tap(outlet, R.id.shengandshi);
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "福建省");
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "厦门市");
        Me.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "思明区");
        // The outlet's picker goes one level deeper, adding the district to the same comma-joined
        // text.
        assertEquals("福建省,厦门市,思明区", Me.text(outlet, R.id.shengandshi));
        Me.type(outlet, R.id.input_address, "中山路88号");
        Me.tap(outlet, R.id.next);
        // The shop photo is checked after all text fields are filled.
        assertEquals("请上传店铺照片", ShadowToast.getTextOfLatestToast());
        Me.tap(outlet, R.id.in_zj);
        Me.picked(outlet, 15021);
        Me.tap(outlet, R.id.next);
        returned(opened, outlet);
        assertEquals("中山路店", Me.text(form, R.id.md_tv));

        Me.tap(form, R.id.next);
        // Both the badge and the outlet photos are checked only once region, company and outlet
        // are set.
        assertEquals("请上传工牌和门店照片", ShadowToast.getTextOfLatestToast());
        Me.tap(form, R.id.gzp_img);
        Me.picked(form, 15022);
        Me.tap(form, R.id.md_img);
        Me.picked(form, 15023);
        Me.tap(form, R.id.next);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        hub = hub(Me.back(main));
        Me.tap(hub, R.id.fr_tv);
        // While the review is pending, the agent entry opens the waiting screen.
        assertTrue(Screen.texts(Me.next(hub, User_rz_shzActivity.class)).contains("审核中，请耐心等待"));
        Accounts.approve("13900150013");
        hub = hub(Me.back(main));
        // After approval and a reload, the main screen shows is_md.
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_md).getVisibility());
        Me.tap(hub, R.id.fr_tv);
        Me.next(hub, User_rz_passActivity.class);
    }

    /** The form (singleTask) brought back to the front with what the picker sends it. */
    private static void returned(ActivityController<User_rz_frActivity> form, Activity picker) {
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(User_rz_frActivity.class.getName(), back.getComponent().getClassName());
        // The child screen starts the form again; newIntent hands that intent to the same instance
        // instead of building a new one, so fields filled earlier stay.
        form.newIntent(back);
        Screen.settle();
    }
}

package com.renvirix.ft.me;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_RZActivity;
import com.renvirix.ft.activity.User_rz_passActivity;
import com.renvirix.ft.activity.User_rz_sfzActivity;
import com.renvirix.ft.activity.User_rz_yyzzActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The verification hub and its states: identity with ID photos, the business licence, and becoming a certified agent. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The hub, opened from the user tab as it stands after the user tab loaded the user. */
    static User_RZActivity hub(MainActivity main) {
        Me.tap(main, R.id.rz_tv);
        return Me.next(main, User_RZActivity.class);
    }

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
        refused(form, "请输入正确的身份证号");
        Me.type(form, R.id.id_card_input, "35020319900101123X");
        refused(form, "请上传身份证正面");
        Me.tap(form, R.id.zm_img);
        Me.picked(form, 15010);
        refused(form, "请上传身份证反面");
        Me.tap(form, R.id.fm_img);
        Me.picked(form, 15011);
        Me.tap(form, R.id.next);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Me.next(form, User_rz_passActivity.class);

        hub = hub(Me.back(main));
        Me.tap(hub, R.id.sfz_tv);
        assertTrue(Screen.texts(Me.next(hub, User_rz_passActivity.class)).contains("认证已通过"));
    }

    @Test
    public void theBusinessLicenceWaitsForReviewUntilItIsApproved() {
        Screen.loggedIn("13900150011");
        MainActivity main = Me.userTab();
        User_RZActivity hub = hub(main);
        Me.tap(hub, R.id.yyzz_tv);
        User_rz_yyzzActivity form = Me.next(hub, User_rz_yyzzActivity.class);
        Me.type(form, R.id.unit_name_input, "厦门鹭岛房产经纪有限公司");
        Me.type(form, R.id.social_input, "91350203MA00000X1");
        Me.type(form, R.id.name_input, "林晓");
        Me.tap(form, R.id.next);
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
        Me.next(hub, User_rz_yyzzActivity.class);
        Accounts.approve("13900150011");
        hub = hub(Me.back(main));
        Me.tap(hub, R.id.yyzz_tv);
        Me.next(hub, User_rz_passActivity.class);
    }
}

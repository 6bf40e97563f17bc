/*
 * Checks the invite-friends screen and two plain pages under Robolectric against the test server.
 * The first test registers two users with one referrer and has one of them claim a coupon. Then,
 * as the referrer, it shares an invite from the rewards list by the WeChat button and by copying,
 * and compares the two links. The second test opens the help page from settings and the commission
 * page built on its own, and checks that both close on back.
 */
package com.renvirix.ft.members;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.Bz_and_fkActivity;
import com.renvirix.ft.activity.CommissionActivity;
import com.renvirix.ft.activity.InviteFriendsActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.user.AccountTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting friends with a reward's link through the share stand-in, and the plain help pages. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The reward's invite button in the list, tapped: the share sheet. */
    private static void invite(InviteFriendsActivity invite, int position) {
        RecyclerView list = invite.findViewById(R.id.mRecyclerView);
        // Robolectric doesn't lay views out by itself, and a RecyclerView makes no view holders
        // until laid out, so without these two calls the holder lookup below returns null. The
        // 1000 by 3000 box leaves room for the rows asked for.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        Steps.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvInviteNow));
    }

    @Test
    public void aRewardsLinkIsSharedThroughTheShareSheetOrCopied() {
        Screen.loggedIn("13900170301");
        // Two registrations naming 13900170301, and one coupon claim by one of those users, set up
        // the counts the invite screen is checked for.
        AccountTest.register("13900170302", "13900170301");
        AccountTest.register("13900170303", "13900170301");
        Screen.loggedIn("13900170303");
        // The second coupon in the list is claimed as the invitee before switching back to the
        // referrer.
        Screen.post("receiveCoupon", "couponId", Screen.post("couponList").getAsJsonArray("data").get(1).getAsJsonObject().get("id").getAsString());
        Screen.loggedIn("13900170301");
        Activity shop = Steps.shopList(Steps.userTab());
        Steps.tap(shop, R.id.tvFunction2);
        InviteFriendsActivity invite = Steps.next(shop);
        assertTrue(Screen.texts(invite).containsAll(Arrays.asList("2人", "1人", "0元", "100", "开店优惠券", "开通门店时抵扣", "立即邀请")));
        // The same row at position 1 is opened for both ways of sharing, so their links can be
        // compared.
        invite(invite, 1);
        Steps.tap(Steps.dialogWith(R.id.wx_fx).findViewById(R.id.wx_fx));
        // Sharing goes through a system chooser, and the text to share sits inside its wrapped
        // intent.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("点我领取100元大红包"));
        // The link is the text's last line. With no newline, lastIndexOf gives -1 and the whole
        // text is taken.
        String link = text.substring(text.lastIndexOf('\n') + 1);
        // The link ends with the sharer's server id as the from parameter.
        assertTrue(link.endsWith("?from=" + Steps.id("13900170301")));

        invite(invite, 1);
        Steps.tap(Steps.dialogWith(R.id.fz_fx).findViewById(R.id.fz_fx));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put the very same link on the clipboard.
        assertEquals(link, clipboard.getText().toString());
    }

    @Test
    public void theHelpAndCommissionPagesShowAndGoBack() {
        // This test logs no user in itself; settings and help are reached from the user tab as it
        // stands.
        MainActivity main = Steps.userTab();
        Steps.tap(main, R.id.set_layout);
        Activity settings = Steps.next(main);
        Steps.tap(settings, R.id.bz_and_fk_layout);
        Bz_and_fkActivity help = Steps.next(settings);
        assertTrue(Screen.texts(help).contains("帮助与反馈"));
        Steps.tap(help, R.id.back);
        assertTrue(help.isFinishing());
        // As a new house's page opens it from its commission row.
        CommissionActivity commission = Robolectric.buildActivity(CommissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommissionActivity.class)).setup().get();
        assertTrue(Screen.texts(commission).contains("佣金说明"));
        Steps.tap(commission, R.id.back);
        assertTrue(commission.isFinishing());
    }
}

/*
 * Drives the aggregated-pay screens under Robolectric against the test server that Screen starts
 * once for the class. The first test takes a member from the apply button through the six-photo
 * form. It then reopens the same row twice: once while the application is in review, and again
 * after the server side approves it and records takings. The second test sets up an approved
 * merchant on the server with takings, a bank card and a pay password. It then withdraws part of
 * the takings, opens the merchant info and agreement pages, and copies the invite link.
 */
package com.renvirix.ft.members;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.AgreementPayActivity;
import com.renvirix.ft.activity.ApplyPolymerizationPayActivity;
import com.renvirix.ft.activity.ApplySuccessPayActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MerchantInfoActivity;
import com.renvirix.ft.activity.PolymerizationPayActivity;
import com.renvirix.ft.activity.PolymerizationReceivablesActivity;
import com.renvirix.ft.activity.Polymerization_txActivity;
import com.renvirix.ft.utils.VerifyCodeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import server.Accounts;
import server.Merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for aggregated payment with its papers, and the merchant's takings, withdrawal and info. */
@RunWith(RobolectricTestRunner.class)
public class AggregatedPayTest {

    /**
     * Runs once before any test in the class, so both tests share one server and keep their data
     * apart by their own phone numbers.
     */
    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Picks a picture for the photo view, as the gallery would answer. */
    private static void picture(ApplyPolymerizationPayActivity form, int id, int n) throws Exception {
        // Tapping the photo view makes the form start a pick intent, which is taken from the
        // shadow so the result can be answered against it.
        Steps.tap(form, id);
        Intent pick = shadowOf(form).getNextStartedActivity();
        // A blank 8 by 8 PNG is real image data, so whatever the form does to read the picked
        // content finds bytes it can decode.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();
        // The suffix n gives each photo its own content URI, e.g. n = 2 gives one ending in 1702,
        // so the six suppliers registered on one form don't replace each other.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/170" + n);
        // The supplier makes a new stream on each call, so the content can be opened more than
        // once.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Lets the form finish handling the result before the next tap looks at it.
        Screen.settle();
    }

    /** The aggregated-pay row of the user tab (a member's row), tapped. */
    private static <T extends Activity> T aggregatedPay(MainActivity main) {
        // Checked first so that a user without the member row fails here rather than at a later
        // tap.
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_jjr_layout).getVisibility());
        Steps.tap(main, R.id.lljl);
        // T is inferred from the caller's variable, so the screen type is checked where the result
        // is assigned, and a wrong screen fails there with a ClassCastException.
        return Steps.next(main);
    }

    @Test
    public void aMemberAppliesWithThePapersAndOnceApprovedFindsTheTakings() throws Exception {
        Screen.loggedIn("13900170001");
        Steps.opened("1");
        MainActivity main = Steps.userTab();
        PolymerizationPayActivity apply = aggregatedPay(main);
        assertEquals("立即申请", ((TextView) apply.findViewById(R.id.tvApply)).getText().toString());
        Steps.tap(apply, R.id.tvApply);
        Steps.tap(Steps.dialogWith(R.id.tvSureApply).findViewById(R.id.tvSureApply));
        ApplyPolymerizationPayActivity form = Steps.next(apply);
        // The two arrays pair by index: each tap of next must toast the request for photos[i]
        // before that photo is supplied, so the form is shown to ask for them in exactly this
        // order.
        int[] photos = {R.id.ivBusimg, R.id.zm_img, R.id.fm_img, R.id.ivHandbusimg, R.id.ivInshopimg, R.id.ivOutshopimg};
        String[] asked = {"请上传营业执照", "请上传身份证正面", "请上传身份证反面", "请上传法人手持营业执照", "请上传内景照片", "请上传外景照片"};
        for (int i = 0; i < photos.length; i++) {
            Steps.tap(form, R.id.next);
            assertEquals(asked[i], ShadowToast.getTextOfLatestToast());
            picture(form, photos[i], i);
        }
        // With all six photos in place, the same button moves on to the success screen.
        Steps.tap(form, R.id.next);
        ApplySuccessPayActivity done = Steps.next(form);
        assertTrue(Screen.texts(done).contains("资料已提交，请等待审核"));
        Steps.tap(done, R.id.back);
        // Back from the success screen passes through the form to the apply screen, which finishes
        // too, so the next visit opens a fresh apply screen from the tab.
        Steps.returns(done, form);
        Steps.returns(form, apply);
        assertTrue(apply.isFinishing());

        // In review: the row shows the application waiting, which can't be sent again.
        Steps.backToUserTab(main);
        apply = aggregatedPay(main);
        assertEquals("审核中", ((TextView) apply.findViewById(R.id.tvApply)).getText().toString());
        assertFalse(apply.findViewById(R.id.tvApply).hasOnClickListeners());

        // Approval and takings are set on the server side only. The same row must now open the
        // takings screen rather than the apply screen, with the 66 shown as 66.00.
        Accounts.approve("13900170001");
        Merchants.received(Steps.id("13900170001"), 66, "支付宝");
        Steps.backToUserTab(main);
        PolymerizationReceivablesActivity takings = aggregatedPay(main);
        assertTrue(Screen.texts(takings).containsAll(Arrays.asList("66.00", "提现", "商户信息")));
    }

    @Test
    public void theMerchantWithdrawsTheTakingsWithThePayPasswordAndReadsTheAgreement() {
        Screen.loggedIn("13900170002");
        Steps.opened("1");
        // The user's server id keys the merchant records here and later forms the merchant number.
        int id = Steps.id("13900170002");
        Merchants.approve(id);
        Merchants.received(id, 300, "微信");
        Steps.card("6222020000170002", "13900170002");
        // The pay password 170002 set here is the one the withdrawal dialog later accepts, while
        // 000000 is refused.
        Screen.post("paySetupPword", "pay_password", "170002", "repay_password", "170002");
        MainActivity main = Steps.userTab();
        PolymerizationReceivablesActivity takings = aggregatedPay(main);
        Steps.tap(takings, R.id.tvWithdrawal);
        Polymerization_txActivity withdrawal = Steps.next(takings);
        // The balance is the 300 received above, and the card shows the last four digits of
        // 6222020000170002.
        assertTrue(Screen.texts(withdrawal).containsAll(Arrays.asList("总余额为¥300.00，", "工商银行(0002)")));
        Steps.type(withdrawal, R.id.input_price, "500");
        Steps.tap(withdrawal, R.id.tx_tv);
        // Asking for 500 out of a 300 balance is refused in the hint text, and no password dialog
        // opens.
        assertEquals("可提现金额不足", ((TextView) withdrawal.findViewById(R.id.ts_tv)).getText().toString());
        Steps.type(withdrawal, R.id.input_price, "100");
        Steps.tap(withdrawal, R.id.tx_tv);
        VerifyCodeView password = Steps.dialogWith(R.id.my_edit).findViewById(R.id.my_edit);
        // Filling the code view's edit text with six digits sends the password, and settle lets
        // the answer arrive.
        password.editText.setText("000000");
        Screen.settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the screen open, so the button is tapped again for a new dialog.
        Steps.tap(withdrawal, R.id.tx_tv);
        password = Steps.dialogWith(R.id.my_edit).findViewById(R.id.my_edit);
        password.editText.setText("170002");
        Screen.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(withdrawal.isFinishing());
        // 300 less the 100 withdrawn leaves 200.00 on the server.
        assertEquals("200.00", Screen.post("applyPurse").getAsJsonObject("data").get("staymoney").getAsString());

        // The takings screen stays open under the withdrawal, so its other buttons are still
        // tapped on it.
        Steps.tap(takings, R.id.tvMerchantInfo);
        MerchantInfoActivity info = Steps.next(takings);
        // The merchant number is the user id padded to eight digits after M, e.g. id 42 gives
        // M00000042.
        assertTrue(Screen.texts(info).contains("商户号：" + String.format("M%08d", id)));
        Steps.tap(info, R.id.tvXiey);
        AgreementPayActivity agreement = Steps.next(info);
        assertTrue(Screen.texts(agreement).get(0).startsWith("聚合支付服务协议"));

        Steps.tap(takings, R.id.tvInvite);
        Steps.tap(Steps.dialogWith(R.id.fz_fx).findViewById(R.id.fz_fx));
        ClipboardManager clipboard = (ClipboardManager) takings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().endsWith("juhezhifu"));
    }
}

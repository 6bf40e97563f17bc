/*
 * Tests transfers from one user's balance to another user's account. The receiver and sender
 * helpers log in a user and a chat account and prepare the sender's balance and pay password
 * through server calls. transferTo and pay walk from the wallet to the password dialog, and
 * password types into that dialog. Each test logs in the receiver first and then the sender, and
 * it switches the login again to read the receiver's balance.
 */
package com.renvirix.ft.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.TransferActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.utils.VerifyCodeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Transfers to another user's account, their records, and what the pay password and balance allow. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** A user with a chat account (to receive the transfer's message); their account number. */
    private static String receiver(String mobile) {
        Screen.loggedIn(mobile);
        // The transfer's chat message needs the receiver to have a chat account.
        Wallet.chatLoggedIn();
        return Wallet.account(mobile);
    }

    /** The sender, logged in, with a balance and a pay password. */
    private static void sender(String mobile, String yuan, String password) {
        Screen.loggedIn(mobile);
        Wallet.chatLoggedIn();
        Wallet.toppedUp(yuan);
        Wallet.payPassword(password);
    }

    /** From the wallet: the other's account number typed, the transfer screen for it. */
    private static TransferActivity transferTo(User_qbActivity wallet, String account) {
        // The transfer entry opens a screen where an account number is typed, and that screen then
        // opens the transfer form.
        Wallet.tap(wallet, R.id.zz_layout);
        Activity accounts = Wallet.next(wallet);
        Wallet.type(accounts, R.id.account_input, account);
        Wallet.tap(accounts, R.id.next);
        return Wallet.next(accounts);
    }

    /** The amount and note typed, paid from the balance ("立即付款"); the password dialog, if it came. */
    private static Dialog pay(TransferActivity transfer, String yuan, String note) {
        Wallet.type(transfer, R.id.etMoney, yuan);
        Wallet.type(transfer, R.id.etRemark, note);
        Wallet.tap(transfer, R.id.next);
        // This runs the main looper's tasks that fall due within one second, so the payment dialog
        // is showing before the next line reads it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPay).performClick();
        Screen.settle();
        // This is the password dialog when one opened. After an early refusal, such as an unknown
        // account or a short balance, it is whatever dialog was shown last, and callers then
        // ignore it.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The text goes into the VerifyCodeView's EditText, which carries the payment on, and settle
     * lets the server's answer arrive.
     */
    private static void password(Dialog dialog, String password) {
        ((VerifyCodeView) dialog.findViewById(R.id.my_edit)).editText.setText(password);
        Screen.settle();
    }

    @Test
    public void aTransferToTheAccountNumberAnotherUserSeesMovesTheMoneyAndIsRecorded() {
        String to = receiver("13900160502");
        sender("13900160501", "100", "160501");
        User_qbActivity wallet = Wallet.open();
        TransferActivity transfer = transferTo(wallet, to);
        // The form shows the receiver's mobile number for the account that was typed.
        assertTrue(Screen.texts(transfer).contains("13900160502"));
        password(pay(transfer, "30", "房租"), "160501");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());

        // The chat with the receiver opens on the transfer's message; a tap shows its record.
        Activity chat = Wallet.next(transfer);
        assertTrue(Screen.texts(chat).containsAll(Arrays.asList("30.00", "房租")));
        // The message list is found by its position in the layout: the first child of the content
        // view's first child.
        ListView messages = (ListView) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The list is laid out so that its rows exist; row 0 is the transfer message.
        messages.measure(0, 0);
        messages.layout(0, 0, 1000, 2000);
        messages.getChildAt(0).performClick();
        Activity record = Wallet.next(chat);
        assertTrue(Screen.texts(record).containsAll(Arrays.asList("13900160502", "-30.00", "余额", "房租", to)));
        Wallet.tap(record, R.id.tvRecord);
        Activity records = Wallet.next(record);
        // The expected texts keep the screen's own spacing and must match exactly.
        assertTrue(Screen.texts(records).containsAll(Arrays.asList("支出 ¥30.00     收入 ¥ + 0.00", "转账给-13900160502", "-30.00")));

        Wallet.tap(wallet, R.id.sx_img);
        // The balance falls from 100 to 70 after the transfer of 30.
        assertTrue(Screen.texts(wallet).contains("¥ 70.00"));
        Wallet.tap(wallet, R.id.zz_layout);
        // The account screen now lists the receiver just paid.
        assertTrue(Screen.texts(Wallet.next(wallet)).containsAll(Arrays.asList("13900160502", "房田号：" + to)));
        // This logs in as the receiver to check that the 30 arrived.
        Screen.loggedIn("13900160502");
        assertEquals("30.00", Wallet.balance());
    }

    @Test
    public void aTransferNeedsAKnownAccountEnoughMoneyAndTheRightPassword() {
        String to = receiver("13900160504");
        sender("13900160503", "20", "160503");
        User_qbActivity wallet = Wallet.open();
        // "999999999" names no account.
        pay(transferTo(wallet, "999999999"), "5", "");
        assertEquals("该账户不存在", ShadowToast.getTextOfLatestToast());
        TransferActivity transfer = transferTo(wallet, to);
        // 20.01 is one cent more than the balance of 20.
        pay(transfer, "20.01", "");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // An amount equal to the balance passes the balance check, so the wrong password is the
        // only refusal left.
        password(pay(transfer, "20", ""), "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(transfer.isFinishing());
        // After all three refusals, neither balance has moved.
        assertEquals("20.00", Wallet.balance());
        Screen.loggedIn("13900160504");
        assertEquals("0.00", Wallet.balance());
    }
}

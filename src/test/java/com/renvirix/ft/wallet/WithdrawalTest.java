/*
 * Tests withdrawing the balance to a bound card. Each test first prepares a top-up, a card and a
 * pay password through server calls, then opens the withdrawal screen from the wallet. ask types
 * an amount and asks for a quote, which opens a dialog holding the service fee and a password
 * field. password types into that field, and settle lets the answer arrive.
 */
package com.renvirix.ft.wallet;

import android.app.Dialog;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.Qb_txActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.utils.VerifyCodeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Withdrawing the balance to a bound card with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The withdrawal screen from the wallet. */
    private static Qb_txActivity withdrawal(User_qbActivity wallet) {
        Wallet.tap(wallet, R.id.tx_layout);
        return Wallet.next(wallet);
    }

    /** Asks for a quote of the amount. */
    private static void ask(Qb_txActivity withdrawal, String amount) {
        Wallet.type(withdrawal, R.id.input_price, amount);
        // A valid amount opens the confirm dialog. An empty amount or one above the balance is
        // refused on the screen instead.
        Wallet.tap(withdrawal, R.id.tx_tv);
    }

    /**
     * The text goes into the VerifyCodeView's EditText, which submits it, and settle lets the
     * server's answer arrive.
     */
    private static void password(Dialog confirm, String password) {
        ((VerifyCodeView) confirm.findViewById(R.id.my_edit)).editText.setText(password);
        Screen.settle();
    }

    @Test
    public void theBalanceGoesToTheCardOnceThePayPasswordConfirmsTheQuote() {
        Screen.loggedIn("13900160201");
        Wallet.toppedUp("200");
        Wallet.card("6228480000160201", "13900160201");
        Wallet.payPassword("160201");
        User_qbActivity wallet = Wallet.open();
        Qb_txActivity withdrawal = withdrawal(wallet);
        // The card row ends in the card's last four digits: 0201 from 6228480000160201.
        assertTrue(Screen.texts(withdrawal).contains("农业银行(0201)"));
        ask(withdrawal, "100");
        Dialog confirm = Wallet.dialogWith(R.id.my_edit);
        // This is the fee quoted for a withdrawal of 100.
        assertEquals("服务费：¥2.00", ((TextView) confirm.findViewById(R.id.servicefee)).getText().toString());
        password(confirm, "160201");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(withdrawal.isFinishing());
        Wallet.tap(wallet, R.id.sx_img);
        // 200 less the 100 withdrawn leaves 100.00, so the 2.00 fee is not taken from the balance.
        assertTrue(Screen.texts(wallet).contains("¥ 100.00"));
    }

    @Test
    public void aWithdrawalNeedsAnAmountTheBalanceCoversAndTheRightPassword() {
        Screen.loggedIn("13900160202");
        Wallet.toppedUp("50");
        Wallet.card("6228480000160202", "13900160202");
        Wallet.payPassword("160202");
        Qb_txActivity withdrawal = withdrawal(Wallet.open());
        // Tapping with no amount gives the empty-amount toast.
        Wallet.tap(withdrawal, R.id.tx_tv);
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        ask(withdrawal, "50.01");
        // An amount one cent over the balance is refused as text on the screen, not as a toast.
        assertTrue(Screen.texts(withdrawal).contains("可提现金额不足"));

        ask(withdrawal, "50");
        // This amount equals the balance, so it reaches the dialog, where the wrong password is
        // refused.
        password(Wallet.dialogWith(R.id.my_edit), "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(withdrawal.isFinishing());
        // The refused withdrawal leaves the balance at 50.00.
        assertEquals("50.00", Wallet.balance());
    }
}

/*
 * Tests binding a bank card through its screens, listing it and unbinding it, against the test
 * server. verified() sets up a logged-in user whose identity the server already holds as checked,
 * as the card screens need. codeAndPassword() walks the two steps after a card's number is sent:
 * the text-message code, then the payment password. The code comes from Payments.smsCode with the
 * transaction number that the add-card screen keeps in a static field. The second test follows the
 * binding from the verification screens and checks that a wrong code binds nothing and the steps
 * can be started again.
 */
package com.renvirix.ft.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_add_yhkActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.activity.User_yhkActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Binding a bank card through its steps, listing the cards and unbinding one. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @BeforeClass
    public static void server() {
        // Runs once before this class's tests, because each step posts to this server.
        Screen.startServer();
    }

    /** A user whose identity is verified, as the verification screens leave it. */
    private static void verified(String mobile) {
        Screen.loggedIn(mobile);
        // Posts the identity check directly, in place of going through the identity screens.
        Screen.post("User_Aly_ID", "id_card", "110101199001011234", "username", "张三", "frontimg", "f.jpg", "backimg", "b.jpg");
    }

    /** The code step and the password step that follow a card's application. */
    private static Activity codeAndPassword(Activity applied, String code) {
        // The code step is the screen the applied step started, and the password step is the one
        // the code step started.
        Activity codeStep = Wallet.next(applied);
        Wallet.type(codeStep, R.id.code, code);
        Wallet.tap(codeStep, R.id.next);
        Activity passwordStep = Wallet.next(codeStep);
        Wallet.type(passwordStep, R.id.yhk_password, "123456");
        Wallet.tap(passwordStep, R.id.next);
        // Returns the password step, so the caller can read where it leads or tap its back button.
        return passwordStep;
    }

    @Test
    public void aCardBoundThroughItsStepsIsListedAndCanBeUnbound() {
        verified("13900160301");
        User_qbActivity wallet = Wallet.open();
        Wallet.tap(wallet, R.id.yhk_layout);
        User_yhkActivity cards = Wallet.next(wallet);
        // The new user starts with no cards, and the list shows its empty text.
        assertTrue(Screen.texts(cards).contains("暂无数据"));
        Wallet.tap(cards, R.id.add_img);
        Activity add = Wallet.next(cards);
        Wallet.type(add, R.id.card_id, "6217000000160301");
        Wallet.type(add, R.id.card_phone, "13900160301");
        Wallet.tap(add, R.id.next);
        Activity bound = codeAndPassword(add, Payments.smsCode(User_add_yhkActivity.tranceNum));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // After a successful binding the last step leads back to the main screen.
        assertEquals(MainActivity.class.getName(), Wallet.next(bound).getClass().getName());

        // Builds a new list screen, so the cards are loaded again from the server.
        cards = Robolectric.buildActivity(User_yhkActivity.class).setup().get();
        Screen.settle();
        // The list shows the card's bank, its type, and only the last four digits of
        // 6217000000160301.
        assertTrue(Screen.texts(cards).containsAll(Arrays.asList("建设银行", "储蓄卡 ", "**** **** **** 0301")));
        // Tapping the card's row opens a dialog with the unbind option, and using it leaves the
        // list empty again.
        Wallet.row((RecyclerView) cards.findViewById(R.id.yhk_ryv), 0).performClick();
        Wallet.dialogWith(R.id.unBind_tv).findViewById(R.id.unBind_tv).performClick();
        Screen.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.texts(cards).contains("暂无数据"));
    }

    @Test
    public void theVerificationStepsBindADebitCardOnlyWithTheBanksCode() {
        verified("13900160302");
        // Reaches the card steps from the user tab's verification row instead of from the wallet.
        MainActivity main = com.renvirix.ft.StartTest.start();
        Wallet.tap(main, R.id.act_main_user_rb);
        Wallet.tap(main, R.id.rz_tv);
        Activity verifications = Wallet.next(main);
        Wallet.tap(verifications, R.id.yhk_tv);
        Activity phone = Wallet.next(verifications);
        Wallet.type(phone, R.id.regist_phone, "13900160302");
        Wallet.tap(phone, R.id.next);
        Activity card = Wallet.next(phone);
        // With nothing typed, the card step refuses to go on and names the empty card number.
        Wallet.tap(card, R.id.next);
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        Wallet.type(card, R.id.card_id, "6225880000160302");
        Wallet.type(card, R.id.card_phone, "13900160302");
        Wallet.tap(card, R.id.next);
        String code = Payments.smsCode(User_add_yhkActivity.tranceNum);
        // Picks a code that can't be the real one: "000001" if the real code is "000000",
        // otherwise "000000".
        String wrong = code.equals("000000") ? "000001" : "000000";
        Activity passwordStep = codeAndPassword(card, wrong);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code ends with the server holding no card for this user.
        assertEquals(0, Screen.post("User_BandCardList").getAsJsonArray("data").size());

        // Back on the phone step (the steps between closed), the user starts the card step again.
        Wallet.tap(passwordStep, R.id.back);
        assertTrue(card.isFinishing());
        Wallet.tap(phone, R.id.next);
        card = Wallet.next(phone);
        Wallet.type(card, R.id.card_id, "6225880000160302");
        Wallet.type(card, R.id.card_phone, "13900160302");
        Wallet.tap(card, R.id.next);
        // A fresh card step sends a new application, so the code must come from the new
        // transaction number.
        codeAndPassword(card, Payments.smsCode(User_add_yhkActivity.tranceNum));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("招商银行", Screen.post("User_BandCardList").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("bankName").getAsString());
    }
}

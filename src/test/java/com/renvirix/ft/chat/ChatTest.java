/*
 * Tests the message tab, notices, contacts, teams, shop chats and transfers through the app's
 * screens and ImServer. logIn goes through the login screen, so the app also signs in to IM, and
 * the tests switch users by logging in again, after which each screen built next acts for the
 * latest user. withText, tapRow and say find views by their text, click list rows and type into a
 * session's input bar, and ImServer then shows what was sent, which teams exist and who is in
 * them.
 */
package com.renvirix.ft.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.contact.selector.ContactSelectActivity;
import com.netease.nim.uikit.business.session.SessionActivity;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.AddFriendActivity;
import com.renvirix.ft.activity.AdvancedTeamSearchActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MessageActivity;
import com.renvirix.ft.activity.MessageListActivity;
import com.renvirix.ft.activity.RecordDetailActivity;
import com.renvirix.ft.activity.ShoperXQActivity;
import com.renvirix.ft.activity.TXLActivity;
import com.renvirix.ft.activity.TransferActivity;
import com.renvirix.ft.activity.UserProfileActivity;
import com.renvirix.ft.bean.TransferConfirmBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab, notices, contacts, teams and chats, through the app's screens and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Logs in through the login screen, which then logs in to IM with the account createUserId gives. */
    static String logIn(String mobile) {
        // Screen.loggedIn registers the number with password 123456 when it is new, so the
        // screen's login below always has an account to accept.
        Screen.loggedIn(mobile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        tap(login.findViewById(R.id.login));
        assertTrue(login.isFinishing());
        // Tests compare this value across calls to check that the same IM account comes back when
        // a user logs in again.
        return ImServer.account();
    }

    static void tap(View view) {
        view.performClick();
        Screen.settle();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view whose text is text, under root. */
    static View withText(View root, String text) {
        // Depth first, in child order; the whole text must match, and the first match wins. It
        // returns null when nothing matches, so a caller's next call on the result throws.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row of the list whose item shows text. */
    static void tapRow(ListView list, String text) {
        // Matches against the item object's string form, not the row's views, and clicks the row's
        // child view, which assumes the row is laid out on screen.
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                Screen.settle();
                return;
            }
        }
        // Fails the test when no item's string form contains the text.
        throw new AssertionError("no row " + text);
    }

    /** Types text into the chat and sends it. */
    static void say(SessionActivity chat, String text) {
        // The input bar is the last child of the content root, its first child the input field and
        // its second the send button; say relies on that child order of the session layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        ((EditText) bar.getChildAt(0)).setText(text);
        tap(bar.getChildAt(1));
    }

    /** The profile that the add-friend screen opens for a phone number or account. */
    static UserProfileActivity find(String phoneOrAccount) {
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.search_friend_edit)).setText(phoneOrAccount);
        tap(add.findViewById(R.id.sx_img));
        return next(add, UserProfileActivity.class);
    }

    @Test
    public void theMessageTabShowsTheRecentChatsAndOpensThem() {
        // The second user logs in last, so the chat below goes from the second user to the first.
        String a = logIn("13900180001");
        String b = logIn("13900180002");
        UserProfileActivity profile = find("13900180001");
        tap(profile.findViewById(R.id.send_msg));
        SessionActivity chat = next(profile, SessionActivity.class);
        say(chat, "你好，房子还在吗");
        // get(0) is the first message of the first user's P2P session, the one just sent.
        assertEquals("你好，房子还在吗", ImServer.session(a, SessionTypeEnum.P2P).get(0).getContent());

        // Logging the first user in again must give back the same IM account.
        assertEquals(a, logIn("13900180001"));
        MainActivity main = StartTest.start();
        tap(main.findViewById(R.id.act_main_message_rb));
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.contains("13900180002") && texts.contains("你好，房子还在吗"));
        // The message text's view sits two levels under the ListView, and the row is found by the
        // sender's number.
        tapRow((ListView) withText(main, "你好，房子还在吗").getParent().getParent(), "13900180002");
        SessionActivity reply = next(main, SessionActivity.class);
        assertTrue(Screen.texts(reply).containsAll(Arrays.asList("13900180002", "13900180002: 你好，房子还在吗", "转账")));
        say(reply, "在的");
        // The reply is the second message of the second user's P2P session, after the first.
        assertEquals("在的", ImServer.session(b, SessionTypeEnum.P2P).get(1).getContent());
    }

    @Test
    public void noticesByCategoryArePagedAndAnEmptyCategorySaysSo() {
        Screen.loggedIn("13900180003");
        // Twelve notices in category 1, more than the ten rows loaded first.
        for (int i = 1; i <= 12; i++) {
            Accounts.notice("13900180003", 1, "通知" + i, "内容" + i);
        }
        MainActivity main = StartTest.start();
        tap(main.findViewById(R.id.act_main_message_rb));
        assertTrue(Screen.texts(main).containsAll(Arrays.asList("系统通知", "交易通知", "活动通知")));
        tap(withText(main, "系统通知"));
        MessageListActivity list = next(main, MessageListActivity.class);
        Screen.settle();
        List<String> texts = Screen.texts(list);
        assertTrue(texts.toString(), texts.contains("系统通知") && texts.contains("通知12") && texts.contains("内容12"));
        RecyclerView rows = list.findViewById(R.id.rvMessages);
        // The adapter holds two rows besides the notices, so the first page has ten notices.
        assertEquals(10, rows.getAdapter().getItemCount() - 2);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screen.settle();
        // Scrolling to the last row and then going idle asks for the next page, after which all
        // twelve notices are loaded.
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screen.settle();
        assertEquals(12, rows.getAdapter().getItemCount() - 2);

        tap(withText(main, "交易通知"));
        MessageListActivity empty = next(main, MessageListActivity.class);
        Screen.settle();
        // A category with no notices shows the empty layout and hides the list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nullMessagesLayout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvMessages).getVisibility());
    }

    @Test
    public void findingAContactRefusesWhatItCantFind() {
        String own = logIn("13900180004");
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        EditText search = add.findViewById(R.id.search_friend_edit);
        // Four searches in turn: empty input, the user's own account, an unregistered phone number
        // and a text that is not a number, which gets an alert dialog instead of a toast; no
        // profile is opened.
        tap(add.findViewById(R.id.sx_img));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        search.setText(own);
        tap(add.findViewById(R.id.sx_img));
        assertEquals("不能添加自己为好友", ShadowToast.getTextOfLatestToast());
        search.setText("13900189999");
        tap(add.findViewById(R.id.sx_img));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        search.setText("nobody");
        tap(add.findViewById(R.id.sx_img));
        assertEquals("该用户不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(null, shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void aContactFoundByPhoneBecomesAFriendInTheContacts() {
        String friend = logIn("13900180005");
        // The second user is the one searching, so the profile is a stranger's and offers the add
        // button.
        logIn("13900180006");
        UserProfileActivity profile = find("13900180005");
        assertTrue(Screen.texts(profile).containsAll(Arrays.asList("13900180005", "账号：" + friend, "添加好友")));
        tap(profile.findViewById(R.id.add_friend));
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        // After the friend is added the add button goes away, both here and on the profile opened
        // from the contacts list.
        assertEquals(View.GONE, profile.findViewById(R.id.add_friend).getVisibility());

        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        tap(centre.findViewById(R.id.txl_tv));
        TXLActivity contacts = next(centre, TXLActivity.class);
        assertTrue(Screen.texts(contacts).contains("13900180005"));
        tapRow(contacts.findViewById(R.id.txl_list), "13900180005");
        UserProfileActivity again = next(contacts, UserProfileActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.add_friend).getVisibility());
    }

    @Test
    public void aTeamIsMadeFromContactsAndFoundAndJoinedByItsNumber() {
        String member = logIn("13900180007");
        String joiner = logIn("13900180008");
        // 13900180009 logs in last, so it creates the team and its number comes first in the
        // team's name.
        logIn("13900180009");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        tap(centre.findViewById(R.id.add));
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.create_regular_team);
        tap(sheet);
        ContactSelectActivity select = next(centre, ContactSelectActivity.class);
        // The contact list is the first child of the confirm button's parent; one contact is
        // picked before confirming.
        tapRow((ListView) ((ViewGroup) withText(select, "确定").getParent()).getChildAt(0), "13900180007");
        tap(withText(select, "确定"));
        // The selector's result is handed back to the centre screen with the intent the centre
        // started it with, since Robolectric does not deliver it.
        shadowOf(centre).receiveResult(shadowOf(centre).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Screen.settle();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("创建成功，群号："));
        // The team number follows the toast's prefix; later searches and ImServer.team use it.
        String teamId = toast.substring("创建成功，群号：".length());
        SessionActivity teamChat = next(centre, SessionActivity.class);
        assertEquals("13900180009、13900180007", teamChat.getTitle().toString());
        assertTrue(ImServer.team(teamId).isMember(member));

        assertEquals(joiner, logIn("13900180008"));
        AdvancedTeamSearchActivity search = Robolectric.buildActivity(AdvancedTeamSearchActivity.class).setup().get();
        // Three searches in turn: empty input, an unknown number and the new team's number, which
        // shows its name and the join button.
        tap(search.findViewById(R.id.search_tv));
        assertEquals("请输入群号", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.team_search_edit)).setText("99999999");
        tap(search.findViewById(R.id.search_tv));
        assertEquals("该群不存在", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.team_search_edit)).setText(teamId);
        tap(search.findViewById(R.id.search_tv));
        assertTrue(Screen.texts(search).containsAll(Arrays.asList("13900180009、13900180007", "申请加入")));
        tap(search.findViewById(R.id.join_btn));
        assertEquals("已加入该群", ShadowToast.getTextOfLatestToast());
        next(search, SessionActivity.class);
        TXLActivity contacts = Robolectric.buildActivity(TXLActivity.class).setup().get();
        // After joining, the contacts list shows the team with three members: creator, picked
        // contact and joiner.
        assertTrue(Screen.texts(contacts).contains("群聊：13900180009、13900180007（3人）"));
    }

    @Test
    public void aChatStartsFromAShop() {
        logIn("13900180010");
        // Takes the first shop on page 1 of the shop list and opens its page by aloneid, passed as
        // the shopid extra.
        JsonObject shop = Screen.post("ShopDataList", "page", "1").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        ShoperXQActivity page = Robolectric.buildActivity(ShoperXQActivity.class,
                new Intent().putExtra("shopid", shop.get("aloneid").getAsString())).setup().get();
        Screen.settle();
        tap(page.findViewById(R.id.to_shoper));
        SessionActivity chat = next(page, SessionActivity.class);
        assertEquals(shop.get("name").getAsString(), chat.getTitle().toString());
        say(chat, "有货吗");
        // The message sent to the shop becomes the content of the first recent contact.
        assertEquals("有货吗", ImServer.recentContacts().get(0).getContent());
    }

    @Test
    public void aTransferFromTheChatIsSentAsATransferMessage() {
        String payee = logIn("13900180011");
        String payer = logIn("13900180012");
        // The payer finds the payee by IM account, not by phone number.
        UserProfileActivity profile = find(payee);
        tap(profile.findViewById(R.id.send_msg));
        SessionActivity chat = next(profile, SessionActivity.class);
        tap(withText(chat, "转账"));
        // The transfer button starts TransferActivity for a result, with the payee's account as
        // ft_account.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(TransferActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(payee, asked.getStringExtra("ft_account"));
        // The transfer screen's result is delivered twice, once with empty notes and once with
        // notes, as the bean that screen would return.
        for (String notes : new String[]{"", "三月房租"}) {
            TransferConfirmBean.DataBean done = new Gson().fromJson("{aloneid: 7, money: '50.00', nickname: '13900180011', notes: '"
                    + notes + "'}", TransferConfirmBean.DataBean.class);
            shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("transferConfirmBean", done));
            Screen.settle();
        }
        assertTrue(Screen.texts(chat).containsAll(Arrays.asList("50.00", "转账给13900180011", "三月房租")));

        logIn("13900180011");
        UserProfileActivity back = find(payer);
        tap(back.findViewById(R.id.send_msg));
        SessionActivity received = next(back, SessionActivity.class);
        // The payee sees the received transfer in the chat with the payer.
        assertTrue(Screen.texts(received).contains("13900180012转账给你"));
        tap((View) withText(received, "13900180012转账给你").getParent());
        // Tapping the transfer message opens the record detail with the aloneid 7 from the bean.
        assertEquals(7, next(received, RecordDetailActivity.class).getIntent().getIntExtra("aloneid", 0));
    }
}

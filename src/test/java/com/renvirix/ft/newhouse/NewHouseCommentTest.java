/*
 * Robolectric tests drive a project's comment screens against the test server and check both what
 * the screens show and what commentList returns afterwards. Each test opens a project's detail
 * through NewHouseDetailTest.detail and then moves to the activity that detail started. It then
 * reads the first comment through newest to confirm that writing, liking and replying were stored.
 * A test that needs a user calls Screen.loggedIn with its own mobile number before the program
 * starts.
 */
package com.renvirix.ft.newhouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.CommentActivity;
import com.renvirix.ft.activity.CommentHouseActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.ModelDetailsActivity;
import com.renvirix.ft.fragment.HouseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.renvirix.ft.newhouse.NewHouseDetailTest.detail;
import static com.renvirix.ft.newhouse.NewHouseListTest.next;
import static com.renvirix.ft.newhouse.NewHouseListTest.row;
import static com.renvirix.ft.newhouse.NewHouseListTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's comments: reading, writing, replying and liking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewHouseCommentTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** The server's newest comment on the project, as commentList answers. */
    private static JsonObject newest(int houseId) {
        // Asks for page 1 with condition 0 and takes element 0 of data.data, so the tests treat
        // the first answered comment as the newest; with no comments, get(0) throws
        // IndexOutOfBoundsException.
        return Screen.post("commentList", "house_id", "" + houseId, "condition", "0", "page", "1")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void aWrittenCommentIsKeptAndShownOnTheDetail() {
        Screen.loggedIn("13900090003");
        StartTest.start();
        String title = titles("city", HouseFragment.cityCode).get(1);
        ModelDetailsActivity detail = detail(HouseFragment.cityCode, title);
        detail.findViewById(R.id.tvComment).performClick();
        // peekNextStartedActivityForResult leaves the start queued, so next(detail) on the
        // following line still finds it; the peeked intent is kept so it can be handed back with
        // the result and house_id can be read from it.
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        CommentHouseActivity write = (CommentHouseActivity) next(detail);
        ((EditText) write.findViewById(R.id.etContent)).setText("样板间很好看，周末还会再来");
        write.findViewById(R.id.tvPublish).performClick();
        Screen.settle();
        // A published comment finishes the writing screen; its result intent is then delivered by
        // hand to the detail with RESULT_OK, the way Android would on return.
        assertTrue(write.isFinishing());
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(write).getResultIntent());
        Screen.settle();
        assertTrue(Screen.texts(detail).contains("样板间很好看，周末还会再来"));
        // house_id defaults to 0 when the request carries none, and newest would then query
        // project 0.
        int houseId = asked.getIntExtra("house_id", 0);
        assertEquals("样板间很好看，周末还会再来", newest(houseId).get("content").getAsString());
    }

    @Test
    public void writingAsksForLoginAndRefusesAnEmptyComment() {
        StartTest.start();
        ModelDetailsActivity detail = detail(HouseFragment.cityCode, titles("city", HouseFragment.cityCode).get(0));
        detail.findViewById(R.id.tvComment).performClick();
        CommentHouseActivity write = (CommentHouseActivity) next(detail);
        // With no login, the writing screen finishes at once and the next activity it starts is
        // LoginActivity.
        assertTrue(write.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());
        Screen.loggedIn("13900090004");
        detail.findViewById(R.id.tvComment).performClick();
        // After Screen.loggedIn, the same detail's comment button is tapped again, and next takes
        // this newer start.
        write = (CommentHouseActivity) next(detail);
        ((EditText) write.findViewById(R.id.etContent)).setText("  ");
        // Two spaces must count as empty: the expected toast is the one asking for content, and
        // the screen stays open.
        write.findViewById(R.id.tvPublish).performClick();
        Screen.settle();
        assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }

    @Test
    public void commentsAreRepliedToAndLiked() {
        Screen.loggedIn("13900090005");
        StartTest.start();
        ModelDetailsActivity detail = detail(HouseFragment.cityCode, titles("city", HouseFragment.cityCode).get(2));
        detail.findViewById(R.id.comment_layout).performClick();
        CommentActivity comments = (CommentActivity) next(detail);
        int houseId = comments.getIntent().getIntExtra("house_id", 0);
        // The like and reply counts are read from the server before any tap, so the later asserts
        // expect exactly one more than these.
        JsonObject first = newest(houseId);
        String content = first.get("content").getAsString();
        int likes = first.get("good_num").getAsInt();
        View list = comments.findViewById(R.id.comment_ryv);
        assertTrue(Screen.texts(comments).contains(content));
        // liking the newest comment, then taking the like back
        row(list, content).findViewById(R.id.rlZan).performClick();
        // The row is found by the comment's content, which must be shown in comment_ryv; the
        // second rlZan tap below is expected to bring good_num back to the value read above.
        Screen.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.texts(comments).contains("点赞(" + (likes + 1) + ")"));
        // is_good becomes 1 once this user has liked the comment.
        assertEquals(1, newest(houseId).get("is_good").getAsInt());
        row(list, content).findViewById(R.id.rlZan).performClick();
        Screen.settle();
        assertTrue(Screen.texts(comments).contains("点赞(" + likes + ")"));
        assertEquals(likes, newest(houseId).get("good_num").getAsInt());
        // replying to it
        int replies = first.get("reply_count").getAsInt();
        // The row's own tvComment opens the reply box llComment on this screen instead of starting
        // an activity.
        row(list, content).findViewById(R.id.tvComment).performClick();
        assertEquals(View.VISIBLE, comments.findViewById(R.id.llComment).getVisibility());
        ((EditText) comments.findViewById(R.id.etComment)).setText("请问什么时候交房？");
        comments.findViewById(R.id.tvSend).performClick();
        Screen.settle();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        List<String> texts = Screen.texts(comments);
        assertTrue(texts.contains("请问什么时候交房？"));
        assertTrue(texts.contains("评论(" + (replies + 1) + ")"));
        JsonObject kept = newest(houseId);
        assertEquals(replies + 1, kept.get("reply_count").getAsInt());
        // The new reply is expected first in reply_list.
        assertEquals("请问什么时候交房？", kept.getAsJsonArray("reply_list").get(0).getAsJsonObject().get("content").getAsString());
    }
}

/*
 * Walks the question-and-answer screens. openList opens the list from the main screen, title reads
 * a row's heading, and send types into the shared ask/answer screen and presses its send button.
 * The writing screen is built separately from a captured intent, so each test hands RESULT_OK back
 * to the caller through receiveResult before checking the refreshed list or detail. One test
 * answers an existing question; the other asks a new one, passing first through the empty-text and
 * login refusals.
 */
package com.renvirix.ft.demands;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.AnswerQuestionActivity;
import com.renvirix.ft.activity.FTQuestionActivity;
import com.renvirix.ft.activity.FTQuestionDetailActivity;
import com.renvirix.ft.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questions and answers about homes (房通问答): the list, a question's answers, asking and answering. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    private static FTQuestionActivity openList() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.tvFTQuestion).performClick();
        FTQuestionActivity list = Robolectric.buildActivity(FTQuestionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screen.settle();
        return list;
    }

    private static String title(FTQuestionActivity list, int row) {
        return ((TextView) ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Types the text on the open ask/answer screen and sends it. */
    private static void send(Activity write, String text) {
        ((EditText) write.findViewById(R.id.etContent)).setText(text);
        write.findViewById(R.id.tvRightText).performClick();
        Screen.settle();
    }

    @Test
    public void anAnswerShowsFirstUnderItsQuestion() {
        Screen.loggedIn("13900120021");
        FTQuestionActivity list = openList();
        // The second row's title must reappear as the detail's first text and again on the answer
        // screen.
        String question = title(list, 1);
        ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getChildAt(1).performClick();
        FTQuestionDetailActivity detail = Robolectric.buildActivity(FTQuestionDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.settle();
        assertEquals(question, Screen.texts(detail).get(0));
        detail.findViewById(R.id.tvAnswer).performClick();
        // The intent is kept so the result can later be delivered against it.
        Intent answering = shadowOf(detail).getNextStartedActivity();
        Activity write = Robolectric.buildActivity(AnswerQuestionActivity.class, answering).setup().get();
        assertTrue(Screen.texts(write).contains(question));
        send(write, "先看房产证年限，再问清契税税率。");
        // A finishing answer screen shows the answer was accepted.
        assertTrue(write.isFinishing());
        // The answer screen was built separately, so its OK result is delivered by hand for the
        // detail to reload its answers.
        shadowOf(detail).receiveResult(answering, Activity.RESULT_OK, null);
        Screen.settle();
        // The header (question, asker, time), then the newest answer (name, time, text).
        assertEquals("先看房产证年限，再问清契税税率。", Screen.texts(detail).get(5));
    }

    @Test
    public void aQuestionNeedsTextAndALoginAndThenLeadsTheList() {
        // No one is logged in yet: the list opens, but sending a question must be refused.
        FTQuestionActivity list = openList();
        list.findViewById(R.id.tvRightText).performClick();
        Intent asking = shadowOf(list).getNextStartedActivity();
        Activity write = Robolectric.buildActivity(AnswerQuestionActivity.class, asking).setup().get();
        // Empty text is checked before the login.
        send(write, "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        send(write, "学区房怎么查对口学校？");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The refused screen stays open, so the same text can be sent again after logging in.
        assertFalse(write.isFinishing());
        Screen.loggedIn("13900120022");
        send(write, "学区房怎么查对口学校？");
        assertTrue(write.isFinishing());
        shadowOf(list).receiveResult(asking, Activity.RESULT_OK, null);
        Screen.settle();
        // Once the result comes back, the new question heads the list at row 0.
        assertEquals("学区房怎么查对口学校？", title(list, 0));
    }
}

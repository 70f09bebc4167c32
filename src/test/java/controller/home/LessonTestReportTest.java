/*
 * Checks the report and leaderboard reached from a lesson whose elements are all done. setUp
 * rewrites the store so every element record of lesson record 201 is learnt with score 80, and
 * record 201 is answered with 80 points and 5 coins. details() opens lesson 101 and waits until
 * the bottom report button shows and lessonRecord is loaded. One test checks the report's score
 * and coins and goes through the share dialog; the other checks rank, score and two rows on the
 * leaderboard and opens its rules.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LessonTestReportTest {
    private backend.Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
        // every element of lesson 101 learnt: the lesson is answered with 80 points and 5 coins
        for (JsonElement e : store.list("elementRecords")) {
            JsonObject er = e.getAsJsonObject();
            if (er.get("lessonRecordId").getAsInt() == 201) {
                // Math.max keeps a count above 1 and raises 0 to 1, so each element counts as
                // tried at least once.
                er.addProperty("count", Math.max(1, er.get("count").getAsInt()));
                er.addProperty("status", 1);
                er.addProperty("score", "80");
                er.addProperty("scoreLevel", "B");
            }
        }
        JsonObject lr = store.find("lessonRecords", "id", 201);
        lr.addProperty("isAnswer", 1);
        lr.addProperty("score", 80);
        lr.addProperty("scoreLevel", "B");
        lr.addProperty("start", 2);
        // billTotal 5 is the coin count that the report test looks for in lesson_report_score_s.
        lr.addProperty("billTotal", 5);
    }

    private LessonDetailsActivity details() throws Exception {
        LessonDetailsActivity details = TestApp.start(LessonDetailsActivity.class, LessonDetailsTest.lessonIntent());
        View report = details.findViewById(R.id.ll_bottom_audio_btn);
        // The report button and lessonRecord are awaited together, so both tests click only after
        // the record has loaded.
        assertTrue(TestApp.await(() -> report.getVisibility() == View.VISIBLE && details.lessonRecord != null));
        return details;
    }

    @Test
    public void reportShowsScoreAndCoinsAndSharesToWeChat() throws Exception {
        LessonDetailsActivity details = details();
        details.findViewById(R.id.ll_bottom_audio_btn).performClick();
        Activity report = TestApp.next(details);
        assertTrue(report instanceof LessonTestReportActivity);
        TextView score = report.findViewById(R.id.lesson_report_feedback_number);
        // The score is checked with contains, so any text the screen adds around 80 does not
        // matter.
        assertTrue(TestApp.await(() -> score.getText().toString().contains("80")));
        assertTrue(((TextView) report.findViewById(R.id.lesson_report_score_s)).getText().toString().contains("5"));

        report.findViewById(R.id.lesson_report_share).performClick();
        // The share dialog is read after a 500 ms settle rather than awaited, so it must be
        // showing by then.
        TestApp.settle(500);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("Unit 1 Hello", ((TextView) share.findViewById(R.id.share_title)).getText().toString());
        share.findViewById(R.id.share_confirm_button).performClick();
        // Confirming the share only has to run without an exception; nothing is asserted
        // afterwards.
        TestApp.settle(500);
    }

    @Test
    public void leaderboardRanksTheClassAndOpensItsRules() throws Exception {
        LessonDetailsActivity details = details();
        details.findViewById(R.id.ll_listen).performClick();
        Activity board = TestApp.next(details);
        assertTrue(board instanceof LessonLeaderBoardActivity);
        TextView rank = board.findViewById(R.id.tv_user_ranking);
        // The rank text is awaited because the board fills after loading. Second place comes from
        // the class scores in the store.
        assertTrue(TestApp.await(() -> rank.getText().toString().equals("第2名")));
        assertEquals("80分", ((TextView) board.findViewById(R.id.tv_user_score)).getText().toString());
        // The class list must hold exactly two rows.
        assertEquals(2, ((ListView) board.findViewById(R.id.list_view)).getAdapter().getCount());

        board.findViewById(R.id.btn_rule_intro).performClick();
        Activity rules = TestApp.next(board);
        assertTrue(rules instanceof LessonRuleActivity);
        assertTrue(((TextView) rules.findViewById(R.id.lesson_rule_text)).getText().toString().startsWith("排行榜规则"));
    }
}

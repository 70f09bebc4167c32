/*
 * Runs ExamActivity through a two-question exam against the seeded store and follows it on to
 * ExamResultActivity and the next exam. setUp switches off the exam guide with SPUtil, so the
 * first screen shows the start button. examIntent rebuilds the extras the result screen sends, and
 * choose taps an option once its row is bound. One test answers, hands in, and checks the stored
 * score and the next intent. The other leaves and returns after the last answer and checks that
 * the submit step remains.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import model.Utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * This is the seeded store, read after hand-in for the element record.
     */
    private backend.Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
        // This is stored before any exam opens, since the tests expect the start button to be the
        // first thing shown.
        SPUtil.putBoolean("ShowExamGuide", false);
    }

    /** As ExamResultActivity opens the next exam of the lesson (GuideConfirmListener). */
    private static Intent examIntent(int elementRecordId, int count, int elementId) {
        // Lesson 107 and lesson record 207 are fixed; the element record, count and element vary
        // per call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class);
        intent.putExtra("lessonID", 107);
        intent.putExtra("lessonRecordID", 207);
        intent.putExtra("elementRecordID", elementRecordId);
        intent.putExtra("count", count);
        intent.putExtra("elementId", elementId);
        return intent;
    }

    private static void choose(Activity exam, int option) throws InterruptedException {
        RecyclerView options = exam.findViewById(R.id.rv_option);
        // Option rows exist only once the RecyclerView has bound them, hence the wait.
        assertTrue(TestApp.await(() -> options.findViewHolderForAdapterPosition(option) != null));
        // The click goes to the option view inside the row, not to the row itself.
        options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.htv_option).performClick();
        // Lets the selection register before the button is pressed.
        TestApp.settle(100);
    }

    @Test
    public void examIsAnsweredHandedInScoredAndLeadsToTheNextExam() throws Exception {
        ExamActivity exam = TestApp.start(ExamActivity.class, examIntent(2031, 2, 1021));
        Button button = exam.findViewById(R.id.btn_start_next_submit);
        assertTrue(TestApp.await(() -> "开始答题".contentEquals(button.getText())));
        button.performClick();                       // the clock starts on the server
        TextView progress = exam.findViewById(R.id.tv_exam_progress);
        assertTrue(TestApp.await(() -> "1/2".contentEquals(progress.getText())));
        choose(exam, 1);                             // B: right
        button.performClick();
        // The progress text changes within the click, so no wait is needed here.
        assertEquals("2/2", progress.getText().toString());
        choose(exam, 0);                             // A: C would be right
        button.performClick();                       // 完成: the answer record
        assertEquals("成绩提交", button.getText().toString());
        // Lets the answer record reach the store before the submit click.
        TestApp.settle(100);
        button.performClick();
        // Submitting asks for confirmation first; the dialog's right button hands the exam in.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.common_dialog_right).performClick(); // 直接提交

        assertTrue(TestApp.await(exam::isFinishing));
        JsonObject record = store.find("elementRecords", "id", 2031);
        assertEquals(1, record.get("rightCount").getAsInt());
        // One right answer of two gives 1/2 of 100, stored as the string "50".
        assertEquals("50", record.get("score").getAsString());
        Activity result = TestApp.next(exam);
        assertTrue(result instanceof ExamResultActivity);
        TextView tip = result.findViewById(R.id.tv_tip);
        assertTrue(TestApp.await(() -> "答对1题，共2题".contentEquals(tip.getText())));
        assertEquals("50", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());

        result.findViewById(R.id.btn_complete).performClick();
        TestApp.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_right).performClick(); // 立即学习
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), next.getComponent().getClassName());
        // The next exam's record 2032 and element 1022 each follow the ones passed in.
        assertEquals(2032, next.getIntExtra("elementRecordID", 0));
        assertEquals(1022, next.getIntExtra("elementId", 0));
    }

    @Test
    public void leavingAndReturningAfterTheLastAnswerKeepsTheSubmitStep() throws Exception {
        // Built through a controller, so the lifecycle can be driven by hand below.
        ActivityController<ExamActivity> controller = Robolectric.buildActivity(ExamActivity.class, examIntent(2031, 2, 1021)).setup();
        ExamActivity exam = controller.get();
        Button button = exam.findViewById(R.id.btn_start_next_submit);
        assertTrue(TestApp.await(() -> "开始答题".contentEquals(button.getText())));
        button.performClick();
        TextView progress = exam.findViewById(R.id.tv_exam_progress);
        assertTrue(TestApp.await(() -> "1/2".contentEquals(progress.getText())));
        choose(exam, 1);
        button.performClick();
        choose(exam, 0);
        button.performClick();                       // 完成
        assertEquals("成绩提交", button.getText().toString());

        // A full pause-stop-restart cycle, as when the user leaves the app and comes back.
        controller.pause().stop().restart().start().resume();
        TestApp.settle(500);                         // the countdown is asked for again
        // A failing request would show this toast, and the button must still offer the submit
        // step.
        assertNotEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        assertEquals("成绩提交", button.getText().toString());
    }
}

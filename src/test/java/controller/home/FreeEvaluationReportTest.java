/*
 * Drives a free trial lesson from its details screen to its evaluation report.
 * LessonDetailsActivity is started with the extras of a type 3 course, and the test waits until
 * its strip has cards and allAudioDone is set. It then clicks the report card and expects the next
 * activity to be FreeEvaluationReportActivity showing the free_report_comment3 string.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FreeEvaluationReportTest {

    @Before
    public void setUp() throws Exception {
        // prepare runs before login in every test class here, so each test begins with the app
        // prepared and then a user logged in.
        TestApp.prepare();
        TestApp.login("13800000001");
    }

    @Test
    public void freeLessonDetailsOpenTheEvaluationReport() throws Exception {
        // the free trial lesson, learnt: course type 3 shows the report card in the strip
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailsActivity.class);
        intent.putExtra("Type", 3);
        intent.putExtra("courseID", 3);
        intent.putExtra("lessonID", 301);
        intent.putExtra("lessonRecordID", 230);
        intent.putExtra("AllowCount", 1);
        LessonDetailsActivity details = TestApp.start(LessonDetailsActivity.class, intent);
        // The card is clicked only after the adapter has items and allAudioDone is true. The
        // result of await is asserted, so a timeout fails the test instead of clicking too early.
        assertTrue(TestApp.await(() -> details.adapter.getItemCount() > 0 && details.allAudioDone));
        View card = details.findViewById(R.id.rl_count);
        assertEquals("获得测评报告", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        card.performClick();

        Activity report = TestApp.next(details);
        assertTrue(report instanceof FreeEvaluationReportActivity);
        TextView comment = report.findViewById(R.id.tv_comment);
        // The comment is filled in after the report opens, so the test waits for non-empty text
        // before comparing it with the string resource.
        assertTrue(TestApp.await(() -> comment.getText().length() > 0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.free_report_comment3), comment.getText().toString());
    }
}

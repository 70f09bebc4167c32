/*
 * Plays the picture test of lesson 101 from the loader to the result screen. setUp prepares
 * storage and permissions as the loader needs and makes ShadowMediaPlayer report 300 ms of media
 * for every source. The class config installs the MediaSessionHost shadows. The test answers three
 * questions, two of them correctly, then checks the result counts, element record 2012 in the
 * store, the status of record 2013, and that the next-element button opens the loader for 1003.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import start.TestApp;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controls.class})
public class LessonTestAnswerTest {
    private backend.Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every source reports a duration of 300 ms with no preparation delay, so audio played by
        // the test screen ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static void answer(Activity test, int id) throws InterruptedException {
        View choice = test.findViewById(id);
        // Each choice is clicked only once it is enabled. The message names the wait that timed
        // out.
        assertTrue("question ready", TestApp.await(choice::isEnabled));
        choice.performClick();
    }

    @Test
    public void pictureTestIsAnsweredScoredAndReported() throws Exception {
        LessonLoadingActivity loading = TestApp.start(LessonLoadingActivity.class, LessonLoadingTest.loadingIntent());
        View start = loading.findViewById(R.id.btn_start_downloading);
        assertTrue(TestApp.await(() -> start.getVisibility() == View.VISIBLE));
        start.performClick();
        // TestApp.next takes the activity the loader started, here the answer screen for record
        // 2012.
        Activity test = TestApp.next(loading);

        answer(test, R.id.lesson_test_answer2_a);   // question 1: A is right
        answer(test, R.id.lesson_test_option_iv_b); // question 2 (pictures): B is right
        answer(test, R.id.lesson_test_answer3_a);   // question 3: C would be right
        // After the last answer the test screen finishes itself. The result activity is taken only
        // after that.
        assertTrue(TestApp.await(test::isFinishing));
        Activity result = TestApp.next(test);
        assertTrue(result instanceof LessonTestResultActivity);
        assertEquals("2", ((TextView) result.findViewById(R.id.hep_tv_rightCount)).getText().toString());
        assertEquals("3", ((TextView) result.findViewById(R.id.hep_tv_totalCount)).getText().toString());
        JsonObject record = store.find("elementRecords", "id", 2012);
        assertEquals(1, record.get("count").getAsInt());
        // The score matches two right out of three: 2/3 is 66.7, stored as the string 67.
        assertEquals("67", record.get("score").getAsString());
        // Finishing the picture test sets status 1 on record 2013, the voice test that follows it.
        assertEquals(1, store.find("elementRecords", "id", 2013).get("status").getAsInt());

        // "next element" opens the loader of the element after this one (the voice test 1003)
        View next = result.findViewById(R.id.hep_tv_next_only_button);
        // The next button is awaited because it only has to be visible by the time it is clicked.
        assertTrue(TestApp.await(() -> next.getVisibility() == View.VISIBLE));
        next.performClick();
        Intent loader = shadowOf(result).getNextStartedActivity();
        assertEquals(LessonLoadingActivity.class.getName(), loader.getComponent().getClassName());
        assertEquals(1003, loader.getIntExtra("evaluationID", 0));
        assertEquals(2013, loader.getIntExtra("elementRecordID", 0));
    }
}

/*
 * Runs the picture talk screen through both of its questions against the test backend, using the
 * fake speech devices and the unpacked question pictures and recordings. Each answer goes through
 * the answer helper: it sets the heard text, starts recording, waits six seconds and stops. After
 * the second answer the test checks that the result screen was started, then reads the two
 * evaluation records that the screen stored under element record 2013. Those same records then
 * feed the detail, report and score-detail screens, opened on lesson record 201. The no-network
 * and close tests check the same behaviour as in ReadingEvaluationTest.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvatia.core.CoreService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import start.TestApp;

/** The picture talk (element 1003 of lesson 101, type 4): two questions, answered well and badly. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controls.class})
public class VoiceEvaluationTest {
    // Kept so the stored evaluation records can be read after the answers are submitted.
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
        SpeechDevices.install();
        // Both questions' pictures and recordings are unpacked before any screen starts, along
        // with the two feedback sounds.
        SpeechDevices.unpacked("evaluation/e502/q1.png", "evaluation/e502/q1.wav", "evaluation/e502/q2.png",
                "evaluation/e502/q2.wav", "evaluation/e501/right.wav", "evaluation/e501/wrong.wav");
    }

    /** As LessonDetailsActivity starts it once the package is in the cache. */
    static Intent voiceIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonVoiceEvaluationActivity.class);
        intent.putExtra("lessonID", 101);
        intent.putExtra("courseID", 1);
        intent.putExtra("courseRecordID", 1);
        intent.putExtra("lessonRecordID", 201);
        intent.putExtra("elementRecordID", 2013);
        intent.putExtra("evaluationID", 1003);
        // Evaluation 1003 and element type 4 pick the picture talk. The screen writes each answer
        // under element record 2013, and the assertions read that record.
        intent.putExtra("ElementType", 4);
        return intent;
    }

    @Test
    public void answersAreScoredByKeywordsAndFluencyAndSubmitted() throws Exception {
        LessonVoiceEvaluationActivity voice = TestApp.start(LessonVoiceEvaluationActivity.class, voiceIntent());
        // The record button is enabled only once the screen has loaded; "1/2" means the first of
        // two questions.
        assertTrue(TestApp.await(() -> voice.voiceEvaluationPlayStatus.isEnabled()));
        assertEquals("1/2", voice.voiceEvaluationNumber.getText().toString());

        answer(voice, "it is a red apple");
        // currentIndex 1 shows that the first answer has been taken; the button must be enabled
        // again before the second answer is given.
        assertTrue(TestApp.await(() -> voice.currentIndex == 1 && voice.voiceEvaluationPlayStatus.isEnabled()));
        answer(voice, "the dog is big");
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to take on
        // the next line.
        assertTrue(TestApp.await(() -> shadowOf(voice).peekNextStartedActivity() != null));
        assertEquals(LessonTestResultActivity.class.getName(),
                shadowOf(voice).getNextStartedActivity().getComponent().getClassName());

        // The records are in answer order: index 0 is the first question's answer and index 1 the
        // second's.
        JsonArray records = backend.store().find("elementRecords", "id", 2013).getAsJsonArray("evaluationRecordList");
        JsonObject good = records.get(0).getAsJsonObject();
        JsonObject poor = records.get(1).getAsJsonObject();
        // Weights from the settings: hit rate 0.6, fluency 0.4. Both keywords and every word
        // heard: round(1.0 * 100 * 0.6) + round(100 * 0.4).
        assertEquals(100, good.get("score").getAsInt());
        // Matched keywords are stored joined by "|", in the order the hit rate counted them.
        assertEquals("red|apple", good.get("hitWord").getAsString());
        // Neither keyword ("cat|small"), two words of four: 0 + round(50 * 0.4).
        assertEquals(20, poor.get("score").getAsInt());
        assertEquals("", poor.get("hitWord").getAsString());
        // A poor answer still stores its recognizer detail, even though no keyword matched.
        assertNotNull(poor.get("lanvatiaDetail"));

        // The answers as the result screen's detail button shows them, and in the lesson's reports.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), LessonVoiceTestDetailActivity.class)
                .putExtra("DetailType", 11).putExtra("lessonRecordID", 201).putExtra("elementRecordID", 2013)
                .putExtra("ElementType", 4);
        LessonVoiceTestDetailActivity details = TestApp.start(LessonVoiceTestDetailActivity.class, detail);
        assertTrue(TestApp.await(() -> details.voiceTestAdapter.getCount() == 2));
        Intent report = new Intent(RuntimeEnvironment.getApplication(), LessonVoiceTestReportActivity.class)
                .putExtra("lessonRecordID", 201).putExtra("origin", 21);
        LessonVoiceTestReportActivity reports = TestApp.start(LessonVoiceTestReportActivity.class, report);
        // The report's total line fills only after its request returns, so its prefix is awaited.
        assertTrue(TestApp.await(() -> reports.lessonVoiceTestTotalScore.getText().toString().startsWith("复习课总成绩")));
        Intent scores = new Intent(RuntimeEnvironment.getApplication(), LessonVoiceTestScoreDetailActivity.class)
                .putExtra("lessonRecordID", 201).putExtra("courseType", 2);
        LessonVoiceTestScoreDetailActivity scoreDetail = TestApp.start(LessonVoiceTestScoreDetailActivity.class, scores);
        // A score-detail screen with at least one group shows that the lesson record's scores
        // loaded.
        assertTrue(TestApp.await(() -> scoreDetail.adapter.getGroupCount() > 0));
    }

    /** Without a network the screen says its progress did not load, and a lesson lock or a logout still closes it. */
    @Test
    public void withoutItsProgressTheScreenSaysSoAndCanStillBeLeft() throws Exception {
        // Going offline first makes the progress request fail, which produces the awaited toast.
        TestApp.goOffline();
        LessonVoiceEvaluationActivity voice = TestApp.start(LessonVoiceEvaluationActivity.class, voiceIntent());
        assertTrue(TestApp.await(() -> "获取测评进度失败".equals(ShadowToast.getTextOfLatestToast())));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(voice);
        // Both broadcasts go through sendBroadcastSync, which delivers them at once, so the screen
        // is already finishing when the assertion runs.
        broadcasts.sendBroadcastSync(new Intent("com.obdera.lilyenglish.timeout").putExtra("courseRecordId", 1).putExtra("lessonId", 101));
        broadcasts.sendBroadcastSync(new Intent("com.obdera.lilyenglish.logout"));
        assertTrue(voice.isFinishing());
    }

    /** Closed, the screen unbinds the player service it bound. */
    @Test
    public void aClosedScreenLetsThePlayerServiceGo() throws Exception {
        ActivityController<LessonVoiceEvaluationActivity> screen = TestApp.shown(LessonVoiceEvaluationActivity.class, voiceIntent());
        LessonVoiceEvaluationActivity voice = screen.get();
        // Waiting for the media controller lets the player service bind complete, so there is a
        // bind to undo.
        assertTrue(TestApp.await(() -> voice.mediaController != null));
        screen.pause().stop().destroy();
        // The activity is the ServiceConnection, so after destroy it appears among the unbound
        // connections.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(voice));
    }

    /** Says heard after the stem, and hands the recording in after six seconds. */
    private static void answer(LessonVoiceEvaluationActivity voice, String heard) throws InterruptedException {
        // Without this wait the debounced tap below could be ignored.
        TestApp.settle(3000); // the buttons take one tap in three seconds
        // The heard text must be set before recording starts, so the recognizer returns it for
        // this answer.
        CoreService.setHeardText(heard);
        voice.voiceEvaluationPlayStatus.performClick();
        SpeechDevices.idle(6000);
        voice.voiceEvaluationPlayIcon.performClick();
    }
}

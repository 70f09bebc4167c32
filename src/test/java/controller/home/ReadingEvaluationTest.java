/*
 * Runs the reading-aloud screens against the test backend and the fake speech devices that
 * SpeechDevices installs. CoreService.setHeardText sets what the recognizer will hear, and
 * SpeechDevices.idle moves time forward. Setup resets the backend, signs in, installs the devices
 * and unpacks the evaluation files, so each test starts from the seeded store with those files
 * present. Each test starts a screen from readingIntent's extras and taps through it in the user's
 * order: play the stem, start recording, stop. It then waits for the result dialog and reads the
 * stored score back from the element record in the store. The media session shadows from
 * MediaSessionHost apply to every test in the class.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.lanvatia.core.CoreService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import start.TestApp;

/** Reading aloud (element 1004 of lesson 101, type 10 without a video): the sentence of the stem text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controls.class})
public class ReadingEvaluationTest {
    // Kept so the assertions can read the evaluation records the screen submitted.
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
        // The speech devices go in before any screen starts, and the files are unpacked beforehand
        // too, so the screen finds them when it loads.
        SpeechDevices.install();
        SpeechDevices.unpacked("evaluation/e503/q1.txt", "evaluation/e502/q1.wav",
                "evaluation/e501/right.wav", "evaluation/e501/wrong.wav");
    }

    /** As LessonLoadingActivity starts it after the download. */
    static Intent readingIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonReadingEvaluationActivity.class);
        // Element type 10 and evaluation 1004 pick the reading aloud of lesson 101. Records 201
        // and 2014 are the lesson and element records the screen reports to, and the scoring test
        // reads 2014 back.
        intent.putExtra("ElementType", 10);
        intent.putExtra("isOnline", true);
        intent.putExtra("isVadLoad", true);
        intent.putExtra("Type", 0);
        intent.putExtra("courseID", 1);
        intent.putExtra("courseRecordID", 1);
        intent.putExtra("evaluationID", 1004);
        intent.putExtra("lessonRecordID", 201);
        intent.putExtra("elementRecordID", 2014);
        intent.putExtra("lessonID", 101);
        return intent;
    }

    /** Without a network the screen says its progress did not load; a timeout and a logout still close it. */
    @Test
    public void withoutItsProgressTheScreenSaysSoAndCanStillBeLeft() throws Exception {
        // Going offline before the start makes the screen's progress request fail, which produces
        // the toast awaited below.
        TestApp.goOffline();
        LessonReadingEvaluationActivity reading = TestApp.start(LessonReadingEvaluationActivity.class, readingIntent());
        assertTrue(TestApp.await(() -> "获取测评进度失败".equals(ShadowToast.getTextOfLatestToast())));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(reading);
        // sendBroadcastSync calls the registered receivers at once, so isFinishing can be asserted
        // with no settling in between.
        broadcasts.sendBroadcastSync(new Intent("com.obdera.lilyenglish.timeout").putExtra("courseRecordId", 1).putExtra("lessonId", 201));
        broadcasts.sendBroadcastSync(new Intent("com.obdera.lilyenglish.logout"));
        assertTrue(reading.isFinishing());
    }

    /** Closed, the screen unbinds the player service it bound. */
    @Test
    public void aClosedScreenLetsThePlayerServiceGo() throws Exception {
        // shown returns the controller rather than the activity, so the test can drive the screen
        // through pause, stop and destroy.
        ActivityController<LessonReadingEvaluationActivity> screen = TestApp.shown(LessonReadingEvaluationActivity.class, readingIntent());
        LessonReadingEvaluationActivity reading = screen.get();
        // Waiting for the media controller gives the bind to the player service time to complete
        // before the screen is destroyed.
        assertTrue(TestApp.await(() -> reading.mediaController != null));
        screen.pause().stop().destroy();
        // The activity is itself the ServiceConnection it bound with, so the unbound list holds
        // the activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(reading));
    }

    @Test
    public void readingIsScoredByFluencyAndIntegrity() throws Exception {
        LessonReadingEvaluationActivity reading = TestApp.start(LessonReadingEvaluationActivity.class, readingIntent());
        // The stem text arrives asynchronously, so the exact sentence is checked only after it is
        // non-empty.
        assertTrue(TestApp.await(() -> reading.tv_questions.getText().length() > 0));
        assertEquals("I like apples.", reading.tv_questions.getText().toString().trim());

        // Two words of three: integrity and fluency 67, so 67 * 0.6 (the settings' weights) +
        // round(67 * 0.4) = 67.2; a low grade on a first answer asks for another.
        read(reading, "I like");
        // resultTitle returns null until a result dialog is showing, so this polls until scoring
        // ends.
        assertTrue(TestApp.await(() -> resultTitle() != null));
        assertEquals("表现+2分", resultTitle().getText().toString());
        // With Next hidden, Retry is the only way on after the low first answer.
        assertEquals(View.GONE, dialogView(com.obdera.lilyenglish.R.id.btn_evaluation_next).getVisibility());
        dialogView(com.obdera.lilyenglish.R.id.btn_evaluation_retry).performClick();

        // Every word: 100 * 0.6 + round(100 * 0.4).
        read(reading, "I like apples");
        assertTrue(TestApp.await(() -> resultTitle() != null));
        assertEquals("表现+4分", resultTitle().getText().toString());
        // Checks that the result dialog has its card width and has not shrunk to its smallest
        // child.
        assertTrue(TestApp.wide(ShadowDialog.getLatestDialog()));
        dialogView(com.obdera.lilyenglish.R.id.btn_evaluation_next).performClick();
        assertEquals(LessonTestResultActivity.class.getName(),
                shadowOf(reading).getNextStartedActivity().getComponent().getClassName());
        JsonObject record = backend.store().find("elementRecords", "id", 2014)
                .getAsJsonArray("evaluationRecordList").get(0).getAsJsonObject();
        // The first stored evaluation record holds 100, the score of the second, complete reading.
        assertEquals(100, record.get("score").getAsInt());
    }

    /** The read-along with a muted video (element 1062 of lesson 106): recording runs with the video. */
    @Test
    public void readingAlongTheVideoIsRecordedWhileItPlays() throws Exception {
        Intent intent = readingIntent().setClass(RuntimeEnvironment.getApplication(), LessonReadingEvaluationNewActivity.class)
                .putExtra("evaluationID", 1062).putExtra("lessonRecordID", 206).putExtra("elementRecordID", 2062)
                .putExtra("lessonID", 106);
        LessonReadingEvaluationNewActivity reading = TestApp.start(LessonReadingEvaluationNewActivity.class, intent);
        // The token arrives with the screen's request; once it is non-empty the video can start on
        // the play tap.
        assertTrue(TestApp.await(() -> reading.playAuthToken != null && !reading.playAuthToken.isEmpty()));

        // The heard text is set before play, because here recording starts with the video and not
        // with a separate tap.
        CoreService.setHeardText("follow me and read");
        reading.btn_reading_play.performClick();
        SpeechDevices.idle(1000);
        // After one second of the video the screen is already recording.
        assertTrue(reading.isSpeaking);
        SpeechDevices.idle(30000); // the video ends, and the recording with it
        assertTrue(TestApp.await(() -> scoreText() != null));
        // The result dialog of this screen shows its score in score_text, not in the title that
        // resultTitle reads.
        assertEquals("表现+4分", scoreText().getText().toString());
        assertTrue(TestApp.wide(ShadowDialog.getLatestDialog()));
        dialogView(com.obdera.lilyenglish.R.id.next_button).performClick();
        assertEquals(LessonTestResultActivity.class.getName(),
                shadowOf(reading).getNextStartedActivity().getComponent().getClassName());
        assertEquals(100, backend.store().find("elementRecords", "id", 2062).getAsJsonArray("evaluationRecordList")
                .get(0).getAsJsonObject().get("score").getAsInt());
    }

    // Returns null both when there is no dialog and when the last one is dismissed, so await keeps
    // polling until a result dialog is actually on screen.
    private static TextView scoreText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(com.obdera.lilyenglish.R.id.score_text);
    }

    /** The title of the result dialog on show, or null. */
    private static TextView resultTitle() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : dialog.findViewById(com.obdera.lilyenglish.R.id.tv_evaluation_result);
    }

    private static View dialogView(int id) {
        // Expects a dialog to exist; with none shown, getLatestDialog gives null and this call
        // throws.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Plays the stem, says heard, and hands the recording in after six seconds. */
    private static void read(LessonReadingEvaluationActivity reading, String heard) throws InterruptedException {
        TestApp.settle(3000); // the buttons take one tap in three seconds
        reading.btn_reading_play.performClick();
        // Waits out the stem clip plus a margin, so recording starts after the stem has finished.
        SpeechDevices.idle(SpeechDevices.CLIP_MS + 500);
        CoreService.setHeardText(heard);
        // The first tap starts recording and the tap below stops it, submitting what was heard
        // during the six seconds between them.
        reading.voiceEvaluationPlayStatus.performClick();
        SpeechDevices.idle(6000);
        reading.voiceEvaluationPlayIcon.performClick();
    }
}

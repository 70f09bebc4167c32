/*
 * Exercises ReadVideoPlayerActivity for a follow-read element. followIntent rebuilds the extras of
 * the lesson's element strip, and setUp installs SpeechDevices for the speech side. readAlong
 * waits for the play auth token, gives CoreService the text to hear, taps the microphone and
 * advances the clock past the video. The first test derives the expected score from the engine
 * detail stored with the record, checks the result screen, then retries in silence to reach
 * FollowRead0Dialog. The second test sends the lesson timeout broadcast and confirms that its
 * dialog closes the player.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvatia.core.CoreService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import start.TestApp;

/** The follow-read video (element 1061 of lesson 106, type 12): read along, scored, result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controls.class})
public class FollowReadVideoTest {
    // This is kept for its store, where the submitted evaluation and the record count are read
    // back.
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
        SpeechDevices.install();
    }

    /** As the lesson's element strip starts it (ElementClickHandler, first attempt). */
    static Intent followIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadVideoPlayerActivity.class);
        // 2061 is the element record the score is written into, and the test finds it again by
        // this id.
        intent.putExtra("elementRecordID", 2061);
        intent.putExtra("Type", 0);
        intent.putExtra("videoID", 1061);
        intent.putExtra("videoId", 3);
        intent.putExtra("vid", "vid-follow");
        intent.putExtra("ccVid", "cc-follow");
        intent.putExtra("name", "Follow me");
        intent.putExtra("courseID", 1);
        intent.putExtra("lessonID", 106);
        intent.putExtra("courseRecordID", 1);
        intent.putExtra("lessonRecordID", 206);
        intent.putExtra("courseStage", 6);
        intent.putExtra("elementType", 12);
        intent.putExtra("count", 0);
        // Count 0 with status 1 marks a first attempt; after the scored reading the record's count
        // is 1.
        intent.putExtra("status", 1);
        intent.putExtra("score", "0");
        intent.putExtra("scoreLevel", "");
        intent.putExtra("evaluationcurrent", 0);
        intent.putExtra("evaluationtotal", 1);
        intent.putExtra("evaluationID", 5051);
        // The four-word sentence the heard text is measured against: "hello how are" covers three
        // of the four words.
        intent.putExtra("keyWordTxt", "Hello, how are you?");
        intent.putExtra("isAnswer", 0);
        return intent;
    }

    @Test
    public void readingAlongIsScoredAndTheResultShown() throws Exception {
        ReadVideoPlayerActivity player = TestApp.start(ReadVideoPlayerActivity.class, followIntent());
        readAlong(player, "hello how are");
        // The result screen is started only after the score comes back, so its intent marks the
        // end of scoring.
        assertTrue(TestApp.await(() -> shadowOf(player).peekNextStartedActivity() != null));

        // Weights of the settings (integrity 0.5, fluency 0.3) and the voice's mean volume (0.2):
        // three words of four give integrity and fluency 75.
        JsonObject sent = backend.store().find("elementRecords", "id", 2061)
                .getAsJsonArray("evaluationRecordList").get(0).getAsJsonObject();
        // lanvatiaDetail holds the engine result as a JSON string inside the record, so it is
        // parsed a second time.
        JsonObject engine = JsonParser.parseString(sent.get("lanvatiaDetail").getAsString()).getAsJsonObject();
        int volume = engine.get("sound_intensity").getAsInt();
        assertEquals(75, engine.getAsJsonObject("result").get("integrity").getAsInt());
        // The volume comes from the engine, so the sum is computed here; for example, volume 60
        // gives 37.5 + round(22.5)=23 + 12 = 72.5, which rounds to 73.
        assertEquals(Math.round(75 * 0.5 + Math.round(75 * 0.3) + volume * 0.2), sent.get("score").getAsInt());

        ReadVideoResultActivity result = (ReadVideoResultActivity) TestApp.next(player);
        assertTrue(result.tvReadResult.getText().length() > 0);
        View retry = result.findViewById(com.obdera.lilyenglish.R.id.read_result_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Read again, in silence: nothing to score, the zero dialog asks for another go.
        retry.performClick();
        ReadVideoPlayerActivity again = (ReadVideoPlayerActivity) TestApp.next(result);
        readAlong(again, "");
        // A silent reading yields nothing to score, so the zero dialog appears instead of a result
        // screen.
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof view.FollowRead0Dialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No result screen was started for the silent attempt.
        assertFalse(shadowOf(again).getNextStartedActivity() != null);
        // The count stays 1, so the silent attempt was not recorded as an attempt.
        assertEquals(1, backend.store().find("elementRecords", "id", 2061).get("count").getAsInt());
    }

    @Test
    public void theLessonLockClosesThePlayerOnceItsDialogIsConfirmed() throws Exception {
        ActivityController<ReadVideoPlayerActivity> screen =
                Robolectric.buildActivity(ReadVideoPlayerActivity.class, followIntent()).setup();
        // The courseRecordId 1 and lessonId 106 match the player's own extras, so the screen
        // treats the timeout as its lesson's.
        LocalBroadcastManager.getInstance(screen.get()).sendBroadcast(
                new Intent("com.obdera.lilyenglish.timeout").putExtra("courseRecordId", 1).putExtra("lessonId", 106));
        TestApp.settle(300);
        // Only the confirm button of the lock dialog closes the player; the broadcast alone leaves
        // it open.
        ShadowDialog.getLatestDialog().findViewById(com.obdera.lilyenglish.R.id.positive_button).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy(); // the headset receiver is let go once
    }

    /** Taps the microphone once the play auth came and says heard while the video plays out. */
    private static void readAlong(ReadVideoPlayerActivity player, String heard) throws InterruptedException {
        assertTrue(TestApp.await(() -> !player.playAuthToken.isEmpty()));
        // The heard text is set before the tap, so the recording started by the tap gets it.
        CoreService.setHeardText(heard);
        player.rlMic.performClick();
        SpeechDevices.idle(31000); // the stand-in's videos play 30 s; the recording ends with them
    }
}

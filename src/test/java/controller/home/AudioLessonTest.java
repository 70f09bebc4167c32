/*
 * Plays lesson audio against the prepared store: the in-class recording screen, opened as the
 * video player opens it, and the lesson's recording list. setUp logs in and sets the player's
 * window length. It also sets the lesson, course record and lesson record ids in
 * LessonDetailsActivity's static fields before either screen starts. Each test plays once and
 * checks that the element record's audioCount in the store goes from 0 to 1. It also checks what
 * the screen shows or starts next.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import backend.Store;
import model.Utils.SPUtil;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lesson audio: the in-class recording after a video and the lesson's list of recordings. */
@RunWith(RobolectricTestRunner.class)
public class AudioLessonTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
        // Each recording plays 11 s: a play counts 10 s before its end, at second 1.
        SimpleExoPlayer.setStandInWindowDurationMs(11000);
        // Static fields keep their values between tests in the same process, so every setUp sets
        // them again.
        LessonDetailsActivity.lessonID = 102;
        LessonDetailsActivity.courseRecordID = 1;
        LessonDetailsActivity.lessonRecordID = 202;
    }

    @Test
    public void inClassRecordingHeardOnceCountsAndLeadsToTheNextElement() throws Exception {
        SPUtil.put("firsVideoReplay", 1);
        // As the video player opens it when the video was watched (handleLessonRecord).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonAudioActivity.class);
        // Element record 2021 is the one whose audioCount is checked. The audioCount extra says it
        // starts at 0.
        intent.putExtra("elementRecordId", 2021);
        intent.putExtra("audioCount", 0);
        intent.putExtra("lessonRecordID", 202);
        intent.putExtra("courseID", 1);
        // nextelid names the element that follows. The screen started after the play receives
        // evaluation 1012 for it.
        intent.putExtra("nextelid", 1011);
        intent.putExtra("type", 1);
        intent.putExtra("audioPath", "audio/colour_song.mp3");
        intent.putExtra("audioName", "Unit 2 Colours");
        intent.putExtra("audioDescription", "Colour song");
        intent.putExtra("lessonImagePath", "lesson/102.png");
        intent.putExtra("duration", "100");
        LessonAudioActivity audio = TestApp.start(LessonAudioActivity.class, intent);
        // The player and secretSalt are set some time after start, so both are awaited before the
        // click.
        assertTrue(TestApp.await(() -> audio.player != null && audio.secretSalt != null));
        audio.record_classroom_control.performClick();
        // The next screen starts only after the play has been counted, so its arrival marks the
        // count as stored.
        assertTrue(TestApp.await(() -> shadowOf(audio).peekNextStartedActivity() != null));
        assertEquals(1, store.find("elementRecords", "id", 2021).get("audioCount").getAsInt());
        assertEquals("*您一共听了1次随堂录音了*", audio.record_classroom_count.getText().toString());
        Intent next = shadowOf(audio).getNextStartedActivity();
        assertEquals(LessonLoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1012, next.getIntExtra("evaluationID", 0));
    }

    @Test
    public void playlistPlaysTheChosenRecordingAndCountsIt() throws Exception {
        // As the lesson's task list opens it (LessonDetailsClickAction).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonAudioListActivity.class);
        intent.putExtra("lessonID", 101);
        intent.putExtra("lessonRecordID", 201);
        intent.putExtra("courseID", 1);
        LessonAudioListActivity list = TestApp.start(LessonAudioListActivity.class, intent);
        // Lesson 101 has exactly one recording, so the list holds one row.
        assertTrue(TestApp.await(() -> list.player != null && list.element_audio_list.getChildCount() == 1));
        TextView title = list.element_audio_list.getChildAt(0).findViewById(com.obdera.lilyenglish.R.id.item_offline_audio_title);
        assertEquals("Hello song", title.getText().toString());
        list.element_audio_list.getChildAt(0).findViewById(com.obdera.lilyenglish.R.id.item_offline_audio_panel).performClick();
        // With an 11 s window, the count rises at second 1, as the comment in setUp traces.
        assertTrue(TestApp.await(() -> list.dataList.get(0).getCount() == 1));
        assertEquals(1, store.find("elementRecords", "id", 2011).get("audioCount").getAsInt());
        // Playback continues after the play is counted.
        assertTrue(list.player.getPlayWhenReady());
    }
}

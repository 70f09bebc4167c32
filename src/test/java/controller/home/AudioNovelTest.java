/*
 * Drives the lesson-map audio screens under Robolectric. setUp resets the app, logs a user in and
 * shortens the player window to 3000 ms. One test starts LessonAudActivity through its static
 * start helper, then checks its title view and its single notification and plays the clip to its
 * end. The other test starts LessonAudTextActivity and checks that it shows the text it was given.
 * Each start helper only queues an intent on the application, so that intent must be read back
 * with getNextStartedActivity before TestApp.start builds the screen.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.SimpleExoPlayer;

import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The novel audio and the film text the lesson map opens (LessonAudLauncher). */
@RunWith(RobolectricTestRunner.class)
public class AudioNovelTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
        TestApp.login("13800000001");
        // This matches the 3000 ms duration passed to start below, so the clip can run out while
        // the test awaits the end of play.
        SimpleExoPlayer.setStandInWindowDurationMs(3000);
    }

    @Test
    public void novelPlaysWithItsNotificationAndStopsAtItsEnd() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LessonAudActivity.start(app, 1, "novel/little_prince.mp3", "The Little Prince", 3000, "小说");
        // start did not build the activity; the intent it queued is what TestApp.start turns into
        // a running screen.
        LessonAudActivity novel = TestApp.start(LessonAudActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The player field is filled after the screen comes up, so playback checks wait for it.
        assertTrue(TestApp.await(() -> novel.player != null));
        // The last argument of start becomes the title view's text, while the fourth one becomes
        // the notification title.
        assertEquals("小说", novel.record_classroom_title.getText().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected: the screen posts one of its own.
        assertTrue(TestApp.await(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("The Little Prince", shown.extras.getString(Notification.EXTRA_TITLE));

        // A click on the control image starts playback at once, which the next assertion checks
        // synchronously.
        novel.aud_control_img.performClick();
        assertTrue(novel.isPlaying);
        // isPlaying falls back to false once the short clip runs out.
        assertTrue(TestApp.await(() -> !novel.isPlaying));
        // Rewound at the end; the pause comes half a second later.
        assertTrue(novel.player.getCurrentPosition() < 1000);
        assertFalse(novel.player.getPlayWhenReady());
    }

    @Test
    public void filmTextShowsTheText() throws Exception {
        LessonAudTextActivity.start(RuntimeEnvironment.getApplication(), "Toy Story: Woody and Buzz");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LessonAudTextActivity text = TestApp.start(LessonAudTextActivity.class, intent);
        assertEquals("Toy Story: Woody and Buzz", text.lessonRuleText.getText().toString());
    }
}

/*
 * Exercises AudioPlayerService end to end, as the speech screens use it. The service is started,
 * then bound with flag 0, and its LocalBinder hands back the service, from which the test takes
 * the MusicPlayer and the media session. Transport controls of a MediaControllerCompat built on
 * the session token then drive the player. skipToNext plays the data source set beforehand, and
 * pause and play toggle it, while the listener records each callback in order. The Config swaps in
 * MediaSessionHost.Session and Controls as shadows for the session classes.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

import start.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The clip player of the speech and picture-test screens, used as they use it: started in onStart,
 * bound with flag 0, a listener and a path set on its MusicPlayer, then played through the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controls.class})
public class AudioPlayerServiceTest {

    @Test
    public void clipPlaysThroughTheSessionPausesResumesAndCompletes() throws Exception {
        TestApp.prepare();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AudioPlayerService.class);
        // The service must already be running: with flags 0, bindService does not create it, so
        // the connection below arrives only because of this start.
        app.startService(intent);
        TestApp.settle(100);
        // A one-element array lets the anonymous connection hand the service out, since a local
        // captured by it must be effectively final.
        AudioPlayerService[] service = new AudioPlayerService[1];
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((AudioPlayerService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 0);
        // onServiceConnected is delivered later through the main looper, not inside bindService,
        // hence the wait.
        assertTrue(TestApp.await(() -> service[0] != null));

        MusicPlayer music = service[0].getMediaManager();
        List<String> heard = new ArrayList<>();
        // The listener is set before anything plays, so the prepared callback cannot be missed.
        music.setListener(new MusicPlayer.PlayerListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                heard.add("completed");
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int progress) {
            }

            @Override
            public void onError(MediaPlayer mediaPlayer, int what, int extra) {
                heard.add("error");
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                heard.add("prepared");
            }
        });
        // The path is only stored here; nothing plays until the session command below.
        music.setDataSource("/sdcard/element/stem1.mp3");
        MediaControllerCompat controller = new MediaControllerCompat(app, service[0].getMediaSession().getSessionToken());
        // skipToNext, not play, is the command that loads and starts the clip given to
        // setDataSource.
        controller.getTransportControls().skipToNext();
        assertTrue(TestApp.await(() -> heard.contains("prepared")));
        assertTrue(music.mediaPlayer.isPlaying());

        controller.getTransportControls().pause();
        // The pause goes through the session, so it needs a moment to reach the player before its
        // state is read.
        TestApp.settle(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, music.playbackState.getState());
        assertFalse(music.mediaPlayer.isPlaying());
        controller.getTransportControls().play();
        assertTrue(TestApp.await(() -> heard.contains("completed")));
        // This is an exact list: no error, no second prepared after the resume, and completion
        // last.
        assertEquals(List.of("prepared", "completed"), heard);
    }
}

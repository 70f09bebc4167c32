/*
 * Static helpers for the speech tests: install() is called before a screen starts, unpacked()
 * places package files, and idle() moves time. They share nothing but the Robolectric application
 * and its main looper.
 */
package controller.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The devices the speech screens use where Robolectric has none: a headset with a microphone is
 * plugged in (the follow-read asks for one), the user allowed recording, and animations run with
 * the clock. Plus what a finished package download leaves in the cache.
 */
public final class SpeechDevices {
    /** How long TestApp's clips play. */
    static final long CLIP_MS = 1000;

    private SpeechDevices() {
    }

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        // A sticky broadcast is kept, so a receiver the screen registers later still gets state 1
        // with a microphone.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Animations run frame by frame with the clock instead of jumping it to their end (the
        // recording's progress bar lasts as long as the recording may).
        ShadowChoreographer.setPaused(true);
    }

    /** The package's files where LessonLoadingActivity unzips them (served from stubs/backend/files). */
    static void unpacked(String... names) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Falls back to the internal cache when there is no external cache directory.
        File cache = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        for (String name : names) {
            File to = new File(cache, "element/" + name);
            // Creates nested folders such as element/evaluation/e502 before copying;
            // REPLACE_EXISTING lets the same file be copied again without failing.
            to.getParentFile().mkdirs();
            Files.copy(new File("stubs/backend/files/" + name).toPath(), to.toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Runs the main looper's clock alone (no network in between) in small steps: recordings, clips, timers. */
    static void idle(long ms) {
        // Steps of 50 ms: idle(6000) takes 120 steps. An amount that is not a multiple of 50
        // rounds up, so 120 ms runs three steps, 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

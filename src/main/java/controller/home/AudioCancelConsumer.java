package controller.home;

import b.a.b.d_2;

import kotlin.h;

/**
 * Dismisses the restart prompt, stops its timers, and reloads the recorded audio.
 */
class AudioCancelConsumer implements d_2<h> {
    final LessonAudioListActivity activity;

    AudioCancelConsumer(LessonAudioListActivity lessonAudioListActivity) {
        this.activity = lessonAudioListActivity;
    }

    @Override // b.a.b.d_2
    public void accept(h value) throws Exception {
        // Marks the tip as shown so it is treated as already handled.
        this.activity.tipShown = true;
        // Each timer is nulled after cancel, so later null checks see it as gone.
        if (this.activity.restartTimer != null) {
            this.activity.restartTimer.cancel();
            this.activity.restartTimer = null;
        }
        if (this.activity.resumeTimer != null) {
            this.activity.resumeTimer.cancel();
            this.activity.resumeTimer = null;
        }
        // Playback state is set to not playing before the audio list is fetched again.
        this.activity.applyPlaybackState(false);
        this.activity.fetchRecordAudio();
    }
}

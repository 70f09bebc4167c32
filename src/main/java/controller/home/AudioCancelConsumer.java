/*
 * Handles a Unit event for LessonAudioListActivity. It marks the tip as shown, cancels and clears
 * both pending timers, switches playback state off and then reloads the recorded audio.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class AudioCancelConsumer implements Consumer<Unit> {
    final LessonAudioListActivity activity;

    AudioCancelConsumer(LessonAudioListActivity lessonAudioListActivity) {
        this.activity = lessonAudioListActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Unit value) throws Exception {
        this.activity.tipShown = true;
        // Each timer is nulled after cancel, so a later check sees no pending timer. A timer that
        // is already null is skipped.
        if (this.activity.reStartTimer != null) {
            this.activity.reStartTimer.cancel();
            this.activity.reStartTimer = null;
        }
        if (this.activity.resumTimer != null) {
            this.activity.resumTimer.cancel();
            this.activity.resumTimer = null;
        }
        this.activity.applyPlaybackState(false);
        this.activity.fetchRecordAudio();
    }
}

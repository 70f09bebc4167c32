/*
 * Pauses lesson audio when audio focus is lost, whether for good or for a moment, and resumes it
 * when focus comes back. It resumes only if this listener paused it: a loss while playing sets
 * isStarted, and a gain clears it. Both changes go through setPlayingWithoutTracking.
 */
package controller.home;

import android.media.AudioManager;

import model.Utils.LogUtil;

class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    final LessonAudActivity activity;

    AudioFocusListener2(LessonAudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtil.log_I("cxd", "focusChange:" + focusChange);
        // Focus changes not listed, such as a loss that allows ducking, fall out of the switch and
        // do nothing.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                if (activity.isPlaying) {
                    activity.isStarted = true;
                    activity.setPlayingWithoutTracking(false);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (activity.isPlaying) {
                    activity.isStarted = true;
                    activity.setPlayingWithoutTracking(false);
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // A gain while isStarted is false, for example after the user paused, leaves
                // playback as it is.
                if (activity.isStarted) {
                    activity.isStarted = false;
                    activity.setPlayingWithoutTracking(true);
                }
                break;
        }
    }
}

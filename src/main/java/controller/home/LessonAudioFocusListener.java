/*
 * Pauses lesson audio when audio focus is lost, then resumes it on regain, using isPreparing to
 * remember that a focus loss caused the pause.
 */
package controller.home;

import android.media.AudioManager;
import android.util.Log;

import model.Utils.LogUtil;

// 音频焦点变化处理。
    class LessonAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final LessonAudioListActivity activity;

        LessonAudioFocusListener(LessonAudioListActivity activity) {
            this.activity = activity;
        }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtil.log_I("cxd", "focusChange:" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // isPreparing is set only by the loss branch below, so playback resumes only if
                // that branch paused it.
                if (activity.isPreparing) {
                    activity.isPreparing = false;
                    Log.i("Player-Check", "AUDIOFOCUS_GAIN:");
                    activity.applyPlaybackState(true);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            // Any other focus change, such as a loss that allows ducking, matches no case and does
            // nothing.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // If the audio was not playing, isPreparing stays false, so a later gain will not
                // start playback.
                if (activity.isPlaying) {
                    activity.isPreparing = true;
                    activity.applyPlaybackState(false);
                }
                break;
        }
    }
}

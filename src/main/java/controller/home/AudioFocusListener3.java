/*
 * Pauses lesson audio when focus is lost, fully or transiently, and resumes it when focus returns,
 * using the activity's isPrepared flag to mark a pause that focus loss caused.
 */
package controller.home;

import android.media.AudioManager;

import model.Utils.LogUtil;

class AudioFocusListener3 implements AudioManager.OnAudioFocusChangeListener {
    final LessonAudioActivity activity;

    AudioFocusListener3(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtil.log_I("cxd", "focusChange:" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Only a pause from focus loss sets isPrepared, so a gain resumes just that case;
                // clearing the flag first makes a repeated gain do nothing.
                if (activity.isPrepared) {
                    activity.isPrepared = false;
                    activity.updatePlayState(true);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (activity.isPlaying) {
                    activity.isPrepared = true;
                    activity.updatePlayState(false);
                }
                break;
            // A transient loss is handled the same as a full loss; other changes, such as a loss
            // where ducking is allowed, take no action.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (activity.isPlaying) {
                    activity.isPrepared = true;
                    activity.updatePlayState(false);
                }
                break;
        }
    }
}

/*
 * Listens to playback-state changes from a media controller for LessonVoiceEvaluationActivity and
 * only logs them, without changing the activity.
 */
package controller.home;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import model.Utils.LogUtil;

class VoicePlaybackStateCallback extends MediaControllerCompat.Callback {
    final LessonVoiceEvaluationActivity activity;

    VoicePlaybackStateCallback(LessonVoiceEvaluationActivity lessonVoiceEvaluationActivity) {
        this.activity = lessonVoiceEvaluationActivity;
    }

    @Override // android.support.v4.media.session.MediaControllerCompat.Callback
    public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        int state = playbackStateCompat.getState();
        // States follow PlaybackStateCompat: 0 is none, 1 stopped, 3 playing and 10 skipping to
        // next, and each of these logs a message. Every other state returns without logging.
        if (state != 0) {
            if (state != 1) {
                if (state != 3) {
                    if (state == 10) {
                        LogUtil.log_I("cxd", "播放下一个");
                        return;
                    }
                    return;
                }
                Log.i("cxd", "开始播放");
                return;
            }
            LogUtil.log_I("cxd", "播放停止");
            return;
        }
        LogUtil.log_I("cxd", "未播放状体");
    }
}

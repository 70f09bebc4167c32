/*
 * Logs changes in the reading evaluation's media session for the playing, stopped, none and
 * skipping-to-next states. Other states, such as paused, fall through with no action, and nothing
 * on the activity is changed.
 */
package controller.home;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import model.Utils.LogUtil;

/** 音频回调 **/
class PlaybackStateCallback extends MediaControllerCompat.Callback {

    final LessonReadingEvaluationActivity activity;

    PlaybackStateCallback(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                // The playing case logs through android.util.Log directly, while the other cases
                // use LogUtil.
                Log.i("dev", "开始播放");
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                LogUtil.log_I("dev", "播放停止");

                break;
            case PlaybackStateCompat.STATE_NONE:
                LogUtil.log_I("dev", "未播放状体");
                break;
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
                LogUtil.log_I("dev", "播放下一个");
                break;
        }
    }

}

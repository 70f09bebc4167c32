/*
 * A media controller callback for the reading evaluation screen that only logs playback state
 * changes. The no-state, playing, stopped and skipping-to-next states each log one line.
 */
package controller.home;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import model.Utils.LogUtil;

class PlaybackStateCallback2 extends MediaControllerCompat.Callback {
    final LessonReadingEvaluationNewActivity evaluationActivity;

    PlaybackStateCallback2(LessonReadingEvaluationNewActivity evaluationActivity) {
        this.evaluationActivity = evaluationActivity;
    }

    @Override

    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // States such as paused, buffering or error match no case and pass without a log.
        switch (state.getState()) {
            //未播放状态
            case PlaybackStateCompat.STATE_NONE:
                LogUtil.log_I("cxd", "未播放状体");
                break;
            //播放状态
            case PlaybackStateCompat.STATE_PLAYING:
                // This case logs through android.util.Log directly, while the other cases go
                // through LogUtil.
                Log.i("cxd", "开始播放");
                break;
            //停止播放
            case PlaybackStateCompat.STATE_STOPPED:
                LogUtil.log_I("cxd", "播放停止");
                break;
            //播放下一个
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
                LogUtil.log_I("cxd", "播放下一个");
                break;
        }
    }
}

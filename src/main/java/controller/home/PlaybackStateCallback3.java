/*
 * Logs playback state changes reported by the media controller on the test answer screen. It
 * writes a log line only for the playing, stopped, none and skipping-to-next states.
 */
package controller.home;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import model.Utils.LogUtil;

/**
 * 播放状态回调
 */
class PlaybackStateCallback3 extends MediaControllerCompat.Callback {
    final LessonTestAnswerActivity activity;

    PlaybackStateCallback3(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // States such as paused or buffering match no case and pass through without any output.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                Log.i("cxd", "开始播放");
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                LogUtil.log_I("cxd", "播放停止");
                break;
            case PlaybackStateCompat.STATE_NONE:
                LogUtil.log_I("cxd", "未播放状体");
                break;
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
                LogUtil.log_I("cxd", "播放下一个");
                break;
        }
    }
}

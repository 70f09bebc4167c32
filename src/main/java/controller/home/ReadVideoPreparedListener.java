/*
 * Runs when the video player finishes preparing. It shows the progress text and starts playback at
 * once, with no further user action.
 */
package controller.home;

import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class ReadVideoPreparedListener implements IAliyunVodPlayer.OnPreparedListener {
    final ReadVideoPlayerActivity activity;

    ReadVideoPreparedListener(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        this.activity.tvProgress.setVisibility(View.VISIBLE);
        this.activity.vodPlayer.start();
    }
}

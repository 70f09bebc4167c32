/*
 * When the player renders its first frame, hides the loading bar and cover image, shows the
 * formatted total duration, and starts the progress animation, the progress updates and recording
 * on the owning activity.
 */
package controller.home;

import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import model.Utils.Formatter;
import model.Utils.LogUtil;

/** 首帧加载  **/
class FirstFrameListener implements IAliyunVodPlayer.OnFirstFrameStartListener {

    final ReadVideoPlayerActivity activity;

    FirstFrameListener(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstFrameStart() {
        activity.videoLoadBar.setVisibility(View.GONE);
        activity.imgFirstFrame.setVisibility(View.GONE);
        LogUtil.e(activity.TAG, activity.vodPlayer.getDuration()+"total");
        activity.videoTotalDurationTv.setText(Formatter.formatTime((int) activity.vodPlayer.getDuration()));
        //开始播放的时候开始进度条动画

        activity.startProgressAnimation((int) activity.vodPlayer.getDuration()*2);
        // The first progress tick runs one second after playback starts; isLoading is set only
        // after it has been posted, and recording is checked last.
        activity.handler.postDelayed(activity.progressRunnable, 1000);
        activity.isLoading = true;
        activity.checkAndStartRecord();

    }

}

/*
 * When the video player reports completion, logs it, shows the evaluation loader and then stops
 * playback and recording through the activity, passing false.
 */
package controller.home;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import model.Utils.LogUtil;

/** 播放完成回调 **/
class VideoCompletionListener implements IAliyunVodPlayer.OnCompletionListener {

    final ReadVideoPlayerActivity activity;

    VideoCompletionListener(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        LogUtil.e(activity.TAG, "onCompletion");
        activity.evalLoader.show();
        activity.stopPlaybackAndRecord(false);
    }

}

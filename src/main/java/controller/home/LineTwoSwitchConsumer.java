/*
 * Moves playback from the CC player back to the vod player each time the consumer receives an
 * event, unless playerType is already modeOne. It is the mirror of AliyunPlayerLineOneConsumer.
 */
package controller.home;

import android.view.View;

import app.constants.AppConstants;

import io.reactivex.functions.Consumer;

import com.obdera.lilyenglish.R;

import kotlin.Unit;

// 切换到线路二。
class LineTwoSwitchConsumer implements Consumer<Unit> {

    final AliyunPlayerActivity activity;

    LineTwoSwitchConsumer(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        // Repeated events while in modeOne do nothing.
        if (activity.playerType != AppConstants.modeOne) {
            activity.playerType = AppConstants.modeOne;
            activity.seekBar.setEnabled(false);
            activity.cancelProgressUpdate();
            activity.showLoading();
            // Read before pauseCcPlayer, so seekPosition holds where CC playback had reached.
            activity.seekPosition = activity.ccPlayer.getCurrentPosition();
            activity.loadingBar.setVisibility(View.VISIBLE);
            // The CC player is paused here, not stopped, while the line one consumer stops the vod
            // player.
            activity.pauseCcPlayer();
            activity.tvVideo.setVisibility(View.GONE);
            activity.surfaceView.setVisibility(View.VISIBLE);
            activity.videoLine2.setTextColor(activity.getResources().getColor(R.color.white));
            activity.videoLine1.setTextColor(activity.getResources().getColor(R.color.red));
            // The vod source is loaded again from vid through getPlayInfo each time this switch
            // happens.
            activity.getPlayInfo(activity.vid);
            activity.sensorChangeLine(AppConstants.flagOn);
            activity.sensorCommonVideo(activity.videoLine2, "线路二");
        }
    }
}

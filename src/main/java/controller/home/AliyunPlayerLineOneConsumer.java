/*
 * Moves playback from the vod player to the CC player each time the consumer receives an event,
 * unless the activity is already in modeTwo. It saves the current position, stops the vod player,
 * then either fetches CC play info or starts the CC player, and swaps the visible view and label
 * colours.
 */
package controller.home;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import com.obdera.lilyenglish.R;

import kotlin.Unit;

// 切换到线路一。
class AliyunPlayerLineOneConsumer implements Consumer<Unit> {

    final AliyunPlayerActivity activity;

    AliyunPlayerLineOneConsumer(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        // This guard makes repeated events a no-op once playerType is modeTwo, so the player is
        // not stopped and reloaded twice.
        if (activity.playerType != AppConstants.modeTwo) {
            activity.playerType = AppConstants.modeTwo;
            activity.showLoading();
            activity.cancelProgressUpdate();
            // Read before stopVodPlayer runs, so seekPosition holds the position playback had
            // reached.
            activity.seekPosition = (int) activity.vodPlayer.getCurrentPosition();
            activity.loadingBar.setVisibility(View.VISIBLE);
            activity.seekBar.setEnabled(false);
            activity.stopVodPlayer();
            // If either CC credential is empty, it fetches play info; otherwise it starts the CC
            // player directly.
            if (TextUtils.isEmpty(activity.ccUserId) || TextUtils.isEmpty(activity.ccKey)) {
                activity.fetchCcPlayInfo();
            } else {
                activity.startCcPlayer();
            }
            activity.tvVideo.setVisibility(View.VISIBLE);
            activity.surfaceView.setVisibility(View.GONE);
            // LineTwoSwitchConsumer swaps these two colours back.
            activity.videoLine2.setTextColor(activity.getResources().getColor(R.color.red));
            activity.videoLine1.setTextColor(activity.getResources().getColor(R.color.white));
            activity.sensorChangeLine(AppConstants.flagTwo);
            activity.sensorCommonVideo(activity.videoLine1, "线路一");
        }

    }
}

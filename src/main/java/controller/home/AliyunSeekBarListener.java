/*
 * Seeks the activity's active player when the user releases the seek bar, and stores the released
 * position in seekTouchPosition. Drag progress and touch start are ignored; only the stop-tracking
 * callback acts.
 */
package controller.home;

import android.widget.SeekBar;

import app.constants.AppConstants;

class AliyunSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AliyunPlayerActivity activity;

    AliyunSeekBarListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 停止拖动，将视频定位到制定位置
        if (activity.playerType == AppConstants.modeOne) {
            if (activity.vodPlayer != null) {
                activity.vodPlayer.seekTo(seekBar.getProgress());
            }
        } else {
            if (activity.ccPlayer != null) {
                activity.ccPlayer.seekTo(seekBar.getProgress());
            }
        }
        activity.seekTouchPosition = seekBar.getProgress();
    }
}

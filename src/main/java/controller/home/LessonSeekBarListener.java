/*
 * Lets the user seek the audio lesson. Only releasing the seek bar acts: its progress is converted
 * to milliseconds for the player's seekTo, and the touch is logged and sent to analytics. Moving
 * or starting a drag does nothing.
 */
package controller.home;

import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import model.Utils.LogUtil;

class LessonSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LessonAudActivity audActivity;

    LessonSeekBarListener(LessonAudActivity audActivity) {
        this.audActivity = audActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Progress is in seconds, matching LessonAudProgressTask, which sets max and progress as
        // duration / 1000. For example, 75 seeks to 75000 ms.
        audActivity.player.seekTo(progress * 1000);
        LogUtil.log_I("cxd", "progress:" + progress);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}

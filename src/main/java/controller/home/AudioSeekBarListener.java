/*
 * Seeks the audio list player when the user drags the seek bar, reading progress as seconds. A
 * drag to the bar's maximum is treated as reaching the end of the audio.
 */
package controller.home;

import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * seekBar监听器
 */
class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final LessonAudioListActivity activity;

    AudioSeekBarListener(LessonAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes that the code sets during playback are ignored, so only user drags move
        // the player.
        if (!fromUser) {
            return;
        }
        // Bar progress is in seconds and seekTo takes milliseconds, so 42 becomes 42000.
        activity.player.seekTo(progress * 1000);
        // 拖动到末尾时
        if (seekBar.getProgress() == seekBar.getMax()) {
            activity.reportElementCount();
            activity.isSeeking = true;
            activity.isStopped = false;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}

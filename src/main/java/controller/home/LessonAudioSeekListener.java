/*
 * Seeks the lesson audio player when the user lets go of the seek bar. Changes during a drag are
 * ignored.
 */
package controller.home;

import android.widget.SeekBar;

import model.Utils.LogUtil;

class LessonAudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    final LessonAudioActivity activity;

    LessonAudioSeekListener(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Bar progress is multiplied by 1000 before seeking, so a progress of 90 seeks to 90000.
        int pro = seekBar.getProgress();
        activity.player.seekTo(pro * 1000);
        LogUtil.log_I("devA", "progress:" + pro);
    }
}

/*
 * Seeks the CourseFreeAdapter's player to the bar's progress only when the user lifts the finger,
 * so dragging alone does not seek; progress changes and touch start are ignored.
 */
package controller.adapters;

import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final CourseFreeAdapter player;

    SeekBarListener(CourseFreeAdapter player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With a null player field, no seek happens but the click is still tracked.
        if (player.player != null) {
            player.player.seekTo(seekBar.getProgress());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}

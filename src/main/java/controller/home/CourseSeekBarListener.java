/*
 * Lets the user seek CourseDetailsActivity's player by dragging the seek bar.
 */
package controller.home;

import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CourseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CourseDetailsActivity activity;

    CourseSeekBarListener(CourseDetailsActivity courseDetailsActivity) {
        this.activity = courseDetailsActivity;
    }

    /**
     * Progress changes and the start of a touch are ignored, so the player seeks only once the
     * drag ends, not on every step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar's progress goes straight to seekTo, so the bar's max must be in the same units
        // as the player position.
        this.activity.player.seekTo(seekBar.getProgress());
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}

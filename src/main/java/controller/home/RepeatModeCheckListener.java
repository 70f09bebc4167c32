/*
 * Maps the repeat checkbox on the lesson audio screen to the player's repeat mode. Checked sets
 * mode 2, unchecked sets mode 0, and the change is then reported to the analytics click tracker.
 */
package controller.home;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RepeatModeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final LessonAudActivity activity;

    RepeatModeCheckListener(LessonAudActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.player.setRepeatMode(2);
        } else {
            activity.player.setRepeatMode(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}

/*
 * Makes billsBox and djBox act as a pair of exclusive choices on LessonPayOptionsActivity by
 * writing straight into that activity's package-visible fields.
 */
package controller.home;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

/**
 * Check listener of billsBox, the twin of LessonPayLilybCheckListener: checking it unchecks djBox
 * and selects monthEleven; unchecking it leaves defaultType at its last value.
 */
class PayOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LessonPayOptionsActivity payActivity;

    PayOptionCheckListener(final LessonPayOptionsActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check acts; an uncheck changes neither box nor defaultType.
        if (isChecked) {
            this.payActivity.djBox.setChecked(false);
            this.payActivity.defaultType = AppConstants.monthEleven;
        }
        // The analytics click event is sent on every change, checked or unchecked.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}

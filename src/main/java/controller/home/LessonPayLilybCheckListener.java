/*
 * Makes the attached checkbox exclusive with billsBox and records lilyBillsType as the activity's
 * payment type when it is checked.
 */
package controller.home;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

class LessonPayLilybCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LessonPayOptionsActivity payActivity;

    LessonPayLilybCheckListener(final LessonPayOptionsActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking this box unchecks billsBox and selects lilyBillsType; unchecking it leaves
        // defaultType at its last value.
        if (isChecked) {
            // Clearing billsBox keeps the two payment choices from staying checked together.
            this.payActivity.billsBox.setChecked(false);
            this.payActivity.defaultType = AppConstants.lilyBillsType;
        }
        // The click is reported to analytics for both checking and unchecking.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}

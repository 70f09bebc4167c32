/*
 * Copies each change of the checkbox state into RegisterActivity's package-visible isCheck field,
 * so other code in the package reads the latest state from there.
 */
package controller;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Mirrors the agreement checkbox into the isCheck flag and reports the change to analytics.
 */
class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RegisterActivity registerActivity;

    AgreementCheckListener(RegisterActivity activity) {
        this.registerActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.registerActivity.isCheck = checked;
        // Reports the toggle as a view click to the Sensors Data auto-track helper, in line with
        // the @SensorsDataInstrumented marker above.
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}

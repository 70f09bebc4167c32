/*
 * Keeps the pay button in step with a payment-option checkbox. Checking enables the button with a
 * red background, unchecking disables it with another color, and each change is then recorded by
 * the analytics click tracker.
 */
package controller.home;

import android.widget.CompoundButton;

import com.obdera.lilyenglish.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PayCheckListener implements CompoundButton.OnCheckedChangeListener {

    final LessonPayOptionsActivity activity;

    PayCheckListener(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payButton.setEnabled(true);
            activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else {
            activity.payButton.setEnabled(false);
            // This disabled color is the same one PayConfirmConsumer sets while a payment is being
            // submitted.
            activity.payButton.setBackgroundColor(activity.getResources().getColor(2131099751));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}

/*
 * Clickable text span on the pay options screen. Its click only shows the activity's loading
 * dialog, when one exists, between the networking and analytics instrumentation calls.
 */
package controller.home;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
class LessonPayAgreementSpan extends ClickableSpan {
    final LessonPayOptionsActivity payActivity;

    LessonPayAgreementSpan(final LessonPayOptionsActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        // The enter and exit instrumentation calls bracket the whole handler, so any added click
        // logic belongs between them.
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (this.payActivity.loadingDialog != null) {
            this.payActivity.loadingDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        NBSActionInstrumentation.onClickEventExit();
    }
}

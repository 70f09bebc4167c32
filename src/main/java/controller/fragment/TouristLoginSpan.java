/*
 * A clickable text span in MineFragment that opens LoginActivity with the boolean extra
 * "isTourists" set to true. The click is wrapped in the instrumentation enter and exit hooks and
 * reported to click tracking.
 */
package controller.fragment;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.LoginActivity;

@NBSInstrumented
class TouristLoginSpan extends ClickableSpan {
    final MineFragment mineFragment;

    TouristLoginSpan(MineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        // Uses the fragment's activity as context, so that field must be set before the span can
        // be clicked.
        Intent intent = new Intent(mineFragment.activity, LoginActivity.class);
        intent.putExtra("isTourists", true);
        // Started through the fragment, so the fragment must also be attached when the span is
        // clicked; otherwise startActivity throws IllegalStateException.
        mineFragment.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        NBSActionInstrumentation.onClickEventExit();
    }
}

/*
 * Makes a run of text on the settings screen clickable: a tap opens WebViewActivity with "《隐私政策》"
 * as its "web_title" extra. Only that title is passed to the web screen; no address is added to
 * the intent. The span draws its text in a color read from resources.
 */
package controller.mine;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.WebViewActivity;

@NBSInstrumented
class MineSettingsPrivacyPolicySpan extends ClickableSpan {
    final MineSettingsActivity settingsActivity;

    MineSettingsPrivacyPolicySpan(MineSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Intent intent = new Intent(settingsActivity, WebViewActivity.class);
        intent.putExtra("web_title", "《隐私政策》");
        settingsActivity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(settingsActivity.getResources().getColor(2131099997));
    }
}

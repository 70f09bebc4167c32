/*
 * Clickable span over the privacy policy title in PrivacyDialog. A tap starts WebViewActivity from
 * the dialog's context with the web_title extra set to the privacy policy title, and the span is
 * drawn in the app's light blue.
 */
package view;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.WebViewActivity;
import com.obdera.lilyenglish.R;

/**
 * 隐私政策专用Span
 */
@NBSInstrumented
class PrivacyPolicySpan extends ClickableSpan {
    final PrivacyDialog dialog;

    PrivacyPolicySpan(PrivacyDialog privacyDialog) {
        this.dialog = privacyDialog;
    }

    /**
     * 当用户点击协议内容时，跳转到一个webviewActivity展示具体协议内容
     */
    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
        intent.putExtra("web_title", "《隐私政策》");
        dialog.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the colour is set and super is not called, so the link gets no underline.
        ds.setColor(dialog.getContext().getResources().getColor(R.color.light_blue_29B6F6));
    }
}

/*
 * Shows a web page inside the app, with a title bar and a back button. The title comes from the
 * "web_title" intent extra and is sized for pad or phone. The WebView gets script, zoom,
 * fit-to-width and DOM storage settings, then loads the page that BackendHost.url builds from
 * AppConfig.termsUrl; the page does not depend on the title. Page handling reuses
 * SplashAdActivity's HomeWebViewClient, registered through the monitoring agent, and a
 * WebProgressChromeClient built with this activity. The lifecycle overrides only wrap the super
 * calls with monitoring-agent calls.
 */
package controller;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConfig;

import model.NetworkUtils.BackendHost;

@NBSInstrumented
public class WebViewActivity extends BaseActivity {
    private ImageView backButton;
    /**
     * Package-private, so classes in this package built with this activity, such as the chrome
     * client, can reach the bar.
     */
    ProgressBar progressBar;
    private TextView titleText;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(WebViewActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        this.webView = (WebView) findViewById(R.id.webView);
        this.backButton = (ImageView) findViewById(R.id.backBtn);
        this.titleText = (TextView) findViewById(R.id.titleTV);
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("web_title");
            // The title is 30 sp on a pad and 18 sp otherwise. A missing extra leaves the title
            // text set to null.
            if (isPad(this)) {
                this.titleText.setTextSize(30.0f);
            } else {
                this.titleText.setTextSize(18.0f);
            }
            this.titleText.setText(title);
        }
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes a page zoom out to fit the screen width.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Scripts may open windows without a user gesture.
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage lets pages that use localStorage run.
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.requestFocus();
        // The page is always the same terms address, whatever title the caller passed.
        this.webView.loadUrl(BackendHost.url(AppConfig.termsUrl));
        WebView webView = this.webView;
        // The page client is shared with the splash-ad screen rather than defined here.
        SplashAdActivity.HomeWebViewClient webViewClient = new SplashAdActivity.HomeWebViewClient();
        if (webView instanceof WebView) {
            // Setting the client through the agent lets page loads be tracked as well as handled.
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        } else {
            webView.setWebViewClient(webViewClient);
        }
        // The progress client is given this activity, so it can reach progressBar.
        this.webView.setWebChromeClient(new WebProgressChromeClient(this));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                WebViewActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The key is recorded for monitoring, and the rest of the handling is left to
        // BaseActivity.
        NBSActionInstrumentation.onKeyDownAction(keyCode, WebViewActivity.class.getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WebViewActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WebViewActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WebViewActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WebViewActivity.class.getName());
        super.onStop();
    }
}

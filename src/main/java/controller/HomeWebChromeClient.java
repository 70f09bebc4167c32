/*
 * Shows or hides the splash-ad activity's page-loading bar as a WebView reports progress. The bar
 * is visible while progress is below 100 and hidden once it reaches 100.
 */
package controller;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;

class HomeWebChromeClient extends WebChromeClient {
    final SplashAdActivity activity;

    HomeWebChromeClient(SplashAdActivity splashAdActivity) {
        this.activity = splashAdActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The monitoring agent is handed the view and progress value first, on every call, before
        // any visibility change.
        NBSWebChromeClient.initJSMonitor(webView, i);
        // Only an exact 100 counts as loaded, so 99 or any other value keeps the bar visible.
        if (i == 100) {
            this.activity.homeWebviewProgress.setVisibility(View.GONE);
        } else {
            this.activity.homeWebviewProgress.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(webView, i);
    }
}

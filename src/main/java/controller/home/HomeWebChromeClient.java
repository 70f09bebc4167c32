/*
 * Updates HomeWebViewActivity's progress bar from the WebView's progress callbacks. Each update
 * first goes to the NBS JavaScript monitor, and the default handling runs last.
 */
package controller.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;

/**
 * Drives the page-load progress bar of HomeWebViewActivity: shown while a page loads, hidden at
 * 100.
 */
class HomeWebChromeClient extends WebChromeClient {
    final HomeWebViewActivity activity;

    HomeWebChromeClient(HomeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        NBSWebChromeClient.initJSMonitor(webView, progress);
        // Any value below 100 shows the bar again, so each new page load reopens it.
        if (progress == 100) {
            activity.homeWebviewProgress.setVisibility(View.GONE);
        } else {
            activity.homeWebviewProgress.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(webView, progress);
    }
}

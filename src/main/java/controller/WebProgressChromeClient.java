/*
 * Shows WebViewActivity's progress bar while a page loads and hides it when progress reaches 100.
 * Console messages go to the default handler.
 */
package controller;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {
    private final WebViewActivity webViewActivity;

    WebProgressChromeClient(WebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 hides the bar, so any lower value, including a new load starting near
        // 0, shows it again.
        if (newProgress == 100) {
            this.webViewActivity.progressBar.setVisibility(android.view.View.GONE);
        } else {
            this.webViewActivity.progressBar.setVisibility(android.view.View.VISIBLE);
        }
        // The superclass is still notified after the bar is updated.
        super.onProgressChanged(view, newProgress);
    }
}

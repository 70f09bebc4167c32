/*
 * Keeps navigation inside the chat WebView: every URL the page navigates to is loaded into the
 * same view.
 */
package controller.home;

import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * easyliao webview
 */

@NBSInstrumented
class EasyLiaoWebViewClient extends NBSWebViewClient {
    final EasyLiaoActivity activity;

    EasyLiaoWebViewClient(EasyLiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here cancels the WebView's default handling of that
        // request.
        view.loadUrl(url);
        return true;
    }
}

// Stand-in for the Tingyun APM SDK (not served by any registry here): pass-through hooks.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;

/** JS monitor hook called from onProgressChanged: injects nothing. */
public class NBSWebChromeClient {

    public static void initJSMonitor(WebView webView, int progress) {
    }
}

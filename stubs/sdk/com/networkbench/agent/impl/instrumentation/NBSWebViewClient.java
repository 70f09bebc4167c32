// Stand-in for the Tingyun APM SDK (not served by any registry here): pass-through hooks.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/** Base class for instrumented web view clients; behaves as a plain WebViewClient. */
public class NBSWebViewClient extends WebViewClient {
}

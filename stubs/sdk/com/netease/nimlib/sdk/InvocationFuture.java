// Stand-in for the NetEase NIM SDK (not served by any registry here): pending result of an SDK call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** The outcome reaches the callback on the main Looper. */
    void setCallback(RequestCallback<T> callback);
}

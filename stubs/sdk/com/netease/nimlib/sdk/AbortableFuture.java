// Stand-in for the NetEase NIM SDK (not served by any registry here): the future a login returns.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}

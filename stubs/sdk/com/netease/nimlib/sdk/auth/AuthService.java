// Stand-in for the NetEase NIM SDK (not served by any registry here): log in and out of the IM.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /**
     * Succeeds for any non-empty account and token. An empty account fails with 404 and an empty
     * token with 302, the codes the app's callbacks treat as wrong credentials.
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}

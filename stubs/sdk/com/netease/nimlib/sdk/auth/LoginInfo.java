// Stand-in for the NetEase NIM SDK (not served by any registry here): IM account and token.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // The token is left out so logs never carry it.
        return "LoginInfo{account=" + account + "}";
    }
}

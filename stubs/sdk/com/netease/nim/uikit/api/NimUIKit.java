// Stand-in for the old NetEase NIM UIKit (not served by any registry here): login through the NIM
// SDK stand-in and the two session screens.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NimUIKit {
    /** Extra of both session screens: the peer account or the team id. */
    public static final String EXTRA_ACCOUNT = "account";

    private static String account;

    private NimUIKit() {
    }

    /** Logs in with the SDK; on success the account is kept before the caller's onSuccess runs. */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static String getAccount() {
        return account;
    }

    public static void startP2PSession(Context context, String account) {
        start(context, P2PMessageActivity.class, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        start(context, TeamMessageActivity.class, teamId);
    }

    private static void start(Context context, Class<? extends Activity> screen, String id) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_ACCOUNT, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

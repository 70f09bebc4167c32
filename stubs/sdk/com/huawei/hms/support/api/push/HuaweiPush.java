// Stand-in for the old Huawei HMS SDK (not served by any registry here): the push API. getToken on a
// connected client broadcasts a token derived from the package name to the app's PushReceiver (see
// PushReceiver for the action) and settles the pending result; on a disconnected client no token.
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class HuaweiPush {
    public static final Api PUSH_API = new Api("HuaweiPush.API");

    private HuaweiPush() {
    }

    public static final class HuaweiPushApi {
        private HuaweiPushApi() {
        }

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            final boolean delivered = client.isConnected();
            if (delivered) {
                final Context context = client.getContext();
                // The same package always gets the same token here, whereas HMS issues tokens from
                // its push server.
                final String token = UUID.nameUUIDFromBytes(
                        ("hms-push:" + context.getPackageName()).getBytes(StandardCharsets.UTF_8))
                        .toString().replace("-", "");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PushReceiver.ACTION_TOKEN);
                        intent.setPackage(context.getPackageName());
                        intent.putExtra(PushReceiver.EXTRA_TOKEN, token);
                        context.sendBroadcast(intent);
                    }
                });
            }
            return new PendingResult<TokenResult>() {
                @Override
                public void setResultCallback(final ResultCallback<TokenResult> callback) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(new TokenResult(delivered));
                        }
                    });
                }
            };
        }
    }
}

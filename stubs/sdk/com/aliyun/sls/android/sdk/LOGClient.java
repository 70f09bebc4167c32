// Stand-in for the Aliyun SLS log SDK (not served by any registry here): keeps every
// posted log group in memory (readable with getPostedLogGroups) and reports success on the main Looper.
package com.aliyun.sls.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.sls.android.sdk.core.auth.CredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LOGClient {
    private static final List<PostLogRequest> POSTED = Collections.synchronizedList(new ArrayList<PostLogRequest>());

    private final Context context;
    private final String endpoint;
    private final CredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    public LOGClient(Context context, String endpoint, CredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.context = context;
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration;
    }

    /** Every request posted by any client in this process, oldest first. */
    public static List<PostLogRequest> getPostedLogGroups() {
        synchronized (POSTED) {
            return new ArrayList<>(POSTED);
        }
    }

    /**
     * Unlike the SDK, which sends the group to the endpoint and can answer onFailure, this only
     * stores it and always answers onSuccess with status 200; the endpoint, credentials and
     * configuration go unused.
     */
    public void asyncPostLog(final PostLogRequest request,
                             final CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (request == null || request.mLogGroup == null) {
            throw new LogException("InvalidRequest", "no log group to post");
        }
        POSTED.add(request);
        SLSLog.log("stored " + request.mLogGroup.getLogs().size() + " logs for " + request.mProject + "/"
                + request.mLogStoreName);
        final PostLogResult result = new PostLogResult(200, request.mLogGroup.getLogs().size());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(request, result);
                }
            }
        });
    }
}

/*
 * Uploads one caller-built Log entry to the Aliyun Log Service through an eagerly created
 * singleton. Each asyncUploadLog call builds its own credential provider, client configuration and
 * LOGClient. It then wraps the entry in a one-entry LogGroup and posts it asynchronously, so no
 * client or connection state is kept between calls.
 */
package model.Utils;

import android.content.Context;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

public class LogStoreUtil {

    /**
     * Created when the class loads, so getStoreUtilInstance needs no locking and returns this same
     * instance on every call.
     */
    private static final LogStoreUtil storeUtil = new LogStoreUtil();

    public static LogStoreUtil getStoreUtilInstance() {
        return storeUtil;
    }

    private LogStoreUtil() {
    }

    /**
     * Adds a timestamp key to the caller's Log before posting, so the passed object is changed.
     * The outcome never reaches the caller, because both callbacks below are empty.
     */
    public void asyncUploadLog(Log log, Context context) {

        String accessKeyId = "";
        String accessKeySecret = "";

        PlainTextAKSKCredentialProvider credentialProvider =
                new PlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        //可选参数配置
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时
        conf.setConnectionTimeout(15 * 1000);
        //socket超时
        conf.setSocketTimeout(15 * 1000);
        //最大并发请求数
        conf.setMaxConcurrentRequest(5);
        //失败后最大重试次数
        conf.setMaxErrorRetry(3);
        // Caching is off here, unlike LogUtil.initAliyunLOG, which turns it on.
        conf.setCachable(false);
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);
        SLSLog.enableLog();

        LOGClient client = new LOGClient(context.getApplicationContext(), "", credentialProvider, conf);
        LogGroup logGroup = new LogGroup("android sls data", " no ip ");
        // Seconds since the epoch as text, e.g. 12345678 ms gives "12345"; the key name ends with
        // a space.
        log.PutContent("current time ", System.currentTimeMillis()/1000 + "");
        logGroup.PutLog(log);
        try {
            PostLogRequest request = new PostLogRequest("lily-online-app", "android-log", logGroup);
            client.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                }
            });
        } catch (LogException e) {
            // A LogException from building or queueing the request is only printed, so callers get
            // no signal that the upload did not start.
            e.printStackTrace();
        }

    }
}

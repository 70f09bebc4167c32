/*
 * Wraps android.util.Log with tagged helpers and a splitter for long messages, and keeps one
 * static LOGClient for sending text to the Aliyun Log Service. initAliyunLOG must run before
 * submitAliyunLOG, which returns without posting while the client is null. destoryAliyunLOG sets
 * the client back to null, so later submits are dropped until init runs again. The client field is
 * static and shared by every caller.
 */
package model.Utils;

import android.content.Context;
import android.util.Log;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.util.Locale;

public class LogUtil {

    /**
     * Splits msg into chunks of 2001 minus the tag length so each fits one logcat entry, e.g. tag
     * "Net" gives 1998, and a 5000-character msg prints as 1998, 1998 and then 1004 characters.
     */
    public static void I (String tag, String msg){
        int  logLimit =2001- tag.length();  //一条日志能打印的最多字符
        while(msg.length()>logLimit){
            Log.i(tag,msg.substring(0,logLimit));
            msg=msg.substring(logLimit);
        }
        Log.i(tag,msg);
    }
    /**
     * Each log_ helper puts the same arrow marker before the content so these entries are easy to
     * find in logcat.
     */
    public static void log_D(String tag, String content){
        Log.d(tag , "------>"+content);
    }
    public static void log_E(String tag, String content){
        Log.e(tag , "------>"+content);
    }
    public static void log_I(String tag, String content){
        Log.i(tag , "------>"+content);
    }
    public static void log_V(String tag, String content){
        Log.v(tag , "------>"+content);
    }
    public static void log_w(String tag, String content){
        Log.w(tag , "------>"+content);
    }


    /**
     * Takes an object and text but discards both, so calling it writes nothing.
     */
    public static void e(Object obj, String str){
    }

    /**
     * Like e, this ignores both arguments and writes nothing.
     */
    public static void i(Object obj, String str){
    }

    /**
     * Formats the frame at fixed index 4 of the current thread's stack as "(File.java:42)--> ".
     * Locale.US keeps the line number in ASCII digits whatever the device locale.
     */
    private static String addCallerInformation() {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        StackTraceElement caller = stacks[4];
        return String.format(Locale.US, "(%s:%d)--> ", caller.getFileName(),
                caller.getLineNumber());
    }

    /**
     * Only initAliyunLOG reads the endpoint; project and logStore name the target of every
     * submitAliyunLOG request.
     */
    private static String endpoint  = "cn-beijing.log.aliyuncs.com";
    private static String project = "lily-online-app";
    private static String logStore  = "android-log";
    /**
     * Stays null until initAliyunLOG runs and again after destoryAliyunLOG.
     */
    private static LOGClient logClient =null;


    /**
     * 初始化阿里云日志系统
     *
     * */
    public static void initAliyunLOG (Context context , String accessKeyID, String accessKeySecret , String securityToken){
        //可选参数配置
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时
        conf.setConnectionTimeout(15 * 1000);
        //socket超时
        conf.setSocketTimeout(15 * 1000);
        //最大并发请求数
        conf.setMaxConcurrentRequest(5);
        //失败后最大重试次数
        conf.setMaxErrorRetry(2);
        // Caching is on here, unlike LogStoreUtil, and retries are two rather than three.
        conf.setCachable(true);
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);

        // STS credentials take all three values: key id, secret and session token.
        final StsTokenCredentialProvider credentialProvider =
                new StsTokenCredentialProvider(accessKeyID, accessKeySecret, securityToken);

        // 打开Debug日志
        SLSLog.enableLog();
        // Replaces any earlier client, so calling init again switches later submits to the new
        // credentials. The application context is passed rather than the caller's context, which
        // may have a shorter lifetime.
        logClient = new LOGClient(context.getApplicationContext(),endpoint, credentialProvider, conf);

    }

    /**
     * 释放client
     */
    public static void destoryAliyunLOG() {
        // Only clears the field; submitAliyunLOG then returns early until initAliyunLOG runs
        // again.
        if (logClient != null){
            logClient = null;
        }
    }

    /**
     * Builds a one-entry group holding a timestamp in seconds, the content and a fixed Server
     * value, then posts it asynchronously. Success or failure is only written to logcat through
     * log_I.
     */
    public static void submitAliyunLOG( String content ) {

        LogGroup logGroup = new LogGroup("SLS test", " no ip");
        com.aliyun.sls.android.sdk.model.Log testlog = new com.aliyun.sls.android.sdk.model.Log();
        testlog.PutContent("current time ", System.currentTimeMillis()/1000 + "");
        testlog.PutContent("content", content);
        testlog.PutContent("Server",  "Release");
        logGroup.PutLog(testlog);

        log_I("cxd", "submitAliyunLOG:"+logClient);
        try {
            PostLogRequest request = new PostLogRequest(project, logStore, logGroup);
            // The group and request are built before this check, so a call made before init does
            // that work and then drops the entry without an error.
            if (logClient == null) return;
            logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                    log_I("cxd", "onSuccess:"+result.toString());

                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    log_I("cxd", "onFailure:"+ exception.getMessage());
                }
            });

        } catch (LogException e) {
            // A LogException from posting is printed and logged, not rethrown.
            e.printStackTrace();
            log_I("cxd", "asyncPostLog:"+e);
        }

    }

}

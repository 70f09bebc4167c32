package model.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import app.constants.AppConstants;

import controller.DownloadAPKActivity;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.User;
import model.Utils.PhoneUtil;
import model.Utils.ToastUtil;
import model.Utils.VersionCodeUtils;

import okhttp3.N;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * xUtils3的网络访问模块
 */
@NBSInstrumented
public class HttpUtils {
    static volatile Gson gson = new Gson();


    /**
     * Sends params as a JSON request body, with an optional Bearer token and the device headers
     * every helper in this class adds. A null or empty token sends no Authorization header. Null
     * or empty params send no body.
     */
    public static <T> void postJson(final Context context, final Class<T> beanClass, final String url, String params, String token, final ResultCallback2<T> rc) {
        RequestParams requestParams = new RequestParams(url);
        if (!TextUtils.isEmpty(token)) {
            String auth = "Bearer " + token;
            requestParams.setHeader("Authorization", auth);
        }

        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        // Brand and release joined by a hyphen; brand "foo" on release "12" gives "foo-12".
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        // Every helper sends os as the literal "0".
        String os = "0";
        // Milliseconds since the epoch as a decimal string, read when the request is built rather
        // than when it is sent.
        String reqTime = String.valueOf(System.currentTimeMillis());

        requestParams.addHeader("did", did);
        requestParams.addHeader("ver", ver);
        requestParams.addHeader("channel", channel);
        requestParams.addHeader("osVer", osVer);
        requestParams.addHeader("os", os);
        requestParams.addHeader("reqTime", reqTime);

        // Set before the body so the body goes out as JSON content.
        requestParams.setAsJsonContent(true);
        if (!TextUtils.isEmpty(params)) {
            requestParams.setBodyContent(params);
        }
        GsonResultCallback<T> resultCallback = new GsonResultCallback<>(beanClass, rc, context);
        x.http().post(requestParams, resultCallback);
    }

    /**
     * Same headers and token rule as postJson, sent with PUT. This method never calls
     * setAsJsonContent, so the body is not marked as JSON content here.
     */
    public static <T> void putJson(final Context context, final Class<T> beanClass, final String url, String params, String token, final ResultCallback2<T> rc) {
        RequestParams requestParams = new RequestParams(url);
        if (!TextUtils.isEmpty(token)) {
            String auth = "Bearer " + token;
            requestParams.setHeader("Authorization", auth);
        }
        if (!TextUtils.isEmpty(params)) {
            requestParams.setBodyContent(params);
        }

        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        String reqTime = String.valueOf(System.currentTimeMillis());

        requestParams.addHeader("did", did);
        requestParams.addHeader("ver", ver);
        requestParams.addHeader("channel", channel);
        requestParams.addHeader("osVer", osVer);
        requestParams.addHeader("os", os);
        requestParams.addHeader("reqTime", reqTime);

        GsonCallback<T> resultCallback = new GsonCallback<>(beanClass, rc, context);
        x.http().request(HttpMethod.PUT, requestParams, resultCallback);
    }


    /**
     * GET has no body here. params, when present, travel in the query string.
     */
    public static <T> void getJson(final Context context, final Class<T> beanClass, final String url, String params, String token, final ResultCallback2<T> rc) {
        RequestParams requestParams = new RequestParams(url);
        if (!TextUtils.isEmpty(params)) {
            // The whole params string becomes one query parameter named "json", for example
            // ?json=<params>.
            requestParams.addQueryStringParameter("json", params);
        }
        if (!TextUtils.isEmpty(token)) {
            String auth = "Bearer " + token;
            requestParams.setHeader("Authorization", auth);
        }

        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        String reqTime = String.valueOf(System.currentTimeMillis());

        requestParams.addHeader("did", did);
        requestParams.addHeader("ver", ver);
        requestParams.addHeader("channel", channel);
        requestParams.addHeader("osVer", osVer);
        requestParams.addHeader("os", os);
        requestParams.addHeader("reqTime", reqTime);

        JsonLoggingCallback<T> resultCallback = new JsonLoggingCallback<>(beanClass, rc, context);
        x.http().get(requestParams, resultCallback);
    }

    /**
     * Like getJson, but the raw response string goes to rc without any parsing into a bean.
     */
    public static void getString(final Context context, final String url, String params, String token, final ResultCallback2<String> rc) {
        RequestParams requestParams = new RequestParams(url);
        if (!TextUtils.isEmpty(params)) {
            requestParams.addQueryStringParameter("json", params);
        }
        if (!TextUtils.isEmpty(token)) {
            String auth = "Bearer " + token;
            requestParams.setHeader("Authorization", auth);
        }

        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        String reqTime = String.valueOf(System.currentTimeMillis());

        requestParams.addHeader("did", did);
        requestParams.addHeader("ver", ver);
        requestParams.addHeader("channel", channel);
        requestParams.addHeader("osVer", osVer);
        requestParams.addHeader("os", os);
        requestParams.addHeader("reqTime", reqTime);
        // Only getString sets a 5000 ms connect timeout; the other xUtils helpers keep the library
        // default.
        requestParams.setConnectTimeout(5000);

        ErrorReportingStringCallback resultCallback = new ErrorReportingStringCallback(rc, context);
        x.http().get(requestParams, resultCallback);
    }

    /**
     * String counterpart of postJson; same body and header rules.
     */
    public static void postString(final Context context, final String url, String params, String token, final ResultCallback2<String> rc) {
        RequestParams requestParams = new RequestParams(url);
        if (!TextUtils.isEmpty(token)) {
            String auth = "Bearer " + token;
            requestParams.setHeader("Authorization", auth);
        }
        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        String reqTime = String.valueOf(System.currentTimeMillis());

        requestParams.addHeader("did", did);
        requestParams.addHeader("ver", ver);
        requestParams.addHeader("channel", channel);
        requestParams.addHeader("osVer", osVer);
        requestParams.addHeader("os", os);
        requestParams.addHeader("reqTime", reqTime);

        requestParams.setAsJsonContent(true);
        if (!TextUtils.isEmpty(params)) {
            requestParams.setBodyContent(params);
        }
        ForwardingStringCallbackB resultCallback = new ForwardingStringCallbackB(rc, context);
        x.http().post(requestParams, resultCallback);
    }

    /**
     * String counterpart of putJson; this body is not marked as JSON content either.
     */
    public static void putString(final Context context, final String url, String params, String token, final ResultCallback2<String> rc) {
        RequestParams requestParams = new RequestParams(url);
        if (!TextUtils.isEmpty(token)) {
            String auth = "Bearer " + token;
            requestParams.setHeader("Authorization", auth);
        }
        if (!TextUtils.isEmpty(params)) {
            requestParams.setBodyContent(params);
        }
        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        String reqTime = String.valueOf(System.currentTimeMillis());

        requestParams.addHeader("did", did);
        requestParams.addHeader("ver", ver);
        requestParams.addHeader("channel", channel);
        requestParams.addHeader("osVer", osVer);
        requestParams.addHeader("os", os);
        requestParams.addHeader("reqTime", reqTime);
        ForwardingStringCallback resultCallback = new ForwardingStringCallback(rc, context);
        x.http().request(HttpMethod.PUT, requestParams, resultCallback);
    }

    /**
     * 刷新token
     */
    public static <T> void refreshToken(final Context context, Class<T> beanClass, String token, final ResultCallback2<T> rc) {
        // Always posts to this fixed refresh endpoint with no body; the caller cannot pass a URL.
        RequestParams params = new RequestParams("https://api.tutor.example/api/auth/refresh");
        // Only null skips the header here. An empty token still sends "Bearer ".
        if (token != null) {
            String auth = "Bearer " + token;
            params.setHeader("Authorization", auth);
        }

        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        String reqTime = String.valueOf(System.currentTimeMillis());

        params.addHeader("did", did);
        params.addHeader("ver", ver);
        params.addHeader("channel", channel);
        params.addHeader("osVer", osVer);
        params.addHeader("os", os);
        params.addHeader("reqTime", reqTime);
        JsonCallback<T> callback = new JsonCallback<>(beanClass, rc);
        x.http().post(params, callback);
    }

    /**
     * 上传文件,token可为null
     */
    public static <T> void uploadFile(final Context context, Class<T> beanClass, String url, String token, String file, final ResultCallback2<T> rc) {
        // Only a null token skips the header, so an empty token sends "Bearer ".
        RequestParams params = new RequestParams(url);
        if (token != null) {
            String auth = "Bearer " + token;
            params.setHeader("Authorization", auth);
        }

        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        String reqTime = String.valueOf(System.currentTimeMillis());

        params.addHeader("did", did);
        params.addHeader("ver", ver);
        params.addHeader("channel", channel);
        params.addHeader("osVer", osVer);
        params.addHeader("os", os);
        params.addHeader("reqTime", reqTime);

        // Multipart must be on so the file goes out as a form part named "file".
        params.setMultipart(true);
        // file is a path and must not be null, because new File(null) throws NullPointerException.
        params.addBodyParameter("file", new File(file));
        JsonCallbackB<T> callback = new JsonCallbackB<>(beanClass, rc);
        x.http().post(params, callback);
    }

    /**
     * 下载任务
     */
    public static void downloadFile(String url, String filePath) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(filePath);
        // A partial file at filePath is resumed rather than downloaded again.
        params.setAutoResume(true);
        // No caller callback: completion and failure only reach LoggingFileCallback.
        x.http().get(params, new LoggingFileCallback());
    }


    /**
     * Only HttpException is acted on. Other throwables, and HTTP codes outside the three listed,
     * are ignored.
     */
    static void handleHttpError(Context context, Throwable throwable) {
        String code;
        if (throwable instanceof HttpException) {
            code = ((org.xutils.ex.HttpException) throwable).getErrorCode();
            // Logs the user out before showing the toast.
            if (Integer.parseInt(code) == AppConstants.httpUnauthorized) {
                User.getInstance().logout(context);
                ToastUtil.show(context, "您的账号已在其他设备登录", Toast.LENGTH_SHORT);
            } else if (Integer.parseInt(code) == AppConstants.errorCodeBusy) {
                // errorCodeBusy opens DownloadAPKActivity.
                startDownloadActivity(context);
            } else if (Integer.parseInt(code) == 503) {
                // 503 hands off to User.goServicePause.
                User.getInstance().goServicePause(context);
            }
        }
    }

    private static void startDownloadActivity(Context context) {
        Intent intent = new Intent(context, DownloadAPKActivity.class);
        context.startActivity(intent);
    }

    /**
     * A new client and service are built on every call. Nothing is cached, so the token and
     * interceptor apply to this request only.
     */
    public static void getRetrofit(final Context context, String url, final Map<String, Object> params, String token, final ResultCallback2<String> resultCallback) {
        ApiService apiService;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        builder1.a(15, TimeUnit.SECONDS);
        builder1.c(15, TimeUnit.SECONDS);
        builder1.b(15, TimeUnit.SECONDS);
        builder1.a(new AuthHeaderInterceptor(context, token));
        // builder1 is always a non-null OkHttpClient.Builder, so this always takes the
        // NBSOkHttp3Instrumentation.builderInit branch.
        OkHttpClient client = !(builder1 instanceof OkHttpClient.Builder) ? builder1.a() : NBSOkHttp3Instrumentation.builderInit(builder1);
        g.w.a_2 builder = new g.w.a_2();
        builder.a("https://api.tutor.example");
        builder.a(g.a.a.a_2.a());
        builder.a(client);
        g.w retrofit = builder.a();
        apiService = retrofit.a(ApiService.class);
        g.b_2<N> call;
        // A null map means no query. An empty map still goes through getWithQuery.
        if (params == null)
            call = apiService.getRequest(url);
        else
            call = apiService.getWithQuery(url, params);

        call.a(new BodyCallback(resultCallback, context));
    }

    /**
     * Unlike getRetrofit, this registers g.a.b.k.a() ahead of g.a.a.a_2.a().
     */
    public static void postRetrofit(final Context context, String url, String json, String token, final ResultCallback2<String> resultCallback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(15, TimeUnit.SECONDS);
        builder.c(15, TimeUnit.SECONDS);
        builder.b(15, TimeUnit.SECONDS);
        builder.a(new OverwriteAuthHeaderInterceptor(context, token));
        // As in getRetrofit, the instanceof test is always true, so builderInit is always used.
        OkHttpClient client = !(builder instanceof OkHttpClient.Builder) ? builder.a() : NBSOkHttp3Instrumentation.builderInit(builder);
        g.w.a_2 builder1 = new g.w.a_2();
        builder1.a("https://api.tutor.example");
        builder1.a(g.a.b.k.a());
        builder1.a(g.a.a.a_2.a());
        builder1.a(client);
        g.w retrofit = builder1.a();
        ApiService apiService = retrofit.a(ApiService.class);
        g.b_2<N> call = apiService.postJson(url, json);
        call.a(new QuietBodyCallback(resultCallback, context));
    }

    /**
     * Uses the value 10 where the GET and POST helpers use 15.
     */
    public static void deleteRetrofit(final Context context, String url, String json, String token, final ResultCallback2<String> resultCallback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(10, TimeUnit.SECONDS);
        builder.c(10, TimeUnit.SECONDS);
        builder.b(10, TimeUnit.SECONDS);
        builder.a(new HeaderInterceptor(context, token));
        OkHttpClient client = !(builder instanceof OkHttpClient.Builder) ? builder.a() : NBSOkHttp3Instrumentation.builderInit(builder);
        g.w.a_2 builder1 = new g.w.a_2();
        builder1.a("https://api.tutor.example");
        builder1.a(g.a.b.k.a());
        builder1.a(g.a.a.a_2.a());
        builder1.a(client);
        g.w retrofit = builder1.a();
        ApiService apiService = retrofit.a(ApiService.class);
        g.b_2<N> call;
        // A null or empty json sends DELETE with no body.
        if (TextUtils.isEmpty(json))
            call = apiService.deleteRequest(url);
        else
            call = apiService.deleteJson(url, json);
        call.a(new SuccessOnlyBodyCallbackB(resultCallback, context));
    }

    /**
     * Looks up ApiService inline instead of keeping a local, but the setup otherwise matches
     * deleteRetrofit.
     */
    public static void putRetrofit(final Context context, String url, String json, String token, final ResultCallback2<String> resultCallback) {
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.a(10, TimeUnit.SECONDS);
        builder2.c(10, TimeUnit.SECONDS);
        builder2.b(10, TimeUnit.SECONDS);
        builder2.a(new DeviceHeaderInterceptor(context, token));
        OkHttpClient client2 = !(builder2 instanceof OkHttpClient.Builder) ? builder2.a() : NBSOkHttp3Instrumentation.builderInit(builder2);
        g.w.a_2 builder3 = new g.w.a_2();
        builder3.a("https://api.tutor.example");
        builder3.a(g.a.b.k.a());
        builder3.a(g.a.a.a_2.a());
        builder3.a(client2);
        g.w retrofit2 = builder3.a();
        // Both branches below assign call2, so it is never null when enqueued.
        g.b_2<N> call2 = null;
        // A null or empty json sends PUT with no body; putRequest still declares the JSON
        // Content-Type.
        if (TextUtils.isEmpty(json))
            call2 = retrofit2.a(ApiService.class).putRequest(url);
        else
            call2 = retrofit2.a(ApiService.class).putJson(url, json);
        call2.a(new SuccessOnlyBodyCallback(resultCallback, context));
    }
}

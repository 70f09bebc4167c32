/*
 * Sends the app's HTTP requests in two styles and hands most replies to a ResultCallback2. The
 * xUtils request methods other than downloadFile each build RequestParams, add an optional Bearer
 * Authorization header and six device headers, and attach a body, query or file. They then pass a
 * callback object wrapping rc to x.http(), which runs the request asynchronously. The Retrofit
 * methods pass url through BackendHost.url, build a fresh OkHttpClient with timeouts and a header
 * interceptor for every call, and enqueue an ApiService call whose reply reaches a body callback
 * on the main thread. handleHttpError maps some xUtils HTTP error codes to a logout, an update
 * screen or a service-pause screen.
 */
package model.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * xUtils3的网络访问模块
 */
@NBSInstrumented
public class HttpUtils {
    static volatile Gson gson = new Gson();

    static {
        // xUtils requests to the app's hosts go to the backend named by BackendHost.PROPERTY, if set.
        BackendHost.install(null);
    }


    /**
     * POSTs params as the request body. The method returns at once, and the reply reaches rc later
     * through a GsonResultCallback built from beanClass, rc and context.
     */
    public static <T> void postJson(final Context context, final Class<T> beanClass, final String url, String params, String token, final ResultCallback2<T> rc) {
        RequestParams requestParams = new RequestParams(url);
        // A null or empty token sends no Authorization header. Otherwise the value is "Bearer "
        // plus the token, so token abc gives "Bearer abc".
        if (!TextUtils.isEmpty(token)) {
            String auth = "Bearer " + token;
            requestParams.setHeader("Authorization", auth);
        }

        // The same device headers are built in every xUtils request method below. did is the
        // Settings.Secure ANDROID_ID, ver is the app version name from VersionCodeUtils, and
        // channel is read by WalleChannelReader and passed through PhoneUtil.getChannel. osVer
        // joins brand and Android release with a hyphen, so BRAND google and RELEASE 13 give
        // google-13.
        String did = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String ver = VersionCodeUtils.getVerName(context);
        String channel = PhoneUtil.getChannel(com.meituan.android.walle.WalleChannelReader.getChannel(context));
        String osVer = Build.BRAND + "-" + Build.VERSION.RELEASE;
        String os = "0";
        // reqTime is wall-clock milliseconds since the epoch, as decimal text. It is read when the
        // request is built, not when it is sent.
        String reqTime = String.valueOf(System.currentTimeMillis());

        requestParams.addHeader("did", did);
        requestParams.addHeader("ver", ver);
        requestParams.addHeader("channel", channel);
        requestParams.addHeader("osVer", osVer);
        requestParams.addHeader("os", os);
        requestParams.addHeader("reqTime", reqTime);

        // The JSON-content flag is set even when params is empty; in that case no body content is
        // supplied.
        requestParams.setAsJsonContent(true);
        if (!TextUtils.isEmpty(params)) {
            requestParams.setBodyContent(params);
        }
        // The callback object is created per request, so rc and context stay tied to this one
        // call.
        GsonResultCallback resultCallback = new GsonResultCallback(beanClass, rc, context);
        x.http().post(requestParams, resultCallback);
    }

    /**
     * PUT counterpart of postJson, with two differences: setAsJsonContent is not called, and the
     * reply goes through GsonCallback instead of GsonResultCallback. Setting the body before the
     * headers makes no difference, since everything is gathered on requestParams before the
     * request is sent.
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

        GsonCallback resultCallback = new GsonCallback(beanClass, rc, context);
        // x.http() is given the PUT method explicitly through the generic request call.
        x.http().request(HttpMethod.PUT, requestParams, resultCallback);
    }


    /**
     * GET in which params, if non-empty, travels as one query parameter named json instead of a
     * body. For example, params {"id":1} is added as the value of json.
     */
    public static <T> void getJson(final Context context, final Class<T> beanClass, final String url, String params, String token, final ResultCallback2<T> rc) {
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

        // The reply reaches rc through a JsonLoggingCallback built from beanClass, rc and context.
        JsonLoggingCallback resultCallback = new JsonLoggingCallback(beanClass, rc, context);
        x.http().get(requestParams, resultCallback);
    }

    /**
     * Builds the same request as getJson, but with no bean class. rc gets the reply as a String
     * through ErrorReportingStringCallback, which is also given context.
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
        // Connect timeout of 5000 ms, that is 5 s. This is the only xUtils helper here that sets a
        // timeout; the others keep the library default.
        requestParams.setConnectTimeout(5000);

        ErrorReportingStringCallback resultCallback = new ErrorReportingStringCallback(rc, context);
        x.http().get(requestParams, resultCallback);
    }

    /**
     * GET through Retrofit: the form the report screens call (same as getRetrofit).
     */
    public static void get(final Context context, String url, Map<String, Object> params, String token, final ResultCallback2<String> rc) {
        getRetrofit(context, url, params, token, rc);
    }

    /**
     * GET of the raw reply: the form some screens call (same as getString).
     */
    public static void request(final Context context, final String url, String params, String token, final ResultCallback2<String> rc) {
        getString(context, url, params, token, rc);
    }

    /**
     * POSTs params as a JSON body with no bean class. rc gets the reply as a String through
     * ForwardingStringCallbackB.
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

        // As in postJson, an empty params still marks the request as JSON but leaves the body
        // unset.
        requestParams.setAsJsonContent(true);
        if (!TextUtils.isEmpty(params)) {
            requestParams.setBodyContent(params);
        }
        ForwardingStringCallbackB resultCallback = new ForwardingStringCallbackB(rc, context);
        x.http().post(requestParams, resultCallback);
    }

    /**
     * PUTs params as the body and returns the reply as a String. Like the bean-class putJson, it
     * does not mark the body as JSON.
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
        // ForwardingStringCallback is the non-B variant used by postString; the two are not
        // interchangeable without checking what each does with rc.
        ForwardingStringCallback resultCallback = new ForwardingStringCallback(rc, context);
        x.http().request(HttpMethod.PUT, requestParams, resultCallback);
    }

    /**
     * PUT without a bean class: the raw reply goes to rc (same as putString).
     */
    public static void putJson(final Context context, final String url, String params, String token, final ResultCallback2<String> rc) {
        putString(context, url, params, token, rc);
    }

    /**
     * 刷新token
     */
    public static <T> void refreshToken(final Context context, Class<T> beanClass, String token, final ResultCallback2<T> rc) {
        // The refresh endpoint is a fixed URL, and this POST carries no body, only the headers.
        RequestParams params = new RequestParams("https://api.tutor.example/api/auth/refresh");
        // Unlike the isEmpty checks above, only null skips the header here. An empty token still
        // sends "Bearer " with nothing after it.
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
        // JsonCallback is built from beanClass and rc only, without context.
        JsonCallback callback = new JsonCallback(beanClass, rc);
        x.http().post(params, callback);
    }

    /**
     * 上传文件,token可为null
     */
    public static <T> void uploadFile(final Context context, Class<T> beanClass, String url, String token, String file, final ResultCallback2<T> rc) {
        // Multipart POST of one local file, sent as the form part named file. The file argument is
        // a path; new File(file) throws NullPointerException if it is null.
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

        // Multipart must be switched on before the File body parameter is added, so that the file
        // goes as an upload part and not as a plain form value.
        params.setMultipart(true);
        params.addBodyParameter("file", new File(file));
        JsonCallbackB callback = new JsonCallbackB(beanClass, rc);
        x.http().post(params, callback);
    }

    /**
     * 下载任务
     */
    public static void downloadFile(String url, String filePath) {
        // Downloads url to filePath with no Authorization or device headers.
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(filePath);
        // With auto-resume, xUtils continues a partly saved file at filePath instead of starting
        // it again.
        params.setAutoResume(true);
        x.http().get(params, new LoggingFileCallback());
    }


    /**
     * Acts only on an xUtils HttpException; any other throwable is ignored. The error code string
     * is parsed as an int and checked in order against AppConstants.httpUnauthorized,
     * AppConstants.errorCodeBusy and then 503. Codes that match none of these do nothing.
     */
    static void handleHttpError(Context context, Throwable throwable) {
        String code;
        if (throwable instanceof HttpException) {
            code = ((org.xutils.ex.HttpException) throwable).getErrorCode();
            // An unauthorized code logs the user out and shows a short toast saying the account
            // has signed in on another device. The busy code opens DownloadAPKActivity, and 503
            // calls User.goServicePause.
            if (Integer.parseInt(code) == AppConstants.httpUnauthorized) {
                User.getInstance().logout(context);
                ToastUtil.show(context, "您的账号已在其他设备登录", Toast.LENGTH_SHORT);
            } else if (Integer.parseInt(code) == AppConstants.errorCodeBusy) {
                startDownloadActivity(context);
            } else if (Integer.parseInt(code) == 503) {
                User.getInstance().goServicePause(context);
            }
        }
    }

    private static void startDownloadActivity(Context context) {
        Intent intent = new Intent(context, DownloadAPKActivity.class);
        context.startActivity(intent);
    }

    /**
     * GET through Retrofit, built fresh on each call. url is first rewritten by BackendHost.url
     * and then used as the raw ApiService path. The client has 15 s connect, write and read
     * timeouts and an AuthHeaderInterceptor built from context and token.
     */
    public static void getRetrofit(final Context context, String url, final Map<String, Object> params, String token, final ResultCallback2<String> resultCallback) {
        url = BackendHost.url(url);
        ApiService apiService;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        builder1.connectTimeout(15, TimeUnit.SECONDS);
        builder1.writeTimeout(15, TimeUnit.SECONDS);
        builder1.readTimeout(15, TimeUnit.SECONDS);
        builder1.addInterceptor(new AuthHeaderInterceptor(context, token));
        // builder1 is always an OkHttpClient.Builder, so the client always comes from
        // NBSOkHttp3Instrumentation.builderInit. The same holds in the three Retrofit methods
        // below.
        OkHttpClient client = !(builder1 instanceof OkHttpClient.Builder) ? builder1.build() : NBSOkHttp3Instrumentation.builderInit(builder1);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Relative ApiService paths resolve against this fixed base URL.
        builder.baseUrl("https://api.tutor.example");
        // Replies reach the callbacks on the main thread, as Retrofit does on a device.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // The ApiService methods return ResponseBody, which Retrofit's built-in converters handle
        // first, so the Gson factory does not shape the reply here.
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(client);
        Retrofit retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);
        Call<ResponseBody> call;
        // A null map uses the plain GET. An empty map goes through getWithQuery and adds no query
        // parameters.
        if (params == null)
            call = apiService.getRequest(url);
        else
            call = apiService.getWithQuery(url, params);

        // The call runs on OkHttp's threads, and BodyCallback, given resultCallback and context,
        // runs on the main thread through the executor set above.
        call.enqueue(new BodyCallback(resultCallback, context));
    }

    /**
     * Unlike getRetrofit, this registers ScalarsConverterFactory.create() ahead of GsonConverterFactory.create().
     */
    public static void postRetrofit(final Context context, String url, String json, String token, final ResultCallback2<String> resultCallback) {
        // POSTs json as the body. It uses the same 15 s timeouts as getRetrofit, but an
        // OverwriteAuthHeaderInterceptor, and the reply goes to QuietBodyCallback.
        url = BackendHost.url(url);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.addInterceptor(new OverwriteAuthHeaderInterceptor(context, token));
        OkHttpClient client = !(builder instanceof OkHttpClient.Builder) ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl("https://api.tutor.example");
        // Replies reach the callbacks on the main thread, as Retrofit does on a device.
        builder1.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // Because the scalars factory comes first, the String body is written as-is rather than
        // being turned into a quoted JSON string by Gson. The Content-Type from postJson's
        // @Headers is then applied to it.
        builder1.addConverterFactory(ScalarsConverterFactory.create());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        Retrofit retrofit = builder1.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseBody> call = apiService.postJson(url, json);
        call.enqueue(new QuietBodyCallback(resultCallback, context));
    }

    /**
     * DELETE with 10 s timeouts and a HeaderInterceptor built from context and token.
     */
    public static void deleteRetrofit(final Context context, String url, String json, String token, final ResultCallback2<String> resultCallback) {
        url = BackendHost.url(url);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new HeaderInterceptor(context, token));
        OkHttpClient client = !(builder instanceof OkHttpClient.Builder) ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl("https://api.tutor.example");
        // Replies reach the callbacks on the main thread, as Retrofit does on a device.
        builder1.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // deleteJson declares no JSON header, so its body keeps the scalars converter's plain-text
        // media type.
        builder1.addConverterFactory(ScalarsConverterFactory.create());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        Retrofit retrofit = builder1.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseBody> call;
        // A null or empty json sends a DELETE with no body through deleteRequest. Any other json
        // goes as the body through deleteJson.
        if (TextUtils.isEmpty(json))
            call = apiService.deleteRequest(url);
        else
            call = apiService.deleteJson(url, json);
        call.enqueue(new SuccessOnlyBodyCallbackB(resultCallback, context));
    }

    /**
     * PUT with 10 s timeouts and a DeviceHeaderInterceptor. A null or empty json uses putRequest
     * with no body. Otherwise putJson sends json as-is through the scalars converter, with the
     * JSON Content-Type.
     */
    public static void putRetrofit(final Context context, String url, String json, String token, final ResultCallback2<String> resultCallback) {
        url = BackendHost.url(url);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.connectTimeout(10, TimeUnit.SECONDS);
        builder2.writeTimeout(10, TimeUnit.SECONDS);
        builder2.readTimeout(10, TimeUnit.SECONDS);
        builder2.addInterceptor(new DeviceHeaderInterceptor(context, token));
        OkHttpClient client2 = !(builder2 instanceof OkHttpClient.Builder) ? builder2.build() : NBSOkHttp3Instrumentation.builderInit(builder2);
        Retrofit.Builder builder3 = new Retrofit.Builder();
        builder3.baseUrl("https://api.tutor.example");
        // Replies reach the callbacks on the main thread, as Retrofit does on a device.
        builder3.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        builder3.addConverterFactory(ScalarsConverterFactory.create());
        builder3.addConverterFactory(GsonConverterFactory.create());
        builder3.client(client2);
        Retrofit retrofit2 = builder3.build();
        // Both branches assign call2, so the null starting value never reaches enqueue.
        Call<ResponseBody> call2 = null;
        if (TextUtils.isEmpty(json))
            call2 = retrofit2.create(ApiService.class).putRequest(url);
        else
            call2 = retrofit2.create(ApiService.class).putJson(url, json);
        // SuccessOnlyBodyCallback is the non-B variant used by deleteRetrofit.
        call2.enqueue(new SuccessOnlyBodyCallback(resultCallback, context));
    }
}

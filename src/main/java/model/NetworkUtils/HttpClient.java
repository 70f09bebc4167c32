package model.NetworkUtils;

import android.content.Context;

/**
 * The request forms some adapters call under this name; each one is an HttpUtils helper (same
 * headers, token rule, stack and reply handling).
 */
public class HttpClient {

    /** GET with the JSON argument as ?json=, raw reply (HttpUtils.getString). */
    public static void request(Context context, String url, String json, String token, ResultCallback2<String> callback) {
        HttpUtils.getString(context, url, json, token, callback);
    }

    /** GET with the JSON argument as ?json=, raw reply (HttpUtils.getString). */
    public static void requestString(Context context, String url, String json, String token, ResultCallback2<String> callback) {
        HttpUtils.getString(context, url, json, token, callback);
    }

    /** PUT with a body, reply parsed into beanClass (HttpUtils.putJson). */
    public static <T> void requestBean(Context context, Class<T> beanClass, String url, String json, String token, ResultCallback2<T> callback) {
        HttpUtils.putJson(context, beanClass, url, json, token, callback);
    }
}

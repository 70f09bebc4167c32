/*
 * OkHttp interceptor that copies every request and attaches identifying headers before proceeding.
 * The headers are an optional bearer token, the ANDROID_ID as did, the version name as ver, a
 * channel mapped by PhoneUtil from the Walle channel, osVer, os fixed at 0, and reqTime.
 */
package model.NetworkUtils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.android.walle.WalleChannelReader;

import java.io.IOException;

import model.Utils.PhoneUtil;
import model.Utils.VersionCodeUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class DeviceHeaderInterceptor implements Interceptor {

    final Context context;
    final String token;

    DeviceHeaderInterceptor(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public
    Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // All values are read again on each call, so reqTime is the epoch-millisecond time at
        // which this particular request passed the interceptor.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String appVersion = VersionCodeUtils.getVerName(context);
        String channel = WalleChannelReader.getChannel(context);
        String reqTime =  String.valueOf(System.currentTimeMillis());

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The token is fixed at construction. addHeader appends beside any Authorization the
        // request already has, and a null or empty token skips the header.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization","Bearer "+token);
        }
        builder.addHeader("did", deviceId);
        builder.addHeader("ver", appVersion);
        builder.addHeader("channel", PhoneUtil.getChannel(channel));
        // Brand and release are joined with a hyphen; brand X and release 13 give X-13.
        String osVer = Build.BRAND+"-"+Build.VERSION.RELEASE;
        builder.addHeader("osVer", osVer);
        builder.addHeader("os", "0");
        builder.addHeader("reqTime", reqTime);
        return chain.proceed(builder.build());
    }
}

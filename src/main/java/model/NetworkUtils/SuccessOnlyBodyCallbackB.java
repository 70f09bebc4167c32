/*
 * Reports a successful Retrofit response body to ResultCallback2 as a string. A failed call goes
 * to onFail and is then passed with the context to HttpUtils.handleHttpError.
 */
package model.NetworkUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SuccessOnlyBodyCallbackB implements Callback<ResponseBody> {

    final ResultCallback2 callback;
    final Context context;

    SuccessOnlyBodyCallbackB(ResultCallback2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        try {
            // For a non-2xx status nothing is called, so the caller never learns of it; only a
            // read error from string() reaches onFail.
            if (response.isSuccessful()) {
                callback.onSuccess(response.body().string());
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(e);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        callback.onFail(t);
        HttpUtils.handleHttpError(context, t);
    }
}

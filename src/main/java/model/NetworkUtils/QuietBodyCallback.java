package model.NetworkUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

final class QuietBodyCallback implements g.d_2<ResponseBody> {

    final ResultCallback2 callback;
    final Context context;

    QuietBodyCallback(ResultCallback2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void a(@NonNull g.b_2<ResponseBody> call, @NonNull g.u<ResponseBody> response) {
        try {
            if (response.b()) {
                callback.onSuccess(response.a().string());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(@NonNull g.b_2<ResponseBody> call, @NonNull Throwable t) {
        callback.onFail(t);
        HttpUtils.handleHttpError(context, t);
    }
}

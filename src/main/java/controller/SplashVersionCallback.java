/*
 * Handles the version check for the plain splash flow. A non-empty body in the response opens
 * DownloadAPKActivity. An empty body or a failed request continues with fetchToken.
 */
package controller;

import android.text.TextUtils;

import model.Bean.VersoncontrolBean;
import model.NetworkUtils.ResultCallback2;

class SplashVersionCallback implements ResultCallback2<VersoncontrolBean> {
    final SplashActivity activity;

    SplashVersionCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(VersoncontrolBean respData) {
        if (!TextUtils.isEmpty(respData.getData().getBody())) {
            this.activity.skip(DownloadAPKActivity.class, -100, true);
        } else {
            this.activity.fetchToken();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        this.activity.fetchToken();
    }
}

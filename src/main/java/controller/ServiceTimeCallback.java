/*
 * Any non-empty time string counts as the service being back: the refresh stops and the splash
 * screen opens, with true as skip's third argument. An empty string or a failure is only logged,
 * and the page stays as it is.
 */
package controller;

import android.text.TextUtils;

import model.Utils.LogUtil;

/**
 * Reply of GET common/systemtime on the maintenance page. An answer means the service is back,
 * so the app starts again from the splash screen; a failure leaves the page as it is.
 */
class ServiceTimeCallback implements model.NetworkUtils.ResultCallback2<String> {
    final ServicePauseActivity activity;

    ServiceTimeCallback(ServicePauseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String time) {
        LogUtil.log_I("app", "systemtime:" + time);
        if (!TextUtils.isEmpty(time)) {
            activity.serviceRefresh.stopRefresh();
            activity.skip(SplashActivity.class, -100, true);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        LogUtil.log_I("app", "systemtime:" + throwable);
    }
}

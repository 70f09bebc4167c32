/*
 * Sets the splash activity's launchType from the token check, then shows the splash image. The
 * type is 1 for code 200 and 2 for any other code or a failed request. showSplashImage is called
 * on every path.
 */
package controller;

import model.Bean.TokenResp;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class SplashTokenCallback implements ResultCallback2<TokenResp> {
    final SplashActivity activity;

    SplashTokenCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(TokenResp respData) {
        LogUtil.log_I("app", "tokenResp:" + respData.getCode());
        if (respData.getCode() == 200) {
            this.activity.launchType = 1;
        } else {
            this.activity.launchType = 2;
        }
        this.activity.showSplashImage();
    }

    @Override
    public void onFail(Throwable ex) {
        this.activity.launchType = 2;
        this.activity.showSplashImage();
        LogUtil.log_I("app", "Token_ex:" + ex);
    }
}

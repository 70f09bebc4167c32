/*
 * Routes the splash-ad flow on the token check result. A code of 200 opens MainActivity. Any other
 * code, or a request failure, opens LoginActivity. All three paths call skip with the same extra
 * arguments.
 */
package controller;

import com.obdera.lilyenglish.MainActivity;

import model.Bean.TokenResp;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class SplashAdTokenCallback implements ResultCallback2<TokenResp> {
    final SplashAdActivity activity;

    SplashAdTokenCallback(SplashAdActivity splashAdActivity) {
        this.activity = splashAdActivity;
    }

    @Override
    public void onSuccess(TokenResp respData) {
        LogUtil.log_I("app", "tokenResp:" + respData.getCode());
        // A code of 200 is the only success value; every other code, such as 401, falls through to
        // the login screen.
        if (respData.getCode() == 200) {
            this.activity.skip(MainActivity.class, -100, true);
        } else {
            this.activity.skip(LoginActivity.class, -100, true);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        this.activity.skip(LoginActivity.class, -100, true);
    }
}

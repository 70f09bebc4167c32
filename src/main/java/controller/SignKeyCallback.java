/*
 * Receives the sign-key response and stores its key as the shared User secret key.
 * VerifyCodeActivity later hashes that key with the phone number.
 */
package controller;

import model.Bean.MD5Bean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class SignKeyCallback implements ResultCallback2<MD5Bean> {
    final SplashActivity activity;

    SignKeyCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(MD5Bean respData) {
        String signKey = respData.getData().getSignKey();
        User.getInstance().setSecretKey(signKey);
        LogUtil.log_I("app", "secretKey updated");
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("app", "ex:::" + ex);
    }
}

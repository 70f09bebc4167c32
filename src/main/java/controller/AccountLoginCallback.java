/*
 * Finishes an account login when the server replies. It dismisses the loading view and clears
 * stored user info. On code 200 it records the session in User and SPUtil, then moves to
 * MainActivity.
 */
package controller;

import android.util.Log;

import com.obdera.lilyenglish.MainActivity;

import model.Bean.LoginResp;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

class AccountLoginCallback implements ResultCallback2<LoginResp> {
    private final LoginActivity loginActivity;
    private final String username;

    AccountLoginCallback(LoginActivity activity, String username) {
        this.loginActivity = activity;
        this.username = username;
    }

    @Override
    public void onSuccess(LoginResp loginResp) {
        this.loginActivity.loadingView.dismiss();
        // Runs before the code check, so a rejected login also leaves the stored user info
        // cleared.
        User.removeUserInfo();
        LogUtil.log_I("cxd", "loginResp:" + loginResp.getCode() + ":" + loginResp.getMsg() + ":" + loginResp.getData());
        if (loginResp.getCode() == 200) {
            SPUtil.put("isFirstLogin", false);
            User.LOGOUT = false;
            User.getInstance().setUsername(this.username);
            // The token is paired with the login activity's timestamp taken when the reply
            // arrives.
            User.setToken(loginResp.getData().getAccess_token(), this.loginActivity.getTimeStamp());
            this.loginActivity.skip("fromLogin", "1", MainActivity.class, -100, true);
        } else {
            this.loginActivity.loadingView.dismiss();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        this.loginActivity.loadingView.dismiss();
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.i("X", String.valueOf(throwable.getMessage()));
    }
}

/*
 * Handles the password-login reply on LoginActivity. On code 200 it records the session in User
 * and SPUtil, then triggers push-channel registration and a profile fetch with the new token. Any
 * other code shows the server's message as a toast.
 */
package controller;

import android.util.Log;
import android.widget.Toast;

import model.Bean.LoginResp;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.ToastUtil;

class LoginCallback implements ResultCallback2<LoginResp> {
    private final LoginActivity loginActivity;
    private final String username;

    LoginCallback(LoginActivity activity, String username) {
        this.loginActivity = activity;
        this.username = username;
    }

    @Override
    public void onSuccess(LoginResp loginResp) {
        LogUtil.log_I("cxd", "loginResp:" + loginResp.getCode() + ":" + loginResp.getMsg() + ":" + loginResp.getData());
        if (loginResp.getCode() == 200) {
            SPUtil.put("isFirstLogin", false);
            User.LOGOUT = false;
            User.setToken(loginResp.getData().getAccess_token(), this.loginActivity.getTimeStamp());
            // Stored before the push registration, which sends the stored username.
            User.getInstance().setUsername(this.username);
            // The password is read from the input field when the reply arrives.
            User.getInstance().setPassword(this.loginActivity.passwordInput.getText().toString());
            this.loginActivity.registerPushChannel();
            // The profile request uses the token from this reply directly rather than reading it
            // back from User.
            this.loginActivity.fetchUser(loginResp.getData().getAccess_token());
        } else if (loginResp.getCode() == -1) {
            ToastUtil.show(this.loginActivity, loginResp.getMsg(), Toast.LENGTH_SHORT);
        } else if (loginResp.getCode() == 300) {
            ToastUtil.show(this.loginActivity, loginResp.getMsg(), Toast.LENGTH_SHORT);
        } else if (loginResp.getCode() == 313) {
            ToastUtil.show(this.loginActivity, loginResp.getMsg(), Toast.LENGTH_SHORT);
        } else if (loginResp.getCode() == 392) {
            ToastUtil.show(this.loginActivity, loginResp.getMsg(), Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.loginActivity, loginResp.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failures are only logged, so the user sees no message.
        Log.i("X", String.valueOf(throwable.getMessage()));
    }
}

/*
 * Finishes the login started on the public-class reservation screen. On code 200 it clears
 * isFirstLogin and User.LOGOUT, stores the username, and stores the access token stamped with
 * activity.getTimeStamp(). It then registers push for the device and moves to MainActivity. Every
 * outcome dismisses the loading view; a non-200 code or a failure leaves the user on this screen.
 */
package controller.home;

import android.util.Log;

import com.obdera.lilyenglish.MainActivity;

import model.Bean.LoginResp;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

class LoginCallback implements ResultCallback2<LoginResp> {
    final ReservationPublicClassActivity activity;
    final String username;

    LoginCallback(ReservationPublicClassActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onSuccess(LoginResp loginResp) {
        activity.loadingView.dismiss();
        LogUtil.log_I("cxd", "loginResp:" + loginResp.getCode() + ":" + loginResp.getMsg() + ":" + loginResp.getData());

        if (loginResp.getCode() == 200) {
            SPUtil.put("isFirstLogin", false);
            User.LOGOUT = false;
            User.getInstance().setUsername(username);
            User.setToken(loginResp.getData().getAccess_token(), activity.getTimeStamp());
            activity.registerPushForDevice();
            activity.skip(MainActivity.class, -100, true);
        } else {
            activity.loadingView.dismiss();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        activity.loadingView.dismiss();
        Log.i("X", String.valueOf(ex.getMessage()));
    }
}

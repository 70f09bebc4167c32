/*
 * Parses the raw login reply with Gson. On code 200 it moves to MainActivity and records the
 * session: first login done, logout flag cleared, token saved with the activity's timestamp, phone
 * saved as username, push channel registered and user info loaded. Any other code toasts the
 * server message.
 */
package controller;

import android.widget.Toast;
import com.google.gson.Gson;
import com.obdera.lilyenglish.MainActivity;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LoginResp;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.SPUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class LoginResponseCallback implements ResultCallback2<String> {
    final SMSCodeLoginActivity activity;

    LoginResponseCallback(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Parsing happens on the raw string, so a body that is not valid JSON throws here before
        // any code check.
        LoginResp loginResp = (LoginResp) NBSGsonInstrumentation.fromJson(new Gson(), response, LoginResp.class);
        if (loginResp.getCode() == 200) {
            // Navigation is requested first; the rest of the session setup still runs in this
            // callback and reads the activity's fields, such as the phone input.
            this.activity.skip(MainActivity.class, -100, true);
            SPUtil.put("isFirstLogin", false);
            User.LOGOUT = false;
            User.setToken(loginResp.getData().getAccess_token(), this.activity.getTimeStamp());
            // The phone is the account, as the password login stores it.
            User.getInstance().setUsername(this.activity.input_phone.getText().toString());
            this.activity.registerPushChannel();
            this.activity.loadUserInfo(loginResp.getData().getAccess_token());
            return;
        }
        ToastUtil.show(this.activity, loginResp.getMsg(), Toast.LENGTH_SHORT);
    }

    /**
     * Empty, so a network failure leaves the login screen as it is with no message.
     */
    @Override
    public void onFail(Throwable throwable) {
    }
}

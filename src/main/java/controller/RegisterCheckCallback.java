/*
 * Parses the raw JSON reply of the account check on RegisterActivity. Code 200 goes on to request
 * a verification code, and 301 opens a dialog whose button leads to SMS-code login. Any other
 * code, and an empty reply, do nothing.
 */
package controller;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import view.MessageDialog;

@NBSInstrumented
class RegisterCheckCallback implements ResultCallback2<String> {
    private final RegisterActivity registerActivity;

    RegisterCheckCallback(RegisterActivity activity) {
        this.registerActivity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            // Gson parsing goes through the NBS instrumentation wrapper that matches the
            // @NBSInstrumented marker on the class.
            SettingBean settingBean = NBSGsonInstrumentation.fromJson(new Gson(), response, SettingBean.class);
            if (settingBean.getCode() == 200) {
                this.registerActivity.obtainVerifyCode();
            } else if (settingBean.getCode() == 301) {
                MessageDialog messageDialog = new MessageDialog(this.registerActivity);
                messageDialog.setDialogTitle("该账号已存在\n请进行验证码登录");
                messageDialog.setNegativeText("登录");
                messageDialog.setNegativeListener(() -> {
                    // Starts SMS-code login and finishes the register screen, so back does not
                    // return to it.
                    this.registerActivity.startActivity(new Intent(this.registerActivity, SMSCodeLoginActivity.class));
                    this.registerActivity.finish();
                });
                messageDialog.show();
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failures are only logged.
        LogUtil.log_I("zfk-->", "" + throwable.getMessage());
    }
}

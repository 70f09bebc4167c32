/*
 * Handles the password-recovery code request for RetrievePassword, parsing the raw reply itself.
 * Code 200 opens VerifyCodeActivity with the entered phone number and shows the server message.
 * Codes 201, 313 and 321 and all others show matching toasts.
 */
package controller;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.VerifyCodeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class RetrievePasswordCallback implements ResultCallback2<String> {
    private final RetrievePassword retrievePassword;

    RetrievePasswordCallback(RetrievePassword retrievePassword) {
        this.retrievePassword = retrievePassword;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.log_I("cxd", "Retrofit:" + response);
        // A response that does not parse to an object with a code field is shown as a failure.
        VerifyCodeBean verifyCodeBean = null;
        try {
            // Gson returns null for an empty reply, and malformed JSON raises JsonParseException
            // or its subclass JsonSyntaxException, so both cases reach the null check below.
            verifyCodeBean = NBSGsonInstrumentation.fromJson(new Gson(), response, VerifyCodeBean.class);
        } catch (JsonParseException e) {
            LogUtil.log_I("cxd", "Retrofit:" + e);
        }
        if (verifyCodeBean == null) {
            ToastUtil.show(this.retrievePassword, "获取失败", Toast.LENGTH_SHORT);
            return;
        }
        if (verifyCodeBean.getCode() == 200) {
            // Navigation comes before the toast, and the phone number is read from the input when
            // the reply arrives.
            this.retrievePassword.skip("phoneNumber",
                    this.retrievePassword.phoneInput.getText().toString(), VerifyCodeActivity.class, -100, false);
            ToastUtil.show(this.retrievePassword, "获取" + verifyCodeBean.getMsg(), Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 201) {
            ToastUtil.show(this.retrievePassword, "无法找到该用户", Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 313) {
            ToastUtil.show(this.retrievePassword, "此手机号未注册", Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 321) {
            ToastUtil.show(this.retrievePassword, "验证码获取过于频繁,请稍后重试", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.retrievePassword, "获取失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Network failures produce no message and no log.
     */
    @Override
    public void onFail(Throwable throwable) {}
}

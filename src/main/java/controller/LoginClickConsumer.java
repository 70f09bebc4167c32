/*
 * Checks a login tap in order: the phone must be non-empty, then pass isValidPhone, then the code
 * must be non-empty. The first failure shows its toast; otherwise loginBySms runs.
 */
package controller;

import android.widget.Toast;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import model.Utils.ToastUtil;

class LoginClickConsumer implements Consumer<kotlin.Unit> {
    final SMSCodeLoginActivity activity;

    LoginClickConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        if (TextUtils.isEmpty(this.activity.input_phone.getText().toString())) {
            ToastUtil.show(this.activity, "请输入手机号", Toast.LENGTH_SHORT);
        } else if (!this.activity.isValidPhone(this.activity.input_phone.getText().toString())) {
            ToastUtil.show(this.activity, "请输入正确手机号", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(this.activity.input_code.getText().toString())) {
            ToastUtil.show(this.activity, "请输入验证码", Toast.LENGTH_SHORT);
        } else {
            this.activity.loginBySms();
        }
    }
}

/*
 * Reads the phone number at tap time and asks for a login code only if isValidPhone accepts it;
 * otherwise it shows the "enter a correct number" toast.
 */
package controller;

import android.widget.Toast;
import io.reactivex.functions.Consumer;

import model.Utils.ToastUtil;

class SendCodeConsumer implements Consumer<kotlin.Unit> {
    final SMSCodeLoginActivity activity;

    SendCodeConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        String phone = this.activity.input_phone.getText().toString();
        if (this.activity.isValidPhone(phone)) {
            this.activity.requestLoginCode(phone);
        } else {
            ToastUtil.show(this.activity, "请输入正确手机号", Toast.LENGTH_SHORT);
        }
    }
}

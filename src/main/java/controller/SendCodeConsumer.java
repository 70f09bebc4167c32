package controller;

import b.a.b.d_2;

import model.Utils.ToastUtil;

class SendCodeConsumer implements d_2<kotlin.h> {
    final SMSCodeLoginActivity activity;

    SendCodeConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        // No code is requested unless the phone number passes isValidPhone.
        String phone = this.activity.input_phone.getText().toString();
        if (this.activity.isValidPhone(phone)) {
            this.activity.requestLoginCode(phone);
        } else {
            ToastUtil.show(this.activity, "请输入正确手机号", 0);
        }
    }
}

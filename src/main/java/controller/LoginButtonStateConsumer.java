/*
 * Keeps the login button enabled only while the watched text is longer than four characters,
 * switching its background between two colours to match.
 */
package controller;

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

import android.text.Editable;

import io.reactivex.functions.Consumer;

import com.obdera.lilyenglish.R;

import model.Utils.LogUtil;

class LoginButtonStateConsumer implements Consumer<TextViewAfterTextChangeEvent> {
    final SMSCodeLoginActivity activity;

    LoginButtonStateConsumer(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
        Editable editable = textViewAfterTextChangeEvent.getEditable();
        // Null or at most four characters disables the button: "1234" disables it, "12345" enables
        // it. The early return means the length is logged only in the enabled case.
        if (editable == null || editable.length() <= 4) {
            this.activity.welcome_login.setEnabled(false);
            SMSCodeLoginActivity loginActivity = this.activity;
            loginActivity.welcome_login.setBackgroundColor(loginActivity.getResources().getColor(R.color.color_FFFFCA80));
            return;
        }
        this.activity.welcome_login.setEnabled(true);
        SMSCodeLoginActivity loginActivity = this.activity;
        loginActivity.welcome_login.setBackgroundColor(loginActivity.getResources().getColor(R.color.colorFF9000));
        LogUtil.log_I("AppLog", "editable.length():" + editable.length());
    }
}

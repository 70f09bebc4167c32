/*
 * Watches the login password field, showing the clear icon when it has text. Anything longer than
 * 22 characters is cut back to the first 22 with a toast.
 */
package controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import model.Utils.ToastUtil;

class LoginInputTextWatcher implements TextWatcher {

    private final LoginActivity loginActivity;

    LoginInputTextWatcher(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = this.loginActivity.passwordInput.getText().toString();
        int length = content.length();
        if (length >= 1) {
            this.loginActivity.clearImage.setVisibility(View.VISIBLE);
        } else {
            this.loginActivity.clearImage.setVisibility(View.GONE);
        }
        // Text of 22 characters or fewer needs no cut, so the method stops after the icon update.
        if (length <= 22) {
            return;
        }
        // This setText runs the watcher again with 22 characters, which returns at the check
        // above, so the cut happens once. setSelection then moves the cursor back to the end,
        // since setText leaves it at the start.
        this.loginActivity.passwordInput.setText(content.substring(0, 22));
        this.loginActivity.passwordInput
                .setSelection(this.loginActivity.passwordInput.getText().toString().length());
        ToastUtil.show(this.loginActivity, "最多输入22位! ", Toast.LENGTH_SHORT);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

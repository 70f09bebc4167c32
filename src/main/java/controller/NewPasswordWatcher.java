/*
 * Watches the new-password field of SetPassWordActivity through its package-visible
 * newPasswordInput and newClearIcon fields, which must be bound before this watcher is added.
 * ConfirmPasswordWatcher does the same for the confirm field.
 */
package controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import model.Utils.ToastUtil;

/**
 * Shows the clear icon of the new-password field while it has text and keeps it at 22
 * characters or fewer.
 */
class NewPasswordWatcher implements TextWatcher {
    private final SetPassWordActivity activity;

    NewPasswordWatcher(SetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = activity.newPasswordInput.getText().toString();
        // Set before the length test, so the icon is also updated on the second call that follows
        // trimming.
        activity.newClearIcon.setVisibility(content.length() >= 1 ? View.VISIBLE : View.GONE);
        if (content.length() <= 22) {
            return;
        }
        // setText runs this watcher again with 22 characters, which returns above.
        activity.newPasswordInput.setText(content.substring(0, 22));
        // Puts the cursor after the last kept character. For example, pasting 30 characters leaves
        // 22, with the cursor at position 22.
        activity.newPasswordInput.setSelection(activity.newPasswordInput.getText().toString().length());
        ToastUtil.show(activity, "最多输入22位! ", Toast.LENGTH_SHORT);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

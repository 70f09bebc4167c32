/*
 * Watches the confirm-password field of SetPassWordActivity. It reads and writes the activity's
 * package-visible confirmPasswordInput and confirmClearIcon fields directly, so those views must
 * be bound before this watcher is added to the field.
 */
package controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import model.Utils.ToastUtil;

/**
 * Shows the clear icon of the confirm-password field while it has text and keeps it at 22
 * characters or fewer.
 */
class ConfirmPasswordWatcher implements TextWatcher {
    private final SetPassWordActivity activity;

    ConfirmPasswordWatcher(SetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is read from the activity's field, and the Editable argument is not used.
        String content = activity.confirmPasswordInput.getText().toString();
        activity.confirmClearIcon.setVisibility(content.length() >= 1 ? View.VISIBLE : View.GONE);
        if (content.length() <= 22) {
            return;
        }
        // setText runs this watcher again with 22 characters, which returns above.
        activity.confirmPasswordInput.setText(content.substring(0, 22));
        // Moves the cursor to the end of the cut text. For example, pasting 25 characters keeps
        // the first 22, with the cursor after the 22nd.
        activity.confirmPasswordInput.setSelection(activity.confirmPasswordInput.getText().toString().length());
        ToastUtil.show(activity, "最多输入22位! ", Toast.LENGTH_SHORT);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

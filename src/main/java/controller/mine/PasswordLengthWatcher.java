/*
 * Watches one password field, given together with its paired icon. It shows the icon whenever the
 * field holds text, hides it when empty, and caps input at 22 characters by trimming longer text
 * with a toast.
 */
package controller.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import model.Utils.ToastUtil;

class PasswordLengthWatcher implements TextWatcher {
    final EditText editText;
    final MineModifyPasswordActivity activity;
    final ImageView imageView;

    PasswordLengthWatcher(MineModifyPasswordActivity activity, EditText editText, ImageView imageView) {
        this.activity = activity;
        this.editText = editText;
        this.imageView = imageView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String temp = editText.getText().toString();

        int tempTxtLength = temp.length();
        // Reads editText itself rather than the argument; both hold the same text when this
        // watcher is attached to editText.
        if (tempTxtLength >= 1) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (tempTxtLength > 22) {
            // setText fires this watcher again with 22 characters, which passes the check, so
            // trimming does not repeat. The cursor is then moved to the end; pasting 25 characters
            // keeps the first 22.
            editText.setText(temp.substring(0, 22));
            editText.setSelection(editText.getText().toString().length());
            ToastUtil.showTop(activity, "最多输入22位! ", Toast.LENGTH_SHORT);
        }
    }
}

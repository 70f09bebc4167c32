/*
 * Runs after each edit of the password field on InputCodeActivity. It shows the clear button for
 * non-empty text and styles the submit button in three length bands: under 8, 8 to 22, and over
 * 22.
 */
package controller;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;

import model.Utils.ToastUtil;

/**
 * Keeps the password input at 22 characters or fewer and styles the submit button by length. Tablets
 * use drawables and phones use plain colors.
 */
class InputCodeTextWatcher implements android.text.TextWatcher {

    private final InputCodeActivity inputCodeActivity;

    InputCodeTextWatcher(InputCodeActivity activity) {
        this.inputCodeActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = this.inputCodeActivity.passwordInput.getText().toString();
        int length = content.length();
        if (length >= 1) {
            this.inputCodeActivity.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.inputCodeActivity.clearButton.setVisibility(View.GONE);
        }

        // BaseActivity.isPad picks the styling, but both branches use the same length bands and
        // the same 22-character cut.
        if (BaseActivity.isPad(this.inputCodeActivity)) {
            if (length < 8) {
                this.inputCodeActivity.submitButton.setBackground(this.inputCodeActivity.getResources().getDrawable(R.drawable.button_bg4));
            } else if (length <= 22 && length >= 8) {
                this.inputCodeActivity.submitButton.setBackground(this.inputCodeActivity.getResources().getDrawable(R.drawable.button_bg2));
                this.inputCodeActivity.submitButton.setEnabled(true);
            } else if (length > 22) {
                this.inputCodeActivity.submitButton.setEnabled(false);
                this.inputCodeActivity.submitButton.setBackground(this.inputCodeActivity.getResources().getDrawable(R.drawable.button_bg4));
                // This setText runs the watcher again with exactly 22 characters, which takes the
                // 8 to 22 branch and re-enables the button with the active background. For
                // example, pasting 25 characters keeps the first 22 and leaves the button enabled.
                this.inputCodeActivity.passwordInput.setText(content.substring(0, 22));
                // setText puts the cursor at the start, so it is moved back to the end of the kept
                // text.
                this.inputCodeActivity.passwordInput
                        .setSelection(this.inputCodeActivity.passwordInput.getText().toString().length());
                ToastUtil.show(this.inputCodeActivity, "最多输入22位! ", Toast.LENGTH_SHORT);
            }
        } else if (length < 8) {
            this.inputCodeActivity.submitButton.setBackgroundColor(this.inputCodeActivity.getResources().getColor(R.color.edtUnable));
        } else if (length <= 22 && length >= 8) {
            this.inputCodeActivity.submitButton.setBackgroundColor(this.inputCodeActivity.getResources().getColor(R.color.btnVerifyColor));
            this.inputCodeActivity.submitButton.setEnabled(true);
        } else if (length > 22) {
            this.inputCodeActivity.submitButton.setEnabled(false);
            this.inputCodeActivity.submitButton.setBackgroundColor(this.inputCodeActivity.getResources().getColor(R.color.edtUnable));
            // As in the tablet branch, this triggers a second pass that lands in the 8 to 22 band.
            this.inputCodeActivity.passwordInput.setText(content.substring(0, 22));
            this.inputCodeActivity.passwordInput
                    .setSelection(this.inputCodeActivity.passwordInput.getText().toString().length());
            ToastUtil.show(this.inputCodeActivity, "最多输入22位! ", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

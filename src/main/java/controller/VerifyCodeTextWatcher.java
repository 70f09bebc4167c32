/*
 * Keeps the verify-code screen's next button in step with the code field. After every edit, the
 * button is enabled when the field has text and disabled when it is empty. Pads switch between two
 * drawable backgrounds, while other devices switch between a blue and a gray color. The before and
 * during hooks do nothing.
 */
package controller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;

class VerifyCodeTextWatcher implements TextWatcher {
    final VerifyCodeActivity activity;

    VerifyCodeTextWatcher(VerifyCodeActivity verifyCodeActivity) {
        this.activity = verifyCodeActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (BaseActivity.isPad(this.activity)) {
            // The check reads the activity's code field directly rather than the editable passed
            // in.
            if (!TextUtils.isEmpty(this.activity.codeInput.getText())) {
                this.activity.nextButton.setBackgroundResource(R.drawable.shape_bt_enabled);
                this.activity.nextButton.setEnabled(true);
                return;
            }
            this.activity.nextButton.setBackgroundResource(R.drawable.shape_bt_disabled);
            this.activity.nextButton.setEnabled(false);
        } else if (!TextUtils.isEmpty(this.activity.codeInput.getText())) {
            // On phones the background becomes a plain color resource instead of a shaped
            // drawable.
            this.activity.nextButton.setBackgroundColor(activity.getResources().getColor(R.color.colorBlue));
            this.activity.nextButton.setEnabled(true);
        } else {
            this.activity.nextButton.setBackgroundColor(activity.getResources().getColor(R.color.gray));
            this.activity.nextButton.setEnabled(false);
        }
    }
}

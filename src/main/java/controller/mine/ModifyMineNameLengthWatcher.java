/*
 * After every edit, enables the save button in red while the name field holds more than
 * AppConstants.counter characters, and disables it in gray otherwise.
 */
package controller.mine;

import android.text.Editable;
import android.text.TextWatcher;

import app.constants.AppConstants;

import com.obdera.lilyenglish.R;

class ModifyMineNameLengthWatcher implements TextWatcher {
    final ModifyMineMessageActivity activity;

    ModifyMineNameLengthWatcher(ModifyMineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the activity's inputEdit rather than the Editable passed in, so this watcher
        // tracks that field only when attached to it. Example: if counter were 2, three characters
        // enable saving and two disable it.
        if (activity.inputEdit.getText().toString().length() > AppConstants.counter) {
            activity.saveText.setEnabled(true);
            activity.saveText.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            activity.saveText.setEnabled(false);
            activity.saveText.setTextColor(activity.getResources().getColor(R.color.btn_gray));
        }
    }
}

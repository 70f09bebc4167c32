/*
 * After each edit of the English name field, removes the last character unless it is an ASCII
 * letter, and shows a toast when it does.
 */
package controller.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import model.Utils.ToastUtil;

class ModifyMineEnglishNameWatcher implements TextWatcher {
    final ModifyMineMessageActivity activity;

    ModifyMineEnglishNameWatcher(ModifyMineMessageActivity activity) {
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
        try {
            String content = s.toString();
            // Only the final character is checked, so a non-letter pasted in the middle of letters
            // is kept. On empty text, substring throws and the catch leaves the field as it is.
            String stringLast = content.substring(content.length() - 1,
                    content.length());
            char charLast = stringLast.toCharArray()[0];

            if (((charLast >= 'A') && (charLast <= 'Z'))) {
                return;
            } else if ((charLast >= 'a') && (charLast <= 'z')) {
                return;
            }
            // Deleting from the Editable inside afterTextChanged calls this watcher again, which
            // then checks the new last character.
            s.delete(content.length() - 1, content.length());
            ToastUtil.show(activity, "英文名字只能输入英文哦!", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

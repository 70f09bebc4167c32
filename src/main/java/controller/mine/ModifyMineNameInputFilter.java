/*
 * Filters characters typed or pasted into the name field. If any character fails the check, the
 * whole inserted range is rejected with a toast; otherwise returning null keeps the input.
 */
package controller.mine;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import model.Utils.ToastUtil;

class ModifyMineNameInputFilter implements InputFilter {
    final ModifyMineMessageActivity activity;

    ModifyMineNameInputFilter(ModifyMineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            // A character passes only if isChineseChar accepts it and it is also a letter or
            // digit.
            if (!ModifyMineMessageActivity.isChineseChar(source.charAt(i)) || (!Character.isLetterOrDigit(source.charAt(i)))) {
                ToastUtil.show(activity, "只能输入中文哦!", Toast.LENGTH_SHORT);
                return "";
            }
        }
        return null;
    }
}

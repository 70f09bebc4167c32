/*
 * Input filter for NameActivity that accepts an insertion only if every inserted character is both
 * Chinese by ModifyMineMessageActivity.isChineseChar and a letter or digit. Otherwise it drops the
 * insertion and shows a toast.
 */
package controller;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import controller.mine.ModifyMineMessageActivity;

import model.Utils.ToastUtil;

class ChineseNameInputFilter implements InputFilter {
    private final NameActivity nameActivity;

    ChineseNameInputFilter(NameActivity activity) {
        this.nameActivity = activity;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // Deletions have start equal to end, so the loop is skipped and returning null keeps the
        // edit.
        for (int i = start; i < end; i++) {
            if (!ModifyMineMessageActivity.isChineseChar(charSequence.charAt(i)) ||
                    !Character.isLetterOrDigit(charSequence.charAt(i))) {
                ToastUtil.show(this.nameActivity, "只能输入中文", Toast.LENGTH_SHORT);
                // An empty result discards all inserted text, so pasting a Chinese character
                // followed by a Latin letter keeps neither.
                return "";
            }
        }
        return null;
    }
}

/*
 * Blocks emoji typed into a text field of the reservation screen. Each edit is checked against a
 * character-range pattern, and on a match a toast is shown and the insertion is dropped.
 */
package controller.home;

import android.widget.Toast;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Utils.ToastUtil;

// 过滤表情
class EmojiInputFilter implements InputFilter {

    final ReservationPublicClassActivity activity;
    Pattern emojiPattern;

    EmojiInputFilter(ReservationPublicClassActivity activity) {
        this.activity = activity;
        // Three ranges: two written as surrogate pairs for characters outside the basic plane, and
        // one inside it.
        emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE
        );
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole inserted text is searched, so one matching character rejects the entire chunk;
        // a pasted "hi" followed by one emoji inserts nothing.
        Matcher emojiMatcher = emojiPattern.matcher(source);
        if (emojiMatcher.find()) {
            ToastUtil.show(activity, "不支持输入表情", Toast.LENGTH_SHORT);
            //表情不上屏
            return "";

        }
        // 默认正常处理
        return null;
    }
}

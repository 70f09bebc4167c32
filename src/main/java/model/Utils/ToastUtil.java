/*
 * Shows text toasts through two cached Toast objects, one at the default bottom position and one
 * at the top, changing their text instead of building a new toast per call. Both text paths share
 * oldMsg and the timestamps, so the same text repeated within duration is skipped while new text
 * replaces the content at once. showByView puts a custom view on the bottom toast and then drops
 * the reference.
 */
package model.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 显示Toast的工具类<br>
 * 1.在短时间内避免重复
 * 2.可选择显示是在下面(show)还是上面(showTop)
 */

public class ToastUtil {
    /**
     * Created on the first show call with the application context and reused until showByView
     * clears it.
     */
    private static Toast toast = null;
    private static Toast topToast = null;
    // 记录上次显示的内容
    private static String oldMsg;
    // 记录第一次时间
    private static long oneTime;
    // 记录第二次时间
    private static long twoTime;

    public static void show(Context context, CharSequence message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (message.equals(oldMsg)) {
                // Elapsed milliseconds are compared against duration; e.g. duration 2000 with
                // calls 1500 ms apart skips the repeat.
                if (twoTime - oneTime > duration) {
                    toast.show();
                }
            } else {
                // The cast requires a String whenever the text changes.
                oldMsg = (String) message;
                toast.setText(message);
                toast.show();
            }
        }
        // The reference time moves to this call even when the show was skipped, so steady repeats
        // keep putting off the next display.
        oneTime = twoTime;
    }


    /**
     * 自定义布局的Toast
     *
     * @param duration 显示时间
     */
    public static void showByView(Context context, View view, int duration) {
        if (toast != null) {
            toast.setDuration(duration);
            // Swaps the view on the shared toast; the reference is dropped afterwards, so later
            // text calls build a fresh text toast.
            toast.setView(view);
            toast.show();
        } else {
            toast = new Toast(context);
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
        }
        toast = null;
    }


    /**
     * 显示在上面的Toast
     */

    public static void showTop(Context context, CharSequence message, int duration) {
        // Only set here and never cleared, so the top gravity set on creation stays for every
        // later call.
        if (topToast == null) {
            topToast = Toast.makeText(context.getApplicationContext(), message, duration);
            // 设置Toast要显示的位置，在顶部，X轴偏移0个单位，Y轴偏移80个单位
            topToast.setGravity(Gravity.TOP, 0, 80);
            topToast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (message.equals(oldMsg)) {
                if (twoTime - oneTime > duration) {
                    topToast.show();
                }
            } else {
                oldMsg = (String) message;
                topToast.setText(message);
                topToast.show();
            }
        }
        oneTime = twoTime;
    }

}

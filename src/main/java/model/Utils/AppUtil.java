/*
 * Shows a blocking notice on a lesson screen when its time runs out and closes that screen on
 * confirmation. The only state involved is the activity passed in and the dialog built for it.
 */
package model.Utils;

import android.app.Activity;

import view.MessageDialog;

/**
 * App-wide screen helpers.
 */
public class AppUtil {

    /**
     * Tells the user that the study time of the lesson on screen is over (a "timeout" push for
     * courseRecordId) and closes the lesson screen when they confirm. hasNext says whether the
     * next lesson is already open.
     */
    public static void showLessonTimeOut(final Activity activity, int courseRecordId, boolean hasNext) {
        // Nothing is shown on a missing screen or one that is already closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LogUtil.log_I("AppUtil", "lesson timeout, courseRecordId:" + courseRecordId + " hasNext:" + hasNext);
        // The hasNext flag chooses between the text that points to the next lesson and the text
        // that sends the user back to the list.
        String message = hasNext ? "本节课的学习时间已结束\n下一节课已开启，快去学习吧！" : "本节课的学习时间已结束\n请返回课程列表";
        final MessageDialog dialog = new MessageDialog(activity);
        dialog.setDialogTitle(message)
                .setPositiveListener(new MessageDialog.PositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        // The dialog is dismissed before the activity finishes, so it is not left
                        // attached to a closing window.
                        dialog.dismiss();
                        activity.finish();
                    }
                });
        // The back key cannot dismiss the dialog, so the positive button is the only way out, and
        // it always closes the screen.
        dialog.setCancelable(false);
        dialog.show();
    }
}

/*
 * Picks at most one dialog for the lesson list from the class info, checked in priority order.
 * Status 1 shows the class-full dialog. Status 2 shows the not-open dialog, but only once started.
 * Otherwise class type 1 may show the offline task dialog. Each branch skips a dialog that is
 * already showing, so repeated runs do not stack dialogs.
 */
package controller.home;

import model.Bean.ClassNameBean;
import model.Bean.User;

class LessonListStatusRunnable implements Runnable {
    final ClassNumberCallback holder;
    final ClassNameBean bean;

    LessonListStatusRunnable(final ClassNumberCallback holder, final ClassNameBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (this.holder.activity.classInfo.getData().getStatus() == 1) {
            if (this.holder.activity.classFullDialog == null || !this.holder.activity.classFullDialog.isShowing()) {
                this.holder.activity.showClassFullDialog(this.holder.activity.classInfo);
            }
        } else if (this.holder.activity.classInfo.getData().getStatus() == 2 && this.holder.activity.isStarted) {
            if (this.holder.activity.notOpenDialog == null || !this.holder.activity.notOpenDialog.isShowing()) {
                this.holder.activity.showNotOpenDialog();
            }
        } else if (this.holder.activity.classInfo.getData().getType() == 1) {
            if (this.holder.activity.isDialogShowing) {
                // The offline task dialog is shown only while no flag is stored for this user and course.
                String time = "offlineTask" + User.getInstance().getUserId() + this.holder.activity.courseId;
                // The key joins the user id and course id, so user 42 and course 7 give
                // offlineTask427; the dialog is also skipped when the bean's own data type is 1.
                if (!this.holder.activity.isDailyFlagSet(time) && this.bean.getData().getType() != 1) {
                    this.holder.activity.showClassInfoDialog(this.holder.activity.classInfo);
                    this.holder.activity.saveDailyFlag(time);
                }
            }
        }
    }
}

/*
 * Handles the task entry on the lesson list. When isDialogShowing is set, it shows the class info
 * dialog on page one and the task list dialog on any other page. Otherwise it toasts "暂无任务" (no
 * tasks yet).
 */
package controller.home;

import android.widget.Toast;
import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import kotlin.Unit;

import model.Utils.ToastUtil;

class LessonListTaskConsumer implements Consumer<Unit> {
    final LessonListActivity lessonListActivity;

    LessonListTaskConsumer(LessonListActivity lessonListActivity) {
        this.lessonListActivity = lessonListActivity;
    }

    @Override
    public void accept(Unit itemClicked) throws Exception {
        if (this.lessonListActivity.isDialogShowing) {
            // boxedOne is unboxed for the comparison, so only a pageNum of 1 selects the class
            // info dialog.
            if (this.lessonListActivity.pageNum == AppConstants.boxedOne.intValue()) {
                this.lessonListActivity.showClassInfoDialog(this.lessonListActivity.classInfo);
            } else {
                this.lessonListActivity.showTaskListDialog();
            }
        } else {
            ToastUtil.show(this.lessonListActivity, "暂无任务", Toast.LENGTH_SHORT);
        }
    }
}

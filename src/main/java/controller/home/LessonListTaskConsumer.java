package controller.home;

import b.a.b.d_2;

import app.constants.AppConstants;

import kotlin.h;

import model.Utils.ToastUtil;

class LessonListTaskConsumer implements d_2<h> {
    final LessonListActivity lessonListActivity;

    LessonListTaskConsumer(LessonListActivity lessonListActivity) {
        this.lessonListActivity = lessonListActivity;
    }

    @Override
    public void accept(h itemClicked) throws Exception {
        // Page 1 shows the class info dialog and other pages show the task list; when
        // isDialogShowing is false, only the "no tasks" toast appears.
        if (this.lessonListActivity.isDialogShowing) {
            if (this.lessonListActivity.pageNum == AppConstants.boxedOne.intValue()) {
                this.lessonListActivity.showClassInfoDialog(this.lessonListActivity.classInfo);
            } else {
                this.lessonListActivity.showTaskListDialog();
            }
        } else {
            ToastUtil.show(this.lessonListActivity, "暂无任务", 0);
        }
    }
}

package controller.home;

import b.a.b.d_2;

import kotlin.h;

/**
 * Opens one of two lesson screens when an event arrives. The event value itself is never read.
 */
class LessonAudLauncher implements d_2<h> {
    final int index;
    final LessonListActivity activity;

    LessonAudLauncher(LessonListActivity lessonListActivity, int i) {
        this.activity = lessonListActivity;
        this.index = i;
    }

    @Override // b.a.b.d_2
    public void accept(h value) throws Exception {
        // The lesson-index screen is used only while the task view is visible; otherwise the text
        // screen opens with just the unit title.
        if (this.activity.isTaskVisible) {
            LessonAudActivity.start(this.activity.context, this.index, this.activity.unitTitle, this.activity.audioPath, this.activity.lastClickTime, this.activity.lessonTime);
        } else {
            LessonAudTextActivity.start(this.activity.context, this.activity.unitTitle);
        }
    }
}

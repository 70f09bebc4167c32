/*
 * Opens the next screen for a lesson when its Unit event fires. When isTaskVisible is set it
 * starts LessonAudActivity with the index and the lesson's title, name, click time and time;
 * otherwise it starts LessonAudTextActivity with only the unit title.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonAudLauncher implements Consumer<Unit> {
    final int index;
    final LessonListActivity activity;

    LessonAudLauncher(LessonListActivity lessonListActivity, int i) {
        this.activity = lessonListActivity;
        this.index = i;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Unit value) throws Exception {
        // The activity's fields are read when the event fires, not when this launcher was built.
        if (this.activity.isTaskVisible) {
            LessonAudActivity.start(this.activity.context, this.index, this.activity.unitTitle, this.activity.lessonName, this.activity.lastClickTime, this.activity.lessonTime);
        } else {
            LessonAudTextActivity.start(this.activity.context, this.activity.unitTitle);
        }
    }
}

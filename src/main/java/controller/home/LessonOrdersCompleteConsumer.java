/*
 * When the event fires, opens the lesson list for the current course, then calls the application's
 * finishActivity and dismisses the loading dialog.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import com.obdera.lilyenglish.MyApplication;

import kotlin.Unit;

class LessonOrdersCompleteConsumer implements Consumer<Unit> {
    final LessonOrdersActivity activity;

    LessonOrdersCompleteConsumer(LessonOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit s) throws Exception {
        // The int array pairs with the keys by position: "id" gets courseId and "GoOurCourse" gets
        // 7.
        activity.skip(new String[]{"id", "GoOurCourse"}, new int[]{activity.courseId, 7}, LessonListActivity.class, -100, true);
        MyApplication.getInstance().finishActivity();
        activity.dialogLoader.dismiss();
    }
}

/*
 * Opens the guide dialog on the lesson list activity for each emitted Unit; no data is reloaded
 * here, and the value itself is ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonListRefreshConsumer implements Consumer<Unit> {
    final LessonListActivity lessonListActivity;

    LessonListRefreshConsumer(LessonListActivity lessonListActivity) {
        this.lessonListActivity = lessonListActivity;
    }

    @Override
    public void accept(Unit itemClicked) throws Exception {
        this.lessonListActivity.showGuideDialog();
    }
}

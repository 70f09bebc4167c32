/*
 * Finishes the lesson list activity on each Unit emitted by the event stream it subscribes to; the
 * emitted value itself is ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonListFinishConsumer implements Consumer<Unit> {
    final LessonListActivity lessonListActivity;

    LessonListFinishConsumer(LessonListActivity lessonListActivity) {
        this.lessonListActivity = lessonListActivity;
    }

    @Override
    public void accept(Unit itemClicked) throws Exception {
        this.lessonListActivity.finish();
    }
}

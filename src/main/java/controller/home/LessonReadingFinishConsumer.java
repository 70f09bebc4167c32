/*
 * Closes LessonReadingTestDetailActivity each time the Unit stream it subscribes to emits; the
 * Unit value itself is ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonReadingFinishConsumer implements Consumer<Unit> {
    final LessonReadingTestDetailActivity activity;

    LessonReadingFinishConsumer(LessonReadingTestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit aVoid) throws Exception {
        activity.finish();
    }
}

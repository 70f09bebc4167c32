package controller.home;

import b.a.b.d_2;

import kotlin.h;

/**
 * Ignores its argument and closes the reading test detail screen.
 */
class LessonReadingFinishConsumer implements d_2<h> {
    final LessonReadingTestDetailActivity activity;

    LessonReadingFinishConsumer(LessonReadingTestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h aVoid) throws Exception {
        activity.finish();
    }
}

package controller.home;

import b.a.b.d_2;

import kotlin.h;

/**
 * Advances to the next stem for every value received. The value itself is ignored.
 */
class ReadingEvaluationFinishConsumer implements d_2<h> {

    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationFinishConsumer(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h value) throws Exception {
        this.activity.playNextStem();
    }
}

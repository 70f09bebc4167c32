/*
 * RxJava consumer that ignores the Unit it receives and tells the reading evaluation activity to
 * play the next stem.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ReadingEvaluationFinishConsumer implements Consumer<Unit> {

    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationFinishConsumer(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit value) throws Exception {
        this.activity.playNextStem();
    }
}

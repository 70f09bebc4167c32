/*
 * Shows the exit confirmation on the reading evaluation activity each time the consumer receives
 * an event.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ReadingEvaluationRetryConsumer implements Consumer<Unit> {

    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationRetryConsumer(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        activity.showExitConfirm();
    }
}

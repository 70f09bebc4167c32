package controller.home;

import b.a.b.d_2;

import kotlin.h;

class ReadingEvaluationRetryConsumer implements d_2<h> {

    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationRetryConsumer(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    /**
     * Each event only shows the exit confirmation; nothing else changes here.
     */
    @Override
    public void accept(h event) throws Exception {
        activity.showExitConfirm();
    }
}

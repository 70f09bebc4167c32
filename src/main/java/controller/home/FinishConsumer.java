/*
 * Each Unit event it receives from an RxJava stream closes the voice test detail activity by
 * calling finish.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class FinishConsumer implements Consumer<Unit> {
    final LessonVoiceTestDetailActivity activity;

    FinishConsumer(LessonVoiceTestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
}

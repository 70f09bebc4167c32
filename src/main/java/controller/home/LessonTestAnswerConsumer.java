package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonTestAnswerConsumer implements Consumer<Unit> {
    final LessonTestAnswerActivity activity;

    LessonTestAnswerConsumer(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit kotlin) throws Exception {
        // Every emission asks whether to quit the test; the Unit value carries nothing.
        activity.showQuitDialog();
    }
}

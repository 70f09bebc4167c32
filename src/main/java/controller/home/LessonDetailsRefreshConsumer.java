package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonDetailsRefreshConsumer implements Consumer<Unit> {
    final LessonDetailsActivity activity;

    LessonDetailsRefreshConsumer(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // Every emission reloads the lesson; the Unit value carries nothing.
        activity.refreshLesson();

    }

}

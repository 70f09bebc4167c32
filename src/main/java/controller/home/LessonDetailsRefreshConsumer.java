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
        // Every emission asks for the login password before the Chinese main-idea page opens.
        activity.showPasswordDialog();

    }

}

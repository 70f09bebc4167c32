/*
 * Shows the activity's loading dialog on each Unit the stream emits; the emitted value itself is
 * ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonDetailChineseRefreshConsumer implements Consumer<Unit> {
    final LessonDetailChineseActivity activity;

    LessonDetailChineseRefreshConsumer(LessonDetailChineseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit hVar) throws Exception {
        activity.showLoadingDialog();
    }
}

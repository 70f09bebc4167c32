/*
 * Restarts loading on each emission and hides the reload view.
 */
package controller.home;

import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonLoadingRetryConsumer implements Consumer<Unit> {
    final LessonLoadingActivity activity;

    LessonLoadingRetryConsumer(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit hVar) throws Exception {
        // Set before checkAndStartLoad runs, so that call already sees the download as started.
        this.activity.downloadStarted = true;
        this.activity.checkAndStartLoad();
        this.activity.lesson_test_reload.setVisibility(View.GONE);
    }
}

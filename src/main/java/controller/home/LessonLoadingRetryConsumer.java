package controller.home;

import android.view.View;

import b.a.b.d_2;

import kotlin.h;

class LessonLoadingRetryConsumer implements d_2<h> {
    final LessonLoadingActivity activity;

    LessonLoadingRetryConsumer(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h hVar) throws Exception {
        // Marks the download as started before reloading, then hides the retry control.
        this.activity.downloadStarted = true;
        this.activity.checkAndStartLoad();
        this.activity.lesson_test_reload.setVisibility(View.GONE);
    }
}

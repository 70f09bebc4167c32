package controller.home;

import b.a.b.d_2;

import kotlin.h;

class LessonDetailChineseRefreshConsumer implements d_2<h> {
    final LessonDetailChineseActivity activity;

    LessonDetailChineseRefreshConsumer(LessonDetailChineseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h hVar) throws Exception {
        // Each emitted event only shows the loading dialog; the value is ignored.
        activity.showLoadingDialog();
    }
}

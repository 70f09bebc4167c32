package controller.home;

import b.a.b.d_2;

import kotlin.h;

class LessonListRefreshConsumer implements d_2<h> {
    final LessonListActivity lessonListActivity;

    LessonListRefreshConsumer(LessonListActivity lessonListActivity) {
        this.lessonListActivity = lessonListActivity;
    }

    @Override
    public void accept(h itemClicked) throws Exception {
        // Every emission opens the guide dialog; the emitted value is not used.
        this.lessonListActivity.showGuideDialog();
    }
}

package controller.home;

import b.a.b.d_2;

import kotlin.h;

class LessonListFinishConsumer implements d_2<h> {
    final LessonListActivity lessonListActivity;

    LessonListFinishConsumer(LessonListActivity lessonListActivity) {
        this.lessonListActivity = lessonListActivity;
    }

    @Override
    public void accept(h itemClicked) throws Exception {
        // Any emission closes the lesson list; the emitted value is not used.
        this.lessonListActivity.finish();
    }
}

package controller.home;

import b.a.b.d_2;

import kotlin.h;

/**
 * Ignores its argument and closes the task list screen.
 */
class LessonTaskListFinishConsumer implements d_2<h> {
    final LessonTaskListActivity activity;

    LessonTaskListFinishConsumer(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h aVoid) throws Exception {
        activity.finish();
    }
}

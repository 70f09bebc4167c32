package controller.home;

import b.a.b.d_2;

import kotlin.h;

/**
 * Opens the next task. The lessonElement path ignores taps within one second of the last one.
 */
class TaskListRefreshConsumer implements d_2<h> {
    final LessonTaskListActivity activity;

    TaskListRefreshConsumer(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h aVoid) throws Exception {
        if (activity.lessonElement != null) {
            if (System.currentTimeMillis() - activity.lastActionTime < 1000) {
                return;
            }
            activity.lastActionTime = System.currentTimeMillis();
            activity.openNextTask();

        }
        // This check is independent of the branch above and of its one-second guard.
        if (activity.isSceneDetail) {
            activity.openNextTask();
        }
    }
}

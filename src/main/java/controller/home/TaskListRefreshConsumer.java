/*
 * Opens the next task in LessonTaskListActivity when the click stream emits.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class TaskListRefreshConsumer implements Consumer<Unit> {
    final LessonTaskListActivity activity;

    TaskListRefreshConsumer(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit aVoid) throws Exception {
        if (activity.lessonElement != null) {
            // While a lessonElement is set, clicks within 1000 ms of the last accepted one are
            // ignored; for example, a second tap after 400 ms does nothing.
            if (System.currentTimeMillis() - activity.lastClickTime < 1000) {
                return;
            }
            activity.lastClickTime = System.currentTimeMillis();
            activity.openNextTask();

        }
        if (activity.isSceneDetail) {
            activity.openNextTask();
        }
    }
}

/*
 * Closes LessonTaskListActivity each time the Unit stream it subscribes to emits; the emitted Unit
 * carries no data and is ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonTaskListFinishConsumer implements Consumer<Unit> {
    final LessonTaskListActivity activity;

    LessonTaskListFinishConsumer(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit aVoid) throws Exception {
        activity.finish();
    }
}

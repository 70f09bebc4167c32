package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class TestReportRefreshConsumer implements Consumer<Unit> {

    final LessonTestReportActivity activity;

    TestReportRefreshConsumer(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // Each event shows whatever lessonTitle the activity holds at that moment.
        activity.showLessonTitle(activity.lessonTitle);
    }
}

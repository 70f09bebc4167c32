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
        // Each event opens the punch-card mini program for the activity id held in lessonTitle.
        activity.launchMiniProgram(activity.lessonTitle);
    }
}

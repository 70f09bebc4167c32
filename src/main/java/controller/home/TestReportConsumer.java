/*
 * Opens the share dialog of the test report screen for every event the consumer receives.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

// 弹出分享弹窗
class TestReportConsumer implements Consumer<Unit> {

    final LessonTestReportActivity activity;

    TestReportConsumer(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        activity.showShareDialog();
    }
}

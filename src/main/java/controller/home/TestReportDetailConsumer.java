/*
 * On each event, opens the voice test detail screen from the test report. It passes a fixed
 * DetailType of 12 with the report's lesson record ID and element type.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class TestReportDetailConsumer implements Consumer<Unit> {
    final LessonTestReportActivity reportActivity;

    TestReportDetailConsumer(LessonTestReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        reportActivity.skip(new String[]{"DetailType", "lessonRecordID", "ElementType"}, new int[]{12, reportActivity.lessonRecordId, reportActivity.elementType}, LessonVoiceTestDetailActivity.class, -100, false);
    }
}

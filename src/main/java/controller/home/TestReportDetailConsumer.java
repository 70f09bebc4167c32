package controller.home;

import b.a.b.d_2;

import kotlin.h;

class TestReportDetailConsumer implements d_2<h> {
    final LessonTestReportActivity reportActivity;

    TestReportDetailConsumer(LessonTestReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void accept(h event) throws Exception {
        // Keys and values pair by index: DetailType=12, lessonRecordID and ElementType. -100 and
        // false pass through to skip.
        reportActivity.skip(new String[]{"DetailType", "lessonRecordID", "ElementType"}, new int[]{12, reportActivity.lessonRecordId, reportActivity.elementType}, LessonVoiceTestDetailActivity.class, -100, false);
    }
}

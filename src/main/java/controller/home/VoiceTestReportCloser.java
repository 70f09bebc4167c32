package controller.home;

import b.a.b.d_2;

import kotlin.Unit;

/**
 * Click handler that closes the voice test report screen.
 */
class VoiceTestReportCloser implements d_2<Unit> {
    final LessonVoiceTestReportActivity activity;

    VoiceTestReportCloser(LessonVoiceTestReportActivity lessonVoiceTestReportActivity) {
        this.activity = lessonVoiceTestReportActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}

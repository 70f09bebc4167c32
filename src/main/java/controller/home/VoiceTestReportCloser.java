/*
 * Finishes LessonVoiceTestReportActivity whenever its RxJava stream emits; the Unit argument is
 * ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class VoiceTestReportCloser implements Consumer<Unit> {
    final LessonVoiceTestReportActivity activity;

    VoiceTestReportCloser(LessonVoiceTestReportActivity lessonVoiceTestReportActivity) {
        this.activity = lessonVoiceTestReportActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}

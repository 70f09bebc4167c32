/*
 * On each emitted event, starts the certificate animation of LessonVoiceTestReportActivity. It
 * then sets the certificate button, title and content to View.GONE, so they no longer take layout
 * space.
 */
package controller.home;

import android.view.View;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

class VoiceReportCertificateHider implements Consumer<Unit> {
    final LessonVoiceTestReportActivity activity;

    VoiceReportCertificateHider(LessonVoiceTestReportActivity lessonVoiceTestReportActivity) {
        this.activity = lessonVoiceTestReportActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.playCertificateAnimation();
        this.activity.courseCertificateButton.setVisibility(View.GONE);
        this.activity.courseCertificateTitle.setVisibility(View.GONE);
        this.activity.courseCertificateContent.setVisibility(View.GONE);
    }
}

package controller.home;

import b.a.b.d_2;

import kotlin.Unit;

class VoiceReportCertificateHider implements d_2<Unit> {
    final LessonVoiceTestReportActivity activity;

    VoiceReportCertificateHider(LessonVoiceTestReportActivity lessonVoiceTestReportActivity) {
        this.activity = lessonVoiceTestReportActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The animation starts first, then the button, title and content are set to GONE (8).
        this.activity.playCertificateAnimation();
        this.activity.courseCertificateButton.setVisibility(8);
        this.activity.courseCertificateTitle.setVisibility(8);
        this.activity.courseCertificateContent.setVisibility(8);
    }
}

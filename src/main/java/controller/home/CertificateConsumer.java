package controller.home;

import android.view.View;

import b.a.b.d_2;

import kotlin.h;

class CertificateConsumer implements d_2<h> {
    final LessonTestReportActivity reportActivity;

    CertificateConsumer(LessonTestReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void accept(h event) throws Exception {
        // Starts the animation, then hides the button together with its title and content.
        reportActivity.playCertificateAnimation();
        reportActivity.courseCertificateButton.setVisibility(View.GONE);
        reportActivity.courseCertificateTitle.setVisibility(View.GONE);
        reportActivity.courseCertificateContent.setVisibility(View.GONE);
    }
}

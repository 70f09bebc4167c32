/*
 * On each Unit event from the report screen, plays the certificate animation and then hides the
 * certificate button, title and content.
 */
package controller.home;

import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class CertificateConsumer implements Consumer<Unit> {
    final LessonTestReportActivity reportActivity;

    CertificateConsumer(LessonTestReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        reportActivity.playCertificateAnimation();
        // Nothing here makes these views visible again, so a later event only replays the
        // animation.
        reportActivity.courseCertificateButton.setVisibility(View.GONE);
        reportActivity.courseCertificateTitle.setVisibility(View.GONE);
        reportActivity.courseCertificateContent.setVisibility(View.GONE);
    }
}

/*
 * Listens to the certificate fade on LessonVoiceTestReportActivity. Only onAnimationEnd acts: it
 * hides the certificate frame and box and re-enables the OK button.
 */
package controller.home;

import android.animation.Animator;
import android.view.View;

/**
 * When the certificate has faded out on the voice test report, its overlay is hidden and the OK
 * button works again.
 */
class CertificateAnimatorListener implements Animator.AnimatorListener {
    final LessonVoiceTestReportActivity activity;

    CertificateAnimatorListener(LessonVoiceTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.courseCertificateFrame.setVisibility(View.GONE);
        activity.courseCertificateBox.setVisibility(View.GONE);
        // Android calls onAnimationEnd after onAnimationCancel too, so the button is re-enabled
        // even if the fade is cancelled.
        activity.lessonVoiceTestOk.setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

/*
 * When the certificate animation finishes, hides the report activity's certificate frame and box
 * and re-enables its three report buttons; the start, cancel and repeat callbacks do nothing.
 */
package controller.home;

import android.animation.Animator;
import android.view.View;

//证书动画监听
class CertificateAnimationListener implements Animator.AnimatorListener {
    final LessonTestReportActivity activity;

    CertificateAnimationListener(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.courseCertificateFrame.setVisibility(View.GONE);
        activity.courseCertificateBox.setVisibility(View.GONE);

        // The buttons are enabled only here, after the certificate views are gone, so the report
        // actions become usable once the animation has ended.
        activity.lessonTestReportTrue.setEnabled(true);
        activity.lesson_report_share.setEnabled(true);
        activity.lessonReportPunch.setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}

/*
 * Global-layout listener that copies the measured width and height of the activity's
 * courseCertificateFrame into its screenWidth and screenHeight fields every time a layout pass
 * finishes.
 */
package controller.home;

import android.view.ViewTreeObserver;

class CertificateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final LessonVoiceTestReportActivity activity;
    
    CertificateLayoutListener(final LessonVoiceTestReportActivity activity) {
        this.activity = activity;
    }
    
    public void onGlobalLayout() {
        this.activity.screenWidth = this.activity.courseCertificateFrame.getMeasuredWidth();
        this.activity.screenHeight = this.activity.courseCertificateFrame.getMeasuredHeight();
    }
}

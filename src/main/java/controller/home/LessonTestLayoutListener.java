/*
 * After each layout pass of the view tree, copies the certificate frame's measured width and
 * height into the report screen's screenWidth and screenHeight.
 */
package controller.home;

import android.view.ViewTreeObserver;

class LessonTestLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LessonTestReportActivity activity;

    LessonTestLayoutListener(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Measured sizes are 0 before the first layout, so they are read here; each later pass
        // overwrites them.
        activity.screenWidth = this.activity.courseCertificateFrame.getMeasuredWidth();
        activity.screenHeight = this.activity.courseCertificateFrame.getMeasuredHeight();
    }
}

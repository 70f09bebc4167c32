/*
 * Restores the activity window's alpha to 1.0 whenever the popup is dismissed, whatever value was
 * set while the popup was open.
 */
package controller.home;

import android.widget.PopupWindow;

class CourseDetailsDismissListener implements PopupWindow.OnDismissListener {
    final CourseDetailsActivity courseActivity;

    CourseDetailsDismissListener(final CourseDetailsActivity courseActivity) {
        this.courseActivity = courseActivity;
    }

    @Override
    public void onDismiss() {
        this.courseActivity.setWindowAlpha(1.0f);
    }
}

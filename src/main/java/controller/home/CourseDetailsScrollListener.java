/*
 * Runs on each scroll of the course details page. It reads the window positions of the sticky tab
 * layout and the enroll button, then passes each vertical coordinate to the activity to toggle the
 * title and update the tabs.
 */
package controller.home;

import view.ObservableScrollView;

class CourseDetailsScrollListener implements ObservableScrollView.OnScrollListener {
    final CourseDetailsActivity activity;

    CourseDetailsScrollListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int l, int t) {
        // getLocationInWindow writes x into index 0 and y into index 1 of the activity's reused
        // arrays. Only index 1 is read below.
        activity.stickyTabLayout.getLocationInWindow(activity.leftLocation);
        activity.enrollButton.getLocationInWindow(activity.topLocation);
        activity.toggleTitleVisibility(activity.leftLocation[1]);
        activity.updateTabsOnScroll(activity.topLocation[1]);
    }
}

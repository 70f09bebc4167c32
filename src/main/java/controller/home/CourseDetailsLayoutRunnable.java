/*
 * Posted as a task that sets a margin of 150 on the tab items of both the sticky and the title tab
 * layouts, so the two stay in step.
 */
package controller.home;

class CourseDetailsLayoutRunnable implements Runnable {
    final CourseDetailsActivity activity;

    CourseDetailsLayoutRunnable(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTabItemMargins(activity.stickyTabLayout, 150);
        activity.setTabItemMargins(activity.titleTabLayout, 150);
    }
}

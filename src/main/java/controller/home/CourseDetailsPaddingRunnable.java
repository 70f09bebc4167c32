/*
 * Posted as a task that sets an indicator padding of 25 on each side for both the sticky and the
 * title tab layouts, so the two match.
 */
package controller.home;

class CourseDetailsPaddingRunnable implements Runnable {

    final CourseDetailsActivity activity;

    CourseDetailsPaddingRunnable(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTabIndicatorPadding(activity.stickyTabLayout, 25, 25);
        activity.setTabIndicatorPadding(activity.titleTabLayout, 25, 25);
    }
}

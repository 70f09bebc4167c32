/*
 * When a tab is selected, scrolls the course details scroll view to a stored offset. Position 0
 * goes to tabTopOffset and position 1 goes to stickyThreshold.
 */
package controller.home;

import com.google.android.material.tabs.TabLayout;

class CourseDetailsTabScrollListener implements TabLayout.OnTabSelectedListener {
    final CourseDetailsActivity activity;

    CourseDetailsTabScrollListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Other positions fall through without scrolling. Unselect and reselect do nothing, so
        // tapping the tab that is already selected does not scroll again.
        switch (tab.getPosition()) {
            case 0:
                activity.scrollView.scrollTo(0, activity.tabTopOffset);
                break;
            case 1:
                activity.scrollView.scrollTo(0, activity.stickyThreshold);
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

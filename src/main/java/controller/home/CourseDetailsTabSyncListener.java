package controller.home;

import com.google.android.material.tabs.TabLayout;

class CourseDetailsTabSyncListener implements TabLayout.OnTabSelectedListener {
    final CourseDetailsActivity activity;

    CourseDetailsTabSyncListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 scrolls to tabTopOffset and also selects the sticky layout's first tab. Tab 1
        // scrolls to stickyThreshold. Other positions are ignored.
        switch (tab.getPosition()) {
            case 0:
                activity.scrollView.scrollTo(0, activity.tabTopOffset);
                TabLayout.Tab first_tab = activity.stickyTabLayout.getTabAt(0);
                first_tab.select();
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

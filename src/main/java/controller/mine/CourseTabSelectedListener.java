package controller.mine;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the page matching the selected tab; unselect and reselect do nothing.
 */
class CourseTabSelectedListener implements TabLayout.c_2 {
    final MineCourseActivity courseActivity;

    CourseTabSelectedListener(MineCourseActivity activity) {
        this.courseActivity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.e_2 tab) {
        courseActivity.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void onTabUnselected(TabLayout.e_2 tab) {
    }

    @Override
    public void onTabReselected(TabLayout.e_2 tab) {
    }
}

/*
 * Keeps the course screen's ViewPager in step with its TabLayout by switching the pager to the
 * selected tab's position. Unselect and reselect events do nothing.
 */
package controller.mine;

import com.google.android.material.tabs.TabLayout;

class CourseTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MineCourseActivity courseActivity;

    CourseTabSelectedListener(MineCourseActivity activity) {
        this.courseActivity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        courseActivity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

/*
 * Forwards a click on a course list item to CourseListActivity, which loads the course record for
 * the clicked position.
 */
package controller.home;

import controller.adapters.CourseAdapter2;

class CourseListItemListener implements CourseAdapter2.OnItemClickListener {
    final CourseListActivity activity;

    CourseListItemListener(CourseListActivity courseListActivity) {
        this.activity = courseListActivity;
    }

    @Override // controller.adapters.CourseAdapter2.OnItemClickListener
    public void onItemClick(int i) {
        this.activity.loadCourseRecord(i);
    }
}

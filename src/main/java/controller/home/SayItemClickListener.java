/*
 * Forwards each item click from the course adapter to the say fragment, which refreshes its data
 * for the clicked position.
 */
package controller.home;

import controller.adapters.CourseAdapter2;

class SayItemClickListener implements CourseAdapter2.OnItemClickListener {
    final New_lily_sayFragment sayFragment;

    SayItemClickListener(final New_lily_sayFragment sayFragment) {
        this.sayFragment = sayFragment;
    }

    @Override
    public void onItemClick(int position) {
        this.sayFragment.refreshData(position);
    }
}

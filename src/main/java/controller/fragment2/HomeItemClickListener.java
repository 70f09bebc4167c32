package controller.fragment2;

import controller.adapters.ExcellentCourseAdapter;

/**
 * The adapter passes the tapped course's id; its course record decides which screen opens.
 */
class HomeItemClickListener implements ExcellentCourseAdapter.OnItemClickListener {
    final Home2Fragment fragment;

    HomeItemClickListener(Home2Fragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemClick(int courseId) {
        fragment.loadCourseRecord(courseId);
    }
}

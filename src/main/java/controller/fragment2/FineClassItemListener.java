package controller.fragment2;

import controller.adapters.HomeHFineClassAdapter;

/**
 * The adapter passes the tapped course's id; its course record decides which screen opens.
 */
class FineClassItemListener implements HomeHFineClassAdapter.OnItemClickListener {

    final Home2Fragment fragment;

    FineClassItemListener(Home2Fragment homeFragment2) {
        this.fragment = homeFragment2;
    }

    @Override
    public void onItemClick(int courseId) {
        fragment.loadCourseRecord(courseId);
    }
}

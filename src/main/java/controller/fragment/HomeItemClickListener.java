/*
 * Forwards item clicks from ExcellentCourseAdapter to HomeFragment.openCourseRecord, passing the
 * clicked category id unchanged.
 */
package controller.fragment;

import controller.adapters.ExcellentCourseAdapter;

class HomeItemClickListener implements ExcellentCourseAdapter.OnItemClickListener {

    final HomeFragment homeFragment;

    HomeItemClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(int categoryId) {
        homeFragment.openCourseRecord(categoryId);
    }
}

package controller.fragment2;

import controller.adapters.ExcellentCourseAdapter;

/**
 * Passes the adapter position straight to loadOrders, with no mapping or bounds check.
 */
class HomeItemClickListener implements ExcellentCourseAdapter.OnItemClickListener {
    final Home2Fragment fragment;

    HomeItemClickListener(Home2Fragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.loadOrders(position);
    }
}

package controller.fragment2;

import controller.adapters.HomeHFineClassAdapter;

/**
 * Passes the adapter position straight to loadOrders, with no mapping or bounds check.
 */
class FineClassItemListener implements HomeHFineClassAdapter.OnItemClickListener {

    final Home2Fragment fragment;

    FineClassItemListener(Home2Fragment homeFragment2) {
        this.fragment = homeFragment2;
    }

    @Override
    public void onItemClick(int position) {
        fragment.loadOrders(position);
    }
}

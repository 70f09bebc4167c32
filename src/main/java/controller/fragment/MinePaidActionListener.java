/*
 * Forwards a row action from OrderListAdapter to MinePaidFragment.showDeleteDialog, passing the
 * order id and the row position unchanged.
 */
package controller.fragment;

import controller.adapters.OrderListAdapter;

class MinePaidActionListener implements OrderListAdapter.OnActionListener {
    final MinePaidFragment fragment;

    MinePaidActionListener(MinePaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(int orderId, int position) {
        fragment.showDeleteDialog(orderId, position);
    }
}

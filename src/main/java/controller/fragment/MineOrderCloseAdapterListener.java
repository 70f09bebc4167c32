/*
 * Forwards each action from an OrderListAdapter row, with its event type and position, to
 * MineOrderCloseFragment.showDeleteDialog.
 */
package controller.fragment;

import controller.adapters.OrderListAdapter;

class MineOrderCloseAdapterListener implements OrderListAdapter.OnActionListener{
  final MineOrderCloseFragment fragment;

  MineOrderCloseAdapterListener(MineOrderCloseFragment fragment) {

    this.fragment = fragment;
  }

  @Override public void onAction(int eventType, int pos) {
    fragment.showDeleteDialog(eventType, pos);
  }
}

/*
 * Forwards an order item's action from the list adapter to the unpaid fragment's delete dialog,
 * passing the row position and action code unchanged.
 */
package controller.fragment;

import controller.adapters.OrderListAdapter;

/** 未支付订单项点击监听器 */
class MineUnPaidItemListener implements OrderListAdapter.OnActionListener {
  final MineUnPaidFragment fragment;

  MineUnPaidItemListener(MineUnPaidFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAction(int position, int action) {
    fragment.showDeleteDialog(position, action);
  }
}

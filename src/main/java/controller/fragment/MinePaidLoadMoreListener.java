/*
 * Paging for the paid orders list: each load-more asks for five more orders while the previous
 * response grew the list, and refresh reloads at the current size.
 */
package controller.fragment;

import android.widget.Toast;

import com.andview.refreshview.XRefreshView;

import model.Utils.ToastUtil;

/** 已支付订单加载更多监听器 */
class MinePaidLoadMoreListener implements XRefreshView.XRefreshViewListener {
  final MinePaidFragment fragment;

  MinePaidLoadMoreListener(MinePaidFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(boolean isSilence) {
    if (fragment.loading) {
      fragment.refreshView.setLoadComplete(true);
      return;
    }
    // For example, with page at 10 and 12 orders returned, page becomes 12, pageSize grows by 5
    // and orders reload; if the next reply is still 12, page equals selectedIndex and loading
    // ends.
    if (fragment.page != fragment.selectedIndex) { // 还有订单未加载
      fragment.page = fragment.selectedIndex;
      fragment.pageSize = fragment.pageSize + 5;
      fragment.loadOrders(fragment.pageSize);
    } else {
      fragment.loading = true;
      fragment.refreshView.stopLoadMore();
      fragment.listView.addFooterView(fragment.footerView);
      ToastUtil.show(fragment.getActivity(), "订单已全部加载", Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onRefresh() {
    fragment.loadOrders(fragment.pageSize);
  }

  @Override
  public void onHeaderMove(
      double fraction,
      int maxHeadProgress) {
  }

  @Override
  public void onRefresh(boolean isVisible) {
  }
}

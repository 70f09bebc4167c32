/*
 * Connects the MineLearnedFragment's XRefreshView to record loading: a pull-to-refresh calls
 * loadRecords, and the other listener events are ignored.
 */
package controller.fragment;

import com.andview.refreshview.XRefreshView;

class MineLearnedRefreshListener implements XRefreshView.XRefreshViewListener {
  final MineLearnedFragment fragment;

  MineLearnedRefreshListener(MineLearnedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadRecords();
  }

  @Override
  public void onLoadMore(boolean b) {
    // do nothing
  }

  @Override
  public void onHeaderMove(double v, int i) {
    // do nothing
  }

  /**
   * This boolean overload does not reload; only the no-argument onRefresh does.
   */
  @Override
  public void onRefresh(boolean b) {
    // do nothing
  }
}

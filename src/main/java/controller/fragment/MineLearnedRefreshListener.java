package controller.fragment;

import com.andview.refreshview.XRefreshView;

/**
 * Pull-to-refresh reloads the learned records. The other XRefreshView callbacks are left empty.
 */
class MineLearnedRefreshListener implements XRefreshView.b_2 {
  final MineLearnedFragment fragment;

  MineLearnedRefreshListener(MineLearnedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadRecords();
  }

  @Override
  public void b(boolean b) {
    // do nothing
  }

  @Override
  public void a(double v, int i) {
    // do nothing
  }

  @Override
  public void a(boolean b) {
    // do nothing
  }
}

/*
 * Pull-to-refresh listener for home: a pull reloads the user profile and the free videos from
 * index 0, while load-more, the visibility variant of onRefresh and header moves do nothing.
 */
package controller.fragment;

import com.andview.refreshview.XRefreshView;

/** 首页下拉刷新监听器 */
class HomeRefreshListener implements XRefreshView.XRefreshViewListener {
  final HomeFragment fragment;

  HomeRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadUserProfile();
    fragment.loadFreeVideos(0);
    fragment.homeRefresh.getScaleY();
  }

  @Override
  public void onLoadMore(boolean b) {}

  @Override
  public void onRefresh(boolean isVisible) {}

  @Override
  public void onHeaderMove(
      double fraction,
      int maxHeadProgress) {
  }
}

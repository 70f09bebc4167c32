/*
 * A pull-to-refresh starts reloading user info, the order count from page 0, the carousel, the ad
 * banner and the open-class configuration. The refresh indicator is finished later by
 * UserInfoCallback, on success or failure.
 */
package controller.fragment2;

import androidx.annotation.NonNull;

class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final Home2Fragment fragment;

    RefreshListener(Home2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadUser();
        fragment.loadOrderCount(0);
        fragment.loadCarousel();
        fragment.loadAdBanner();
        fragment.loadOpenClassConf();
        fragment.homeRefresh.getScaleY();
    }
}

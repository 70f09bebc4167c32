package controller.fragment2;

import androidx.annotation.NonNull;

class RefreshListener implements com.scwang.smart.refresh.layout.b.g_2 {
    final Home2Fragment fragment;

    RefreshListener(Home2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
        fragment.loadUser();
        fragment.loadOrderCount(0);
        fragment.loadCarousel();
        fragment.loadAdBanner();
        fragment.loadOpenClassConf();
        fragment.homeRefresh.getScaleY();
    }
}

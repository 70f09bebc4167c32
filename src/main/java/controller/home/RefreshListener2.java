/*
 * Pull-to-refresh listener for the video list in New_lily_sayFragment. A refresh posts
 * SayFragmentDelayRunnable after 500 ms. Load-more, while a load is in progress, marks loading
 * complete and adds the loading footer; otherwise it posts LoadAllRunnable after 1000 ms.
 */
package controller.home;

import android.os.Handler;

import com.andview.refreshview.XRefreshView;

class RefreshListener2 implements XRefreshView.XRefreshViewListener {

    final New_lily_sayFragment fragment;

    RefreshListener2(New_lily_sayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isSilence) {
    }

    @Override
    public void onHeaderMove(double v, int i2) {
    }

    @Override
    public void onLoadMore(boolean b) {
        if (fragment.isLoading) {
            fragment.refreshView.setLoadComplete(true);
            fragment.listView.addFooterView(fragment.loadingView);
        } else {
            new Handler().postDelayed(new LoadAllRunnable(this), 1000);
        }
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new SayFragmentDelayRunnable(this), 500);
    }
}

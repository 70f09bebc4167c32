/*
 * Handles pull-to-refresh for the mine fragment. It reloads the user, then uses the stored
 * username to pick which section to show and which data to load. Only the no-argument onRefresh
 * does any work; the other callbacks are empty.
 */
package controller.fragment;

import android.view.View;
import android.text.TextUtils;

import com.andview.refreshview.XRefreshView;

import model.Bean.User;

class MineRefreshListener implements XRefreshView.XRefreshViewListener {
    final MineFragment fragment;

    MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadUser();
        // An empty username, or one of at most 11 characters, shows the share section and loads
        // system settings. A longer one, for example 12 characters, shows the experience section
        // and loads the ad banner.
        if (TextUtils.isEmpty(User.getInstance().getUsername()) || User.getInstance().getUsername().length() <= 11) {
            this.fragment.experienceLayout.setVisibility(View.GONE);
            this.fragment.shareLayout.setVisibility(View.VISIBLE);
            this.fragment.loadSystemSetting();
        } else {
            this.fragment.experienceLayout.setVisibility(View.VISIBLE);
            this.fragment.shareLayout.setVisibility(View.GONE);
            this.fragment.loadAdBanner();
        }
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }

    @Override
    public void onRefresh(boolean b) {
    }

    @Override
    public void onLoadMore(boolean b) {
    }
}

// Stand-in for the old NetEase NIM UIKit (not served by any registry here): a pager tab page with
// hooks the tab adapter calls as its tab is shown, left, scrolled, clicked or double-tapped.
package com.netease.nim.uikit.common.fragment;

import androidx.fragment.app.Fragment;

public abstract class TabFragment extends Fragment {
    public interface State {
        boolean isCurrent(TabFragment fragment);
    }

    public void onCurrent() {
    }

    public void onLeave() {
    }

    public void onCurrentScrolled() {
    }

    public void onCurrentTabClicked() {
    }

    public void onCurrentTabDoubleTap() {
    }
}

// Stand-in for XRefreshView 3.6.x (com.andview.refreshview, not served by any registry here):
// a container whose refresh and load-more run on call, without drag gestures.
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

/** A custom load-more footer, told each state change of the load. */
public interface IFooterCallBack {
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    void onStateReady();

    void onStateRefreshing();

    void onReleaseToLoadMore();

    void onStateFinish(boolean hideFooter);

    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}

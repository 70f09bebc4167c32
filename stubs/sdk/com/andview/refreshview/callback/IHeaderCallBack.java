// Stand-in for XRefreshView 3.6.x (com.andview.refreshview, not served by any registry here):
// a container whose refresh and load-more run on call, without drag gestures.
package com.andview.refreshview.callback;

/** A custom refresh header, told each state change of the refresh. */
public interface IHeaderCallBack {
    void onStateNormal();

    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}

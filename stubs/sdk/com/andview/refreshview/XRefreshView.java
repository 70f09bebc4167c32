// Stand-in for XRefreshView 3.6.x (com.andview.refreshview, not served by any registry here):
// a container whose refresh and load-more run on call, without drag gestures.
package com.andview.refreshview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * A vertical container for one list. startRefresh() shows the custom header in its refreshing
 * state and, on the next main Looper turn, tells the listener; stopRefresh() shows the finished
 * state and hides the header after the pinned time. notifyLoadMore() asks the listener for more
 * unless loading is disabled, already running or complete.
 */
public class XRefreshView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private XRefreshViewListener listener;
    private View headerView;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean releaseToLoadMore = true;
    private boolean moveFootWhenDisablePullLoadMore = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private int pinnedTime;

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public XRefreshView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    /**
     * Only stored: nothing here watches the list scroll, so more loads only through
     * notifyLoadMore, while the real view also starts loading when the list reaches its end.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * Only stored, as is enableReleaseToLoadMore: no footer is shown or moved here, unlike the
     * real view's drag-up footer.
     */
    public void setMoveFootWhenDisablePullLoadMore(boolean move) {
        this.moveFootWhenDisablePullLoadMore = move;
    }

    public void enableReleaseToLoadMore(boolean enable) {
        this.releaseToLoadMore = enable;
    }

    /** Marks whether everything is loaded; a complete view asks for no more. */
    public void setLoadComplete(boolean hasComplete) {
        this.loadComplete = hasComplete;
        if (hasComplete) {
            loadingMore = false;
        }
    }

    /** Puts the header above the content, hidden until a refresh runs. */
    public void setCustomHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            if (header.getParent() == null) {
                addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            header.setVisibility(GONE);
        }
    }

    public void startRefresh() {
        if (!pullRefreshEnable || refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
            if (headerView instanceof IHeaderCallBack) {
                ((IHeaderCallBack) headerView).onStateRefreshing();
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && listener != null) {
                    listener.onRefresh();
                    listener.onRefresh(true);
                }
            }
        });
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView instanceof IHeaderCallBack) {
            ((IHeaderCallBack) headerView).onStateFinish(true);
            ((IHeaderCallBack) headerView).setRefreshTime(System.currentTimeMillis());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && headerView != null) {
                    if (headerView instanceof IHeaderCallBack) {
                        ((IHeaderCallBack) headerView).onStateNormal();
                    }
                    headerView.setVisibility(GONE);
                }
            }
        }, pinnedTime);
    }

    public void notifyLoadMore() {
        if (!pullLoadEnable || loadingMore || loadComplete || listener == null) {
            return;
        }
        loadingMore = true;
        listener.onLoadMore(false);
    }

    public void stopLoadMore() {
        loadingMore = false;
    }
}

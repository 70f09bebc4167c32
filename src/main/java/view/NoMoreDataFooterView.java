/*
 * Shows the load-more footer for XRefreshView. The controller calls the onState methods, and each
 * one picks which of the progress view, status text and retry text is visible and what they say.
 * show collapses or restores the content area by changing its height, and visible records the last
 * choice so that isShowing and repeated show calls agree. callWhenNotAutoLoadMore ties the footer
 * to the RecyclerView inside the refresh view and makes the retry text request another load.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.utils.Utils;
import com.obdera.lilyenglish.R;

public class NoMoreDataFooterView extends LinearLayout implements IFooterCallBack {
    private Context context;
    private View loadingView;
    private TextView noMoreText;
    private TextView retryText;
    private View contentLayout;
    /**
     * Starts true because the inflated content is first laid out at its wrapped height.
     */
    private boolean visible = true;

    public NoMoreDataFooterView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        ViewGroup view = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.xrefreshview_footer_nomoredata, this);
        // The inflated root is this footer, so this makes it span the parent's width and wrap its
        // content height.
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout = view.findViewById(R.id.xrefreshview_nomoredata_footer_content);
        loadingView = view.findViewById(R.id.xrefreshview_footer_nomoredata_progressbar);
        noMoreText = view.findViewById(R.id.xrefreshview_footer_nomoredata_text);
        retryText = view.findViewById(R.id.xrefreshview_footer_retry_text);
    }

    public NoMoreDataFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void show(boolean show) {
        // Returning early when nothing changes avoids a new layout pass on every repeated call.
        if (show == visible) {
            return;
        }
        visible = show;
        LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
        // Hiding by setting the height to 0 also shrinks the footer's measured height. The cast
        // needs contentLayout's params to be LinearLayout.LayoutParams.
        layoutParams.height = show ? LayoutParams.WRAP_CONTENT : 0;
        contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getFooterHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void callWhenNotAutoLoadMore(final XRefreshView view) {
        // Index 1 is taken as the content child of the refresh view; a child of any other type
        // skips the fullscreen step.
        View child = view.getChildAt(1);
        if (child != null && child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            // Whether Utils.isRecyclerViewFullscreen reports true or false decides both whether
            // the footer is expanded and whether release-to-load is enabled.
            show(Utils.isRecyclerViewFullscreen(recyclerView));
            view.enableReleaseToLoadMore(Utils.isRecyclerViewFullscreen(recyclerView));
        }

        retryText.setText(R.string.xrefreshview_text_footer_retry);
        // The listener is replaced on every call, so a click calls notifyLoadMore on the latest
        // refresh view passed in.
        retryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                view.notifyLoadMore();
            }
        });
    }

    @Override
    public void onStateReady() {
        noMoreText.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        retryText.setText(R.string.xrefreshview_text_footer_retry);
        retryText.setVisibility(VISIBLE);
    }

    @Override
    public void onStateFinish(boolean flag) {
        if (flag) {
            noMoreText.setText(R.string.xrefreshview_footer_hint_normal);
        } else {
            // The false branch sets literal text instead of a string resource.
            noMoreText.setText("没有更多数据");
        }
        noMoreText.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        retryText.setVisibility(GONE);
    }


    @Override
    public void onStateRefreshing() {
        noMoreText.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        retryText.setVisibility(GONE);

        // Forces the content back to full height after any earlier show(false), so the progress
        // view can be seen.
        show(true);

    }

    @Override
    public void onStateComplete() {
        noMoreText.setText(R.string.xrefreshview_footer_hint_nomoredata);
        noMoreText.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        retryText.setVisibility(GONE);
    }

    @Override
    public void onReleaseToLoadMore() {
        noMoreText.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        retryText.setText(R.string.xrefreshview_footer_hint_retry);
        retryText.setVisibility(VISIBLE);
    }

    @Override
    public boolean isShowing() {
        // Reports the flag kept by show, not the view's own visibility.
        return visible;
    }
}

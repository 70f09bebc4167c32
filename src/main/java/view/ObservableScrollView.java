package view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports vertical scroll changes to a single listener.
 */
public class ObservableScrollView extends NestedScrollView {

    public interface OnScrollListener {
        /**
         * Called when the scroll position of this view changes.
         *
         * @param scrollY   Current vertical scroll origin.
         * @param oldScrollY Previous vertical scroll origin.
         */
        void onScrolled(int scrollY, int oldScrollY);
    }

    /**
     * There is only one listener: setting it again replaces it, and null stops the reports.
     */
    private OnScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set a listener to be called when this view is scrolled.
     *
     * @param l the listener to use
     */
    public void setOnScrollChangedListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only vertical positions are passed on, and the horizontal ones are dropped.
            scrollListener.onScrolled(t, oldt);
        }
    }
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Never scroll automatically to bring a child rectangle on screen
        return 0;
    }
}

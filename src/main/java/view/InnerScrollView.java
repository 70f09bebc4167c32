package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells optional listeners when it reaches or leaves the bottom, and when it
 * over-scrolls.
 */
public class InnerScrollView extends ScrollView {

    /**
     * Interface definition for a callback to be invoked when ScrollView is
     * scrolled to bottom.
     */
    public interface OnBottomScrollListener {
        /**
         * Called when scroll to bottom.
         */
        void onScrolledToBottom();
        /**
         * Called when scroll away from bottom.
         */
        void onScrolledAway();
    }

    private OnBottomScrollListener scrollToBottomListener;
    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the listener will be called when ScrollView is scrolled to bottom.
     *
     * @param listener the OnBottomScrollListener to use
     */
    public void setScrollToBottomListener(OnBottomScrollListener listener) {
        scrollToBottomListener = listener;
    }

    /**
     * Notifies the listener (if there is one) when the ScrollView is scrolled
     * to the bottom or away from it.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // At the bottom when the scroll offset plus the view height reaches the first child's
        // height. Example: child 1000 px, view 400 px, t = 600 counts as bottom. A child must
        // exist. A callback fires on every scroll change, not only when crossing.
        if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            if (scrollToBottomListener != null) {
                scrollToBottomListener.onScrolledToBottom();
            }
        } else {
            if (scrollToBottomListener != null) {
                scrollToBottomListener.onScrolledAway();
            }
        }
    }


    /**
     * Interface definition for a callback to be invoked when ScrollView is
     * over scrolled
     */
    public interface OnOverScrollListener {
        /**
         * Called when ScrollView is over scrolled
         */
        void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    private OnOverScrollListener overScrollListener;

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        overScrollListener = listener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // The listener gets the same values after the default handling.
        if (overScrollListener != null) {
            overScrollListener.onOverScroll(scrollX, scrollY, clampedX, clampedY);
        }
    }
}

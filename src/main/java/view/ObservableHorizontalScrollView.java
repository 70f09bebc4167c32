/*
 * A horizontal scroll view that reports its position to two optional listeners from
 * onOverScrolled, which the scroll view calls during drags and flings. It also returns a zero
 * delta for child rectangles, so a focus change never scrolls it by itself.
 */
package view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface OnOverScrollListener {
        /**
         * Called when ScrollView is over scrolled
         */
        void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public interface OnScrollChangedListener {
        /**
         * Called when ScrollView is over scrolled
         */
        void onScrolled(int scrollX);
    }

    private OnOverScrollListener overScrollListener;
    private OnScrollChangedListener scrollChangedListener;

    private int scrollOffset = 0;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }


    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning zero means that a child asking to be brought on screen, for example when it
        // gains focus, leaves the scroll position unchanged.
        return 0;
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        overScrollListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Stored as a magnitude, so an offset of -30 is reported as 30.
        scrollOffset = Math.abs(scrollX);
        // On each call, the scroll listener runs before the over-scroll listener, and either
        // listener may be null.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrolled(scrollOffset);
        }

        if (overScrollListener != null) {
            overScrollListener.onOverScroll(scrollX, scrollY, clampedX, clampedY);
        }
    }
}

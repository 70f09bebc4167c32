/*
 * A horizontal scroll view that passes each onOverScrolled call, with its clamp flags, to one
 * optional listener after the base class has handled it.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObserverHorizontalScrollView extends HorizontalScrollView {

     public interface OnOverScrollListener{
        /**
         * Called when ScrollView is over scrolled
         */
       void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    /**
     * The field is public, so callers can assign it directly as well as through the setter; when
     * it is null, nothing is forwarded.
     */
    public OnOverScrollListener overScrollListener;

    public void setOnOverScrollListener(OnOverScrollListener listener){
        overScrollListener = listener;
    }

    public ObserverHorizontalScrollView(Context context) {
        super(context);
    }

    public  ObserverHorizontalScrollView(Context context, AttributeSet set){
        super(context, set);
    }
    public ObserverHorizontalScrollView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // The base call runs first, so the listener sees the position the scroll view has just
        // applied.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if(overScrollListener != null){
            overScrollListener.onOverScroll(scrollX, scrollY, clampedX, clampedY);
        }
    }
}

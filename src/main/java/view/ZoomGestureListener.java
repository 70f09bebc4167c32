/*
 * Turns double taps on a ZoomImageView into an animated zoom toggle, and single taps into that
 * view's click callback.
 */
package view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView zoomView;
    ZoomGestureListener(ZoomImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // 正在执行动画则消费掉此次双击事件
        if (zoomView.isAutoScaling) {
            return true;
        }

        // Set before posting, so further double taps are consumed until the flag is cleared again.
        zoomView.isAutoScaling = true;

        float x = event.getX();
        float y = event.getY();

        // Below midScale, the view zooms to midScale at the tap point; otherwise it goes back to
        // initScale. For example, a scale of 1.5 with a midScale of 2 zooms in.
        if (zoomView.getScale() < zoomView.midScale) {
            zoomView.postDelayed(zoomView.new AutoScaleRunnable(zoomView.midScale, x, y), 16);
        } else {
            zoomView.postDelayed(zoomView.new AutoScaleRunnable(zoomView.initScale, x, y), 16);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (zoomView.onClickListener != null) {
            zoomView.onClickListener.onClick(zoomView);
            return true;
        }
        // Returning false when no click listener is set leaves the tap unconsumed.
        return false;
    }
}

/*
 * All image placement lives in one Matrix, applied with setImageMatrix under the MATRIX scale
 * type. onGlobalLayout fits a drawable once, and derives the zoom limits from the fit. Touch
 * events go first to the GestureDetector and its ZoomGestureListener. Otherwise the
 * ScaleGestureDetector drives onScale, and single-axis drags move the matrix. After every change,
 * checkBorderAndCenter pulls the image back against the view edges. AutoScaleRunnable animates
 * zoom steps by reposting itself every 16 ms.
 */
package view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that opens fitted to the view and can be zoomed by pinching (up to maxScale),
 * zoomed in and back out by a double tap (ZoomGestureListener), and dragged when larger than the
 * view. A single tap goes to the click listener.
 */
public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener,
        ScaleGestureDetector.OnScaleGestureListener {

    /**
     * These three limits are recomputed at each fit as 1×, 2× and 4× the fitted scale.
     */
    float initScale = 1.0f;
    float midScale = 2.0f;
    float maxScale = 4.0f;
    /**
     * AutoScaleRunnable clears this only when it reaches its target.
     */
    boolean isAutoScaling;
    /**
     * Kept here rather than passed to View, so View's own click handling never fires.
     */
    OnClickListener onClickListener;

    private boolean fitted;
    private final Matrix scaleMatrix = new Matrix();
    /**
     * A scratch buffer reused by every getScale call.
     */
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float lastX;
    private float lastY;
    /**
     * When the finger count changes, the drag anchor resets, so adding or lifting a finger does
     * not jump the image.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect under the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable must be fitted again.
        fitted = false;
        // If the view is already laid out, no layout pass may follow, so the fit runs now.
        if (getWidth() > 0) {
            onGlobalLayout();
        }
    }

    public float getScale() {
        scaleMatrix.getValues(matrixValues);
        // Reading only the X scale is enough because every postScale here scales X and Y alike.
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Fits the image into the view, centred, once both are known.
     */
    @Override
    public void onGlobalLayout() {
        Drawable d = getDrawable();
        if (fitted || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        fitted = true;
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // Picks the smaller ratio so the whole image fits. Example: a 1080×1920 view with a
        // 540×540 image gives min(2, 3.56) = 2, so midScale is 4 and maxScale is 8.
        initScale = Math.min(getWidth() * 1.0f / dw, getHeight() * 1.0f / dh);
        midScale = initScale * 2;
        maxScale = initScale * 4;
        scaleMatrix.reset();
        // The image is first centred at its own size, then scaled about the view centre, so it
        // stays centred. Example: translating by (270, 690) and scaling ×2 about x = 540 maps
        // 270..810 to 0..1080.
        scaleMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        scaleMatrix.postScale(initScale, initScale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(scaleMatrix);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getScale();
        float factor = detector.getScaleFactor();
        // Zoom only moves toward the allowed range. The factor is clamped so the result stays
        // within initScale..maxScale. Example: at 7.5 with max 8, a factor of 1.2 becomes 8/7.5 =
        // 1.067.
        if ((scale < maxScale && factor > 1.0f) || (scale > initScale && factor < 1.0f)) {
            factor = Math.max(initScale / scale, Math.min(maxScale / scale, factor));
            scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            checkBorderAndCenter();
            setImageMatrix(scaleMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the gesture listener reports the event handled, pinch and drag never see it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        // The drag follows the centre of all fingers.
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // The anchor resets to the new finger centre, so the change in finger count does not count
        // as movement.
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
        }
        lastPointerCount = pointerCount;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                RectF rect = getMatrixRectF();
                // A drag only moves an image larger than the view on some axis. The parent is then
                // stopped from intercepting the move.
                if (getDrawable() != null && (rect.width() > getWidth() || rect.height() > getHeight())) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // An axis on which the image fits the view stays fixed.
                    float dx = rect.width() > getWidth() ? x - lastX : 0;
                    float dy = rect.height() > getHeight() ? y - lastY : 0;
                    scaleMatrix.postTranslate(dx, dy);
                    checkBorderAndCenter();
                    setImageMatrix(scaleMatrix);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting the count makes the next touch start from a fresh anchor.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * With no drawable, returns an empty rectangle at the origin.
     */
    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            scaleMatrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Keeps the image edges on the view edges when it is larger, and centres it when smaller.
     */
    private void checkBorderAndCenter() {
        RectF rect = getMatrixRectF();
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        // A larger image has any gap at an edge closed. A smaller one is centred. Example: width
        // 1080 and an image spanning 100..640 gives dx = 540 − 640 + 270 = 170, so it ends at
        // 270..810.
        if (rect.width() >= width) {
            if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
        } else {
            dx = width / 2f - rect.right + rect.width() / 2f;
        }
        if (rect.height() >= height) {
            if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
        } else {
            dy = height / 2f - rect.bottom + rect.height() / 2f;
        }
        scaleMatrix.postTranslate(dx, dy);
    }

    /**
     * Steps the zoom towards targetScale around (x, y), one small step per frame.
     */
    class AutoScaleRunnable implements Runnable {
        private static final float BIGGER = 1.07f;
        private static final float SMALLER = 0.93f;
        private final float targetScale;
        private final float x;
        private final float y;
        private final float step;

        AutoScaleRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            // The direction is fixed once, from the scale at creation.
            this.step = getScale() < targetScale ? BIGGER : SMALLER;
        }

        @Override
        public void run() {
            scaleMatrix.postScale(step, step, x, y);
            checkBorderAndCenter();
            setImageMatrix(scaleMatrix);
            float current = getScale();
            // Steps repeat until the target is passed, then one exact ratio removes the overshoot.
            // Example: 2 → 4 takes 11 steps of 1.07 to reach 4.21, then scales by 4/4.21 ≈ 0.95.
            if ((step > 1f && current < targetScale) || (step < 1f && current > targetScale)) {
                postDelayed(this, 16);
            } else {
                float last = targetScale / current;
                scaleMatrix.postScale(last, last, x, y);
                checkBorderAndCenter();
                setImageMatrix(scaleMatrix);
                isAutoScaling = false;
            }
        }
    }
}

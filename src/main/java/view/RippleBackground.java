/*
 * Draws three filled, fading rings centred on the layout while one looping ValueAnimator runs. The
 * animator writes a phase from 0 to 1 into a field and invalidates; onDraw turns that phase into
 * ring radii and alphas. Its presence is the on/off switch: once stopAnimation nulls it, onDraw
 * draws no rings. The shrinking flag only reverses how phase maps to size.
 */
package view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A layout that draws rings pulsing behind its children: outward (startRippleAnimation, "tap
 * here") or inward (startShrink, "answer now").
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    /**
     * One ring cycle lasts three seconds and repeats without end.
     */
    private static final long DURATION = 3000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;
    private boolean shrinking;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts skip onDraw by default; without this call no rings would appear.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFB84D"));
    }

    public void startRippleAnimation() {
        start(false);
    }

    public void stopRippleAnimation() {
        stopAnimation();
    }

    /**
     * Rings that close in on the centre.
     */
    public void startShrink() {
        start(true);
    }

    /**
     * Stops either animation and clears the rings.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Redrawing with the animator gone clears the rings.
        invalidate();
    }

    private void start(boolean shrink) {
        // Asking for the running direction again does nothing; switching direction replaces the
        // animator.
        if (animator != null && shrinking == shrink) {
            return;
        }
        stopAnimation();
        shrinking = shrink;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops invalidate calls on a view that is no longer shown.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ring is a third of a cycle behind the one before it.
            float t = (phase + (float) i / RIPPLE_COUNT) % 1f;
            // Shrinking runs progress from 1 to 0, so rings start large and faint and grow smaller
            // and stronger. Example of expanding ring i=1 at phase 0.5: t = 0.833, alpha =
            // (int)(160 × 0.167) = 26, radius = 0.883 × maxRadius.
            float progress = shrinking ? 1f - t : t;
            paint.setAlpha((int) (160 * (1f - progress)));
            // Radius runs from 30% of the shorter half-side up to the full half-side.
            canvas.drawCircle(cx, cy, maxRadius * (0.3f + 0.7f * progress), paint);
        }
    }
}

/*
 * Draws a wheel picker whose whole state is one scroll offset in pixels. Dragging changes the
 * offset directly, within half a row past either end. Lifting, flinging or tapping calls settleTo,
 * which animates the offset to a whole row. Only when that animation ends are the selected index
 * and the listener updated. setItems and setCurrentPosition cancel any roll and jump to the row
 * silently. onDraw derives the centre row and each row's fade from the offset.
 */
package view.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: a vertical list of texts that is dragged or flung and always comes to rest
 * with one item in the centre band, the selected item. The listener hears the index of that item
 * each time the wheel comes to rest after the user moved it. An optional label (e.g. "年") is
 * drawn after the selected text.
 */
public class LoopView extends View {
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;

    /**
     * Always a private copy, never null.
     */
    private List<String> items = new ArrayList<>();
    private String label = "";
    /**
     * Always odd and at least 1, so one row sits exactly in the centre.
     */
    private int visibleCount = 7;
    /**
     * Holds its old value while the user drags, and changes only when a settle completes or a
     * position is set directly.
     */
    private int selectedItem;
    private float itemHeight;
    /** Scroll position in px; at rest it is selectedItem * itemHeight. */
    private float scrollPos;
    private ValueAnimator settleAnimator;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(Color.parseColor("#313131"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        linePaint.setStrokeWidth(1f);
        setTextSize(16f);
        gestureDetector = new GestureDetector(context, new WheelGestureListener());
    }

    public void setItems(List<String> items) {
        // Copying means later changes to the caller's list do not reach the wheel. The old index
        // is kept, clamped to the new size.
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        setCurrentPosition(selectedItem);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px * 0.85f);
        // A row is twice the text height. Example: 16 sp at density 2 gives 32 px text, 27.2 px
        // outer text and 64 px rows.
        itemHeight = px * 2f;
        // Re-derived so the rest position matches the new row height.
        scrollPos = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * The item selected before the user touches the wheel.
     */
    public void setInitPosition(int initPosition) {
        setCurrentPosition(initPosition);
    }

    /**
     * How many rows are visible; the view is that many rows high (made odd, so one is central).
     */
    public void setItemsVisibleCount(int visibleNumber) {
        // Even counts round up and non-positive counts become 1. Examples: 4 → 5, 0 → 1, −2 → 1.
        visibleCount = Math.max(1, visibleNumber % 2 == 0 ? visibleNumber + 1 : visibleNumber);
        requestLayout();
    }

    /**
     * Lays the wheel out again after its settings changed.
     */
    public void refresh() {
        scrollPos = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the wheel to this item (kept within the items) without telling the listener.
     */
    public void setCurrentPosition(int position) {
        // Cancelling keeps a running roll from overwriting this jump or calling the listener.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        selectedItem = clamp(position);
        scrollPos = selectedItem * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public String getCurrentItemValue() {
        return items.isEmpty() ? "" : items.get(selectedItem);
    }

    private int clamp(int index) {
        // An empty list yields 0, which getCurrentItemValue guards against.
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, centerPaint.measureText(item + label));
        }
        // One row height is added as side room. Example: a widest text of 100 px with 64 px rows
        // and no padding gives a width of 164.
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) itemHeight;
        // Example: 7 rows of 64 px give a height of 448 px plus padding.
        int height = (int) (itemHeight * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The two lines bound the centre band, half a row above and below the middle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (items.isEmpty() || itemHeight <= 0) {
            return;
        }
        // The centre row is the one nearest the offset. Example: 150 / 64 = 2.34, so row 2.
        int center = Math.round(scrollPos / itemHeight);
        // One extra row on each side, so rows half inside the edges are still drawn.
        int half = visibleCount / 2 + 1;
        for (int i = Math.max(0, center - half); i <= Math.min(items.size() - 1, center + half); i++) {
            float rowCenter = centerY + i * itemHeight - scrollPos;
            // Distance is measured in units of (visibleCount/2 + 0.5) rows. Example: with 7 rows
            // the unit is 4 rows, so a row 2 away scores 0.5 and gets alpha 255 × 0.65 = 165.
            float distance = Math.abs(rowCenter - centerY) / (itemHeight * (visibleCount / 2f + 0.5f));
            if (distance >= 1f) {
                continue;
            }
            Paint paint = i == center ? centerPaint : outerPaint;
            paint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on the row.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            String text = i == center ? items.get(i) + label : items.get(i);
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release settles to the nearest row unless a fling or tap already started a roll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (settleAnimator == null || !settleAnimator.isStarted())) {
            settleTo(Math.round(scrollPos / itemHeight));
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * Rolls the wheel to this item, then selects it and tells the listener.
     */
    private void settleTo(int index) {
        // A target beyond the list rolls to the first or last item instead.
        final int target = clamp(index);
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = ValueAnimator.ofFloat(scrollPos, target * itemHeight);
        // Duration is 150 ms plus 60 ms per row, capped at 600 ms. Example: 3 rows take 330 ms; 10
        // rows would take 750 ms, so 600 ms.
        settleAnimator.setDuration(Math.min(600L, 150L + (long) (Math.abs(target * itemHeight - scrollPos) / Math.max(1f, itemHeight) * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollPos = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also calls onAnimationEnd, so this flag keeps a cancelled roll from
                // selecting or notifying.
                if (cancelled) {
                    return;
                }
                selectedItem = target;
                scrollPos = target * itemHeight;
                invalidate();
                // An empty wheel never notifies.
                if (listener != null && !items.isEmpty()) {
                    listener.onItemSelected(selectedItem);
                }
            }
        });
        settleAnimator.start();
    }

    private class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Touching stops a roll where it is.
            if (settleAnimator != null) {
                settleAnimator.cancel();
            }
            // Keeps scrolling parents from taking the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Half a row of overshoot is allowed; settling rounds back within the list. Example:
            // −32 rounds to 0.
            float min = -itemHeight / 2;
            float max = (items.size() - 1) * itemHeight + itemHeight / 2;
            // Moving the finger up gives a positive distanceY, which advances to later items.
            scrollPos = Math.max(min, Math.min(max, scrollPos + distanceY));
            invalidate();
            return true;
        }

        /**
         * Example: an upward fling at −2000 px/s adds 500 px, about 7.8 rows of 64 px, then the
         * target is clamped to the list.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The wheel runs on for about a quarter of a second's worth of the fling speed.
            settleTo(Math.round((scrollPos - velocityY * 0.25f) / itemHeight));
            return true;
        }

        /**
         * Example: with a 448 px view and 64 px rows, a tap at y 352 lands (352 − 224)/64 = 2 rows
         * below the centre.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap on a row above or below the centre rolls that row into the centre.
            int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
            settleTo(Math.round(scrollPos / itemHeight) + rows);
            return true;
        }
    }
}

// Stand-in for the ScaleRatingBar library (com.willy.ratingbar, not served by any registry here):
// a row of stars filled up to the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Draws five stars; the rating (0 to 5, in steps of 0.5) sets how many are filled. */
public class ScaleRatingBar extends View {
    private static final int NUM_STARS = 5;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes are ignored, so star count, rating and step stay fixed; the library reads
     * them from attrs.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fill.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        empty.setColor(Color.LTGRAY);
    }

    /**
     * Nothing here handles touch, unlike the library, where tapping or dragging across the stars
     * changes the rating.
     */
    public void setRating(float rating) {
        float clamped = Math.max(0f, Math.min(NUM_STARS, rating));
        this.rating = Math.round(clamped * 2f) / 2f;
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() / (float) NUM_STARS, getHeight());
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < NUM_STARS; i++) {
            buildStar(i * size + size / 2f, getHeight() / 2f, size / 2f);
            canvas.drawPath(star, empty);
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0f) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * part, getHeight());
                canvas.drawPath(star, fill);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}

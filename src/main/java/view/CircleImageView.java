/*
 * Draws the image drawable as a circle inside a circular stroke border, falling back to normal
 * ImageView drawing for other drawables. Border colour and width come from XML attributes,
 * defaulting to white and 3 dp. onDraw converts the drawable to a bitmap through toBitmap and
 * turns it into a clamped shader. The shader is scaled so the bitmap fills the square left inside
 * the border.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obdera.lilyenglish.R;

public class CircleImageView extends AppCompatImageView {

    /**
     * The last bitmap drawn; the shader is rebuilt only when the drawable yields a different
     * bitmap.
     */
    private Bitmap mSourceBitmap;
    private BitmapShader mShader;
    private Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix mShaderMatrix = new Matrix();
    private float mBorderWidth = dpToPx(3);
    private int mBorderColor = Color.WHITE;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView_paint);
        mBorderColor = a.getColor(R.styleable.CircleImageView_paint_circle_border_color, Color.WHITE);
        // The default is rounded to whole pixels by dpToPx, while an XML dimension can keep a
        // fraction.
        mBorderWidth = a.getDimension(R.styleable.CircleImageView_paint_circle_border_width, dpToPx(3));
        a.recycle();

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap != null) {
            // Uses the shorter side, so a non-square view draws its circle in the top-left square.
            float viewWidth = Math.min(getWidth(), getHeight());
            if (mShader == null || !bitmap.equals(mSourceBitmap)) {
                mSourceBitmap = bitmap;
                mShader = new BitmapShader(mSourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            if (mShader != null) {
                // Stretches the bitmap to the inner square without keeping its aspect ratio: a
                // 100-wide view with a 3 px border has a 94 px inner square, so a 200x100 bitmap
                // scales by 0.47 and 0.94.
                mShaderMatrix.setScale((viewWidth - mBorderWidth * 2) / bitmap.getWidth(), (viewWidth - mBorderWidth * 2) / bitmap.getHeight());
                mShader.setLocalMatrix(mShaderMatrix);
            }
            mFillPaint.setShader(mShader);
            // Strokes are centred on the path, so a radius of 50 - 1.5 = 48.5 in a 100 px view
            // puts the outer edge at the view edge and the inner edge at 47.
            canvas.drawCircle(viewWidth / 2, viewWidth / 2, viewWidth / 2 - mBorderWidth / 2, mBorderPaint);
            canvas.translate(mBorderWidth, mBorderWidth);
            // After the shift by 3, centre 47 means 50 in view space, and radius 47 meets the
            // stroke's inner edge.
            canvas.drawCircle(viewWidth / 2 - mBorderWidth, viewWidth / 2 - mBorderWidth, viewWidth / 2 - mBorderWidth, mFillPaint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Only bitmap and plain colour drawables are handled; any other type returns null and the view
     * draws as a normal ImageView.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        if (drawable instanceof ColorDrawable) {
            // The size comes from the drawable's bounds, not its intrinsic size, which a
            // ColorDrawable does not have.
            int intrinsicWidth = drawable.getBounds().right - drawable.getBounds().left;
            int intrinsicHeight = drawable.getBounds().bottom - drawable.getBounds().top;
            int color = ((ColorDrawable) drawable).getColor();
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            return bitmap;
        }

        return null;
    }


    private int dpToPx(int dp) {
        // Adds 0.5 before truncating to round: at density 2.75, 3 dp gives 8.25 + 0.5 = 8.75, so 8
        // px.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5F);
    }

}

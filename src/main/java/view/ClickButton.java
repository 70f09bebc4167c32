/*
 * A Button that gives a bitmap background an automatic pressed look. After each constructor and
 * each setBackgroundResource, an exact BitmapDrawable background is replaced by a
 * StateListDrawable. That drawable shows a darkened copy when the button is pressed and enabled,
 * or when it is activated, and the original bitmap otherwise.
 */
package view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class ClickButton extends Button {


    private Context context;

    public ClickButton(Context context) {
        super(context);
        this.context = context;
        applyStateBackground();
    }

    public ClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyStateBackground();
    }

    public ClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyStateBackground();
    }
    private void applyStateBackground() {
        // Without a background nothing is done; only an exact BitmapDrawable, not a subclass, is
        // wrapped in a pressed state.
        if (getBackground() != null && getBackground().getClass().equals(BitmapDrawable.class)) {//BitmapDrawable类表示位图drawable（表示可能由多个这种类型的文件）
            setBackgroundDrawable(createStateDrawable());//Drawable类表示可绘制，表示可以被绘制在屏幕上的对象的一般抽象概念
        }
    }
    /**
     * 封装了用于创建不同图像数据的绑定的drawable容器类。
     */
    private StateListDrawable createStateDrawable() {
        // Must run before the background is replaced, because getBackground still returns the
        // original bitmap here.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normal = getBackground();
        Drawable pressed = createDarkenedDrawable(((BitmapDrawable) getBackground()).getBitmap());

        // StateListDrawable picks the first entry whose states match, so the empty catch-all entry
        // has to be added last.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed , android.R.attr.state_enabled} , pressed);
        stateListDrawable.addState(new int[] { android.R.attr.state_activated} , pressed);
        stateListDrawable.addState(new int[] { } , normal);

        return stateListDrawable;
    }

    @Override
    public void setBackgroundResource(int resid) {//根据图片id设置按钮背景
        super.setBackgroundResource(resid);
        applyStateBackground();
    }
    /**
     * 创建一个变暗的位图也就是一个drawable
     */
    private Drawable createDarkenedDrawable(Bitmap bitmap) {
        Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix cm = new ColorMatrix();
        // Subtracts 67 from red, green and blue and leaves alpha unchanged; a pixel (200, 100, 50)
        // becomes (133, 33, 0), as results below 0 clamp to 0.
        cm.set(new float[] { 1, 0, 0, 0, -67, 0, 1, 0, 0, -67,
                0, 0, 1, 0, -67, 0, 0, 0, 1, 0 });
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        (new Canvas(bm)).drawBitmap(bitmap, 0F, 0F, paint);
        // The darkened copy is a new bitmap, so the source bitmap is not changed.
        return new BitmapDrawable(bm);
    }

}

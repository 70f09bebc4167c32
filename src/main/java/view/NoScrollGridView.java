/*
 * A GridView that measures itself to its full content height. Its two-argument constructor reads a
 * divider height and colour from XML attributes into a Paint.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.obdera.lilyenglish.R;

/**
 * 内容完全显示的GridView
 */
public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    private Paint dividerPaint;
    private int dividerColor = android.R.color.background_dark;
    /**
     * The one-argument constructor leaves these defaults in place and never creates dividerPaint.
     */
    private int dividerHeight = 0;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        getNumColumns();
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoScrollGridView);
        //分隔线高度
        dividerHeight = a.getDimensionPixelSize(R.styleable.NoScrollGridView_android_dividerHeight, 2);
        //分隔线颜色
        dividerColor = a.getResourceId(R.styleable.NoScrollGridView_android_divider, R.color.color16);

        //释放资源
        a.recycle();

        //绘制分隔线
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, dividerColor));
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can carry, because the mode
        // uses its top two bits. AT_MOST with that size makes the grid as tall as all of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        // Invalidating schedules a redraw of the grid after the value changes.
        invalidate();
    }

    public void setDividerHeight(int height) {
        this.dividerHeight = height;
        invalidate();
    }
}

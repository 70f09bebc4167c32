/*
 * A square view that strokes a circular arc showing progress from 0 to 100, starting at 12
 * o'clock. Radius, colour and stroke width come from XML attributes. The drawn value changes only
 * through setCurrent, which redraws. startAnimation runs an endlessly repeating linear
 * ValueAnimator from 0 to the given angle. ProgressAnimatorListener receives each update for this
 * view.
 */
package view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.obdera.lilyenglish.R;

public class CustomCircleProgressBar extends View {

    private ValueAnimator animator;
    private float radius;
    private int progressColor = Color.RED;
    private float strokeWidth;
    private Paint paint;
    private RectF arcRect;
    private float startAngle;
    private int progress;
    int mode = -1;


    public CustomCircleProgressBar(Context context) {
        this(context,null);
    }

    public CustomCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * 初始化一些属性
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar);
        // Defaults: radius 5 and stroke width 1 pixel.
        radius = array.getDimension(R.styleable.CustomCircleProgressBar_circle_progress_radius, 5.0F);
        progressColor = array.getColor(R.styleable.CustomCircleProgressBar_circle_progress_color, progressColor);
        strokeWidth = array.getDimension(R.styleable.CustomCircleProgressBar_circle_progress_stroke_width, 1F);
        array.recycle();

        // Created once and refilled on each draw so onDraw allocates nothing.
        arcRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc keeps the fixed radius and is centred in the view, whatever size the view is
        // measured to.
        int centerX = getWidth()/2;
        int centerY = getHeight()/2;

        arcRect.left = centerX - radius;
        arcRect.top = centerY - radius;
        arcRect.right = centerX + radius;
        arcRect.bottom = centerY + radius;

        //请配合 setCurrent()使用
        startAngle = -90F;
        // Integer math truncates toward zero: progress 25 gives -90, a quarter turn
        // counter-clockwise from the top; 33 gives -118. Progress outside 0..100 is not clamped.
        int angle = -360*progress/100;
        canvas.drawArc(arcRect,startAngle,angle,false,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is taken from each spec whatever its mode, and the smaller one is used for both
        // sides.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int min = Math.min(w,h);

        setMeasuredDimension(min,min);
    }

    /**
     * 开启动画
     * @param duration 一圈旋转所需要的时间，单位毫秒
     * @param angle 顺时针（-）或者逆时针（+）
     */
    public void startAnimation(int angle,int duration){
        // Ends any earlier animation first, so only one animator drives the view at a time.
        stopAnimation();
        animator = ValueAnimator.ofInt(0, angle);//0 360 逆，0 -360顺
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);//动画重复次数无限
        animator.setInterpolator(new LinearInterpolator());//值成线性变化
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();//开始动画
    }

    public void stopAnimation(){
        // A created but no longer running animator is not cleared here.
        if (animator != null && animator.isRunning()){
            animator.end();
            animator = null;
        }
    }

    /**
     * Package-private and final, so only code in this package can set the value shown.
     */
    final void setCurrent(int prog) {
        this.progress = prog;
        invalidate();
    }


}

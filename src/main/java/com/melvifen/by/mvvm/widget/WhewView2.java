/*
 * Draws a stroked circle centred in the view that grows and fades out. A one-second decelerating
 * ValueAnimator runs a distance from 0 to maxWidth minus minWidth. Each update turns that distance
 * into a radius and an alpha, then invalidates, and onDraw paints with those values. On the final
 * value the optional AnimEnd callback fires. The animated range is fixed once in init, so the
 * width setters later change only the radius offset and the drawing cut-off.
 */
package com.melvifen.by.mvvm.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melvifen.by.R;

public class WhewView2 extends View {
    private Paint paint;
    private int maxWidth = 0;
    private int minWidth;
    private int mDistance =0;
    private int circleAlpha =0;
    private int circleAlpha2 =0;
    private int circleAlpha3 =0;
    private float paintWidth = 0;
    private int circleRadius = 0;
    private int circleRadius2 = 0;
    private int circleRadius3 = 0;
    private ValueAnimator animator;
    private boolean reverse;
    private boolean isStart = false;
    private AnimEnd mAnimEnd;
    private float dp;

    public void setAnimEnd(AnimEnd animEnd){
        mAnimEnd = animEnd;
    }

    public WhewView2(Context context) {
        super(context);
        init();
    }

    public WhewView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array =context.obtainStyledAttributes(attrs,R.styleable.whewView);
        // Reads attributes by index from the whewView styleable, falling back to dimension
        // resources.
        maxWidth = (int)array.getDimension(1, getContext().getResources().getDimension(R.dimen.dp_45));
        minWidth = (int)array.getDimension(2, getContext().getResources().getDimension(R.dimen.dp_15));
        array.recycle();
        init();
    }

    public WhewView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Truncates to whole pixels before storing as a float.
        dp = (int) getContext().getResources().getDimension(R.dimen.dp_6);
        paint = new Paint();
        paint.setColor(0xfffff24f);
        // Captures mDistance here, so both the animator range and the later divisions use this
        // value.
        animator = ValueAnimator.ofInt(0, mDistance =maxWidth-minWidth);
        animator.setDuration(1000);
        // Plays once; with no repeats the repeat mode has no effect.
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int distance =(int) animation.getAnimatedValue();
                // Example: with mDistance 30 and distance 15, percent is 0.5, alpha is (1-0.5)*255
                // = 127 and the radius is 15 plus minWidth.
                float percent = distance*1f/ mDistance;
                circleAlpha =(int)((1-1f*distance/ mDistance)*255);
                circleRadius =  distance+minWidth;
                circleRadius2 = (int)(circleRadius + 2*percent * dp); // 增长趋势与percent成正比
                circleRadius3 = (int)(circleRadius2 + 2*percent * dp); // 增长趋势与percent成正比
                circleAlpha2 =(int)((1-(distance + 2*percent * dp)*1f/ mDistance)*255);

                circleAlpha3 =(int)((1-(distance + 2*percent * dp)*1f/ mDistance)*255);

                invalidate();
                // Only the last frame reaches mDistance; ValueAnimator.end() also jumps to that
                // value, so the callback fires then too.
                if(distance == mDistance && mAnimEnd!=null){
                    mAnimEnd.end();
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(getResources().getColor(R.color.transform_00));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setAlpha(circleAlpha);
        // Uses a 2dp stroke, truncated to whole pixels.
        paintWidth = (int)getContext().getResources().getDimension(R.dimen.dp_2);
        paint.setStrokeWidth(paintWidth);
        // Example: with maxWidth 45 and minWidth 15, the final radius is 45, so the last frame
        // draws nothing and the circle vanishes.
        if(maxWidth>circleRadius){
            canvas.drawCircle(getWidth()/2,getHeight()/2,circleRadius,paint);
        }
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void start(){
        // Skips the call while the animation is running, so a second call does not restart it
        // midway.
        if(!animator.isRunning()){
            animator.start();
        }
    }

    public void end(){
        if(animator.isRunning()){
            animator.end();
        }
    }

    public interface AnimEnd{
        void end();
    }

}

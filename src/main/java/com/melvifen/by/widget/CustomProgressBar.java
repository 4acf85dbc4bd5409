/*
 * Two-sided PK bar made of a ProgressBar showing side A's share, a marker image placed at the edge
 * of the fill, and text views holding each side's gift count. setGiftCount turns the two counts
 * into a percentage and passes it to setProgress, which moves the bar and repositions the marker.
 * initView sets the bar to 50, an even split.
 */
package com.melvifen.by.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvifen.by.R;

public class CustomProgressBar extends FrameLayout {

    private ProgressBar progressBar;
    private Bitmap bitmap;
    private Rect textRect;

    private int proWidth, proHeight;

    private Paint mPaint;

    private ImageView lineIv;
    private TextView AGiftCountTv, BGiftCountTv;
    /**
     * Last percentage computed by setGiftCount, always measured for side A.
     */
    private int progress;

    private String text;

    public CustomProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.progressbar_layout, this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        lineIv = (ImageView) view.findViewById(R.id.line_iv);
        AGiftCountTv = (TextView) view.findViewById(R.id.pk_a_gift_count_tv);
        BGiftCountTv = (TextView) view.findViewById(R.id.pk_b_gift_count_tv);
        progressBar.setProgress(50);
        int width = getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineIv.getLayoutParams();
        layoutParams.setMargins(progress*width/100-lineIv.getWidth()/2, 0, 0, 0);
        lineIv.setLayoutParams(layoutParams);
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * @param progress 进度条 x/ x+y
     */
    public void setProgress(int progress) {
        // The marker's left margin is the fill edge minus half the marker's width, which centers
        // it on that edge: with a 400-pixel bar, progress 25 and a 10-pixel marker the margin is
        // 100 - 5 = 95. Before layout both widths read 0.
        progressBar.setProgress(progress);
        int width = progressBar.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineIv.getLayoutParams();
        layoutParams.setMargins(progress*width/100-lineIv.getWidth()/2, 0, 0, 0);
        lineIv.setLayoutParams(layoutParams);
    }

    /**
     *
     * @param xCount 进度条显示的进度条(x)
     * @param yCount 进度条显示的进度条(y)
     */
    public void setGiftCount(double xCount, double yCount) {
        // String.valueOf on a double always includes a decimal part, so a count of 3 is shown as
        // "3.0".
        AGiftCountTv.setText(String.valueOf(xCount));
        BGiftCountTv.setText(String.valueOf(yCount));
        // The result always describes side A's share: 30 against 10 gives 30/40 = 75, and 10
        // against 30 gives 100 - 75 = 25.
        double sum = xCount + yCount;
        double sub = xCount - yCount;
        // Equal counts, including both zero, yield 50 without dividing, so two zero counts never
        // reach the division.
        if (sub == 0) {
            progress = 50;
        } else if (sub > 0) {
            // The cast truncates rather than rounds: 2 against 1 gives 66.67, stored as 66.
            progress = (int) ((xCount / sum) * 100);
        } else {
            progress = (int) (100 - (yCount / sum) * 100);
        }
        Log.e("progress","xCount----"+xCount+"yCount-----"+yCount+"progress===="+progress);
        setProgress(progress);
    }

    public void setText(String str) {
        text = str;
    }

}

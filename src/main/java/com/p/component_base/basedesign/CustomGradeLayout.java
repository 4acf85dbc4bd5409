/*
 * Shows a grade as a horizontal row of five star images: the first grade stars use the selected
 * drawable and the rest use the normal one. The stars are built once in the constructor, and
 * afterwards only their images change.
 */
package com.p.component_base.basedesign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.p.component_base.R;

/**
 * An order's service score as five stars, the first grade of them filled.
 */
public class CustomGradeLayout extends LinearLayout {

    private static final int MAX_GRADE = 5;
    private final ImageView[] mStars = new ImageView[MAX_GRADE];

    public CustomGradeLayout(Context context) {
        this(context, null);
    }

    public CustomGradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 2 dp in pixels, truncated. Each star gets it on both sides, so neighbouring stars sit 4
        // dp apart.
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_GRADE; i++) {
            mStars[i] = new ImageView(context);
            mStars[i].setPadding(gap, 0, gap, 0);
            addView(mStars[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Starts with every star unfilled.
        setGrade(0);
    }

    public void setGrade(int grade) {
        for (int i = 0; i < MAX_GRADE; i++) {
            // A grade of 0 or less fills none and 5 or more fills all. For example, 3 fills stars
            // 0, 1 and 2.
            mStars[i].setImageResource(i < grade ? R.drawable.ic_comment_star_select : R.drawable.ic_comment_star_normal);
        }
    }
}

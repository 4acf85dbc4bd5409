/*
 * Builds a picker as a ScrollView over one vertical LinearLayout of fixed-height rows: offset
 * blank rows, then one row per item, then offset blank rows again. The scroll position maps
 * straight to the selected index, scrollY divided by the row height and rounded, because the
 * leading blanks put item 0 in the middle row when scrollY is 0. onScrollChanged tracks that
 * index, refreshColors marks it, and after release the view scrolls to that row's exact position.
 */
package com.melvifen.by.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items scroll past a middle row and the one resting there is selected.
 * offset items stay visible above and below it, so the view shows 2 * offset + 1 rows.
 */
public class WheelView extends ScrollView {

    private final LinearLayout mContainer;
    private final List<String> mItems = new ArrayList<>();
    /**
     * The number of blank rows at each end, which is also the distance in rows from the top row to
     * the middle row.
     */
    private int mOffset = 1;
    private int mSelectedIndex;
    private int mItemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        // Rows are 40 dp high, and every scroll-to-index calculation uses this pixel height.
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    public void setOffset(int offset) {
        mOffset = Math.max(0, offset);
    }

    /**
     * Sets the items (after setOffset) and selects the first.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mContainer.removeAllViews();
        // The blanks let the first and last items reach the middle row. With offset 1 and items A,
        // B, C the rows are blank, A, B, C, blank, and scrollY 0 shows blank, A, B with A in the
        // middle.
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createRow(""));
        }
        for (String item : mItems) {
            mContainer.addView(createRow(item));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createRow(""));
        }
        // The height is set only when layout params already exist. Offset 2, for example, gives 5
        // rows, which is 200 dp.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = mItemHeight * (2 * mOffset + 1);
            setLayoutParams(params);
        }
        // The selection goes back to the first item, and an empty list also leaves index 0.
        mSelectedIndex = 0;
        refreshColors();
    }

    public void setSeletion(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        mSelectedIndex = position;
        refreshColors();
        // Posted to run later on the view's queue. The target scrollY is the index times the row
        // height, so index 3 with 80 px rows scrolls to 240.
        post(() -> smoothScrollTo(0, mSelectedIndex * mItemHeight));
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row: scrollY 130 with 80 px rows gives 1.625, which rounds to 2.
        // An index outside the items, as in an empty list, keeps the old selection.
        int index = Math.round(t / (float) mItemHeight);
        if (index >= 0 && index < mItems.size() && index != mSelectedIndex) {
            mSelectedIndex = index;
            refreshColors();
        }
    }

    /**
     * On release the wheel settles on the row nearest the middle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // The lambda reads mSelectedIndex only when it runs, so the snap targets whichever row
            // is selected 200 ms after release, including any change from a fling in that time.
            postDelayed(() -> smoothScrollTo(0, mSelectedIndex * mItemHeight), 200);
        }
        return handled;
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return row;
    }

    private void refreshColors() {
        // Child i holds item i - mOffset, so blank rows never match and only the selected item
        // gets the first colour.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView row = (TextView) mContainer.getChildAt(i);
            row.setTextColor(i - mOffset == mSelectedIndex ? Color.parseColor("#111111") : Color.parseColor("#BBBBBB"));
        }
    }
}

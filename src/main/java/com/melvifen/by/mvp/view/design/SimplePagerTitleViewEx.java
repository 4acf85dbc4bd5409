/*
 * Extends the indicator's pager title so that selection also switches the text size and, when
 * enabled, bold weight. The setters only store values, and onSelected and onDeselected apply them
 * after the base class's own handling.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A pager title that also changes its text size, and optionally its weight, with the selection.
 */
public class SimplePagerTitleViewEx extends SimplePagerTitleView {
    private int mSelectedUnit = TypedValue.COMPLEX_UNIT_SP;
    /**
     * A value of -1 marks a size that was never set; the select and deselect handlers then leave
     * the size alone.
     */
    private float mSelectedSize = -1;
    private int mNormalUnit = TypedValue.COMPLEX_UNIT_SP;
    private float mNormalSize = -1;
    private boolean mSelectBold;

    public SimplePagerTitleViewEx(Context context) {
        super(context);
    }

    public void setSelectedSize(int unit, float size) {
        mSelectedUnit = unit;
        mSelectedSize = size;
    }

    public void setNormalSize(int unit, float size) {
        mNormalUnit = unit;
        mNormalSize = size;
        // The size is applied now as well, so the title shows its normal size before any selection
        // event arrives.
        setTextSize(unit, size);
    }

    public void setSelectBold(boolean selectBold) {
        mSelectBold = selectBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mSelectedSize > 0) {
            setTextSize(mSelectedUnit, mSelectedSize);
        }
        if (mSelectBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mNormalSize > 0) {
            setTextSize(mNormalUnit, mNormalSize);
        }
        if (mSelectBold) {
            // This resets the weight to Typeface.DEFAULT, not to any typeface set before the
            // selection.
            setTypeface(Typeface.DEFAULT);
        }
    }
}

/*
 * Wraps its children into rows. onMeasure and onLayout run the same walk over the visible
 * children: each child's width plus horizontal margins is added to the current row, and a new row
 * starts when the next child would pass the content width. Both passes stop at mMaxRowCount rows;
 * measuring leaves the extra rows out of the height, and layout gives their children an empty
 * frame. rebuild() asks the adapter for every view and wires each one's click to the listener with
 * its adapter position.
 */
package com.melvifen.by.mvvm.widget.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when one does not fit, like words
 * in a line of text. The children come from a FlowLayoutAdapter. A tap on a child reaches the
 * OnItemClickListener; rows past the maximum row count are not shown.
 */
public class FlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(FlowLayout parent, View view, int position, Object item);
    }

    private FlowLayoutAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mMaxRowCount = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(FlowLayoutAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        // Runs for a null adapter too, which just removes all children.
        rebuild();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setMaxRowCount(int maxRowCount) {
        mMaxRowCount = maxRowCount;
        // Children are kept; rows beyond the new limit are only hidden by the next measure and
        // layout.
        requestLayout();
    }

    void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            View child = mAdapter.createView(getContext(), this, i);
            // A null view is skipped, so a child's index can differ from its adapter position; the
            // click handler keeps the adapter position.
            if (child != null) {
                final int position = i;
                child.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        // The item is looked up at click time, so it is the adapter's current item
                        // at that position.
                        mOnItemClickListener.onItemClick(this, v, position, mAdapter.getItem(position));
                    }
                });
                addView(child);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing wraps and every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are measured against the full parent spec, less this layout's padding and
            // their own margins, with nothing marked as used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a row is always placed, even if it is wider than maxWidth.
            // Example: with maxWidth 300 and children of 120, 120 and 100, the third would make
            // 340, so it opens row 1. usedWidth becomes 240 and the height is the sum of both
            // rows' heights.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                // When the new row would pass the limit, the loop stops; the rows counted so far
                // already include the one just closed.
                if (++row >= mMaxRowCount) break;
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is added after the loop, because inside it only a row break adds a row's
        // width and height.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // An exact spec keeps its size; otherwise the width is the widest row plus horizontal
        // padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize keeps an exact height and caps the content height at an AT_MOST limit.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout uses coordinates local to this view, so the right limit is the width minus right
        // padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Once the limit is passed, every later child gets a zero-size frame at 0,0 so it
            // takes no space on screen.
            if (row >= mMaxRowCount) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // This matches the wrap rule in onMeasure: a child that is not first in its row and
            // would cross the right limit starts a new row.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                if (++row >= mMaxRowCount) {
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child is placed inside its slot, offset by its left and top margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children always get MarginLayoutParams, because both passes cast every child's params to
        // that type.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of another type fail this check, so addView converts them through
        // generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }
}

// Stand-in for LabelsView (com.donkingliang.labels.LabelsView), which no registry serves: one text label for
// each data entry, laid out in rows that wrap; tapping a label selects it alone (single choice) and tells
// the OnLabelSelectChangeListener. A selected label is filled, the others outlined. Written from this
// app's callers.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays out one label for each entry in wrapping rows, and a tap selects the tapped label alone.
 * The XML attributes that the real LabelsView reads (label colours, background, text size and
 * margins) are ignored here: attrs only reaches the ViewGroup constructor, so colours and the 8dp
 * spacing are fixed.
 */
public class LabelsView extends ViewGroup {

    private static final int ACCENT = 0xFFFF6A3D;
    private static final int TEXT = 0xFF333333;

    private final int mSpace;
    private OnLabelSelectChangeListener mOnLabelSelectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp(8);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, TEXT}));
            label.setBackground(labelBackground());
            label.setText(provider.getLabelText(label, i, data));
            label.setTag(data);
            int position = i;
            // Every label selects singly on a tap. There is no setSelectType here, which the real
            // LabelsView has for choosing no, single or multiple selection.
            label.setOnClickListener(v -> select(label, data, position));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private StateListDrawable labelBackground() {
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(dp(14));
        selected.setColor(ACCENT);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(dp(14));
        normal.setStroke(dp(1), 0xFFCCCCCC);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[]{}, normal);
        return background;
    }

    private void select(TextView label, Object data, int position) {
        if (label.isSelected()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != label && other.isSelected()) {
                other.setSelected(false);
                if (mOnLabelSelectChangeListener != null) {
                    mOnLabelSelectChangeListener.onLabelSelectChange((TextView) other, other.getTag(), false, i);
                }
            }
        }
        label.setSelected(true);
        if (mOnLabelSelectChangeListener != null) {
            mOnLabelSelectChangeListener.onLabelSelectChange(label, data, true, position);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mOnLabelSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            if (!unbounded && lineWidth > 0 && lineWidth + mSpace + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}

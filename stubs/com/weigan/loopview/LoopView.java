// Stand-in for LoopView (com.weigan.loopview.LoopView), which no registry serves: a wheel of text items that
// loops round, on Android's NumberPicker; the listener hears the index of the item it stops on.
// Written from this app's callers.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setWrapSelectorWheel(true);
    }

    /** The size in sp. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    public void setInitPosition(int initPosition) {
        setValue(initPosition);
    }

    public void setListener(OnItemSelectedListener onItemSelectedListener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> onItemSelectedListener.onItemSelected(newVal));
    }
}

/*
 * Shows a six-box code entry: a row of TextViews with a transparent EditText stacked over them in
 * a FrameLayout. Touches and keyboard input reach the EditText, which holds the real text. After
 * each edit its TextWatcher copies one character into each box, clears the rest and then calls the
 * listener. The boxes hold no state of their own, so the EditText's content is the code.
 */
package com.melvifen.by.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input for an SMS code of six digits, one box per digit. Typing goes to a hidden EditText laid
 * over the boxes; the listener hears of every change and gets the code once all boxes are
 * filled.
 */
public class VerificationCodeInputView extends FrameLayout {

    /**
     * Sets the box count, the length filter and the completion check together, which keeps all
     * three in step.
     */
    private static final int LENGTH = 6;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final TextView[] mBoxes = new TextView[LENGTH];
    private final EditText mEditText;
    private OnInputListener mOnInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes below are in dp multiplied by density to get pixels, so 48 dp at density 2 gives
        // boxes 96 px high.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#111111"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(6 * density);
            // The stroke width is one dp truncated to whole pixels.
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            // Width 0 with weight 1 splits the row's width evenly among the six boxes, after the 4
            // dp margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        // The EditText's own text and cursor are hidden, so only the boxes show the digits while
        // it still takes focus and input.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter stops the text at six characters, so afterTextChanged never sees more
        // characters than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Boxes past the text's length are cleared, so deleting a digit empties the
                    // last filled box.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // onInput fires on every change, deletions included. onComplete follows only when
                // the length equals six, so it fires again each time the text changes while six
                // digits are present. Without a listener the boxes still update.
                if (mOnInputListener != null) {
                    mOnInputListener.onInput();
                    if (s.length() == LENGTH) {
                        mOnInputListener.onComplete(s.toString());
                    }
                }
            }
        });
        // It is added after the row, so it lies on top and receives the touches that focus it.
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }
}

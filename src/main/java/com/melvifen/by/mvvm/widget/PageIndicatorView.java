/*
 * Row of radio-button dots marking which page of a pager is showing. setCountSize rebuilds one
 * button per page and selects the first; setCheckedIndex resizes every button so the selected one
 * is wider and checks it through the RadioGroup. setCountSize has to run first, since
 * setCheckedIndex does nothing while the group is empty. setBackgroundResourceId only affects
 * buttons created by later setCountSize calls.
 */
package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvifen.by.R;
import com.melvifen.by.widget.DensityUtils;

public class PageIndicatorView extends LinearLayout {

    /**
     * Background drawable for each dot, read when setCountSize creates buttons.
     */
    private int backgroundResourceId = R.drawable.select_indicetior;
    private int size;
    private RadioGroup mRadioGroup;
    private Context mContext;

    public PageIndicatorView(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.activity_page_indicator, this);
        mRadioGroup = findViewById(R.id.rg_horizontal);
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        this.backgroundResourceId = backgroundResourceId;
    }

    /**
     * Clears the old dots first; a count of zero or one leaves the group empty so no indicator
     * shows, while two or more create that many buttons.
     */
    public void setCountSize(int size) {
        this.size = size;
        mRadioGroup.removeAllViews();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = new RadioButton(mContext);
                // Removing the radio circle leaves the background drawable as the dot's only
                // visual.
                radioButton.setButtonDrawable(null);
                LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(mContext, 12f),
                        DensityUtils.dp2px(mContext, 3f));
                // Initial 12x3 dp size with a 3 dp left margin, replaced right away by
                // setCheckedIndex below.
                layoutParams.setMargins(DensityUtils.dp2px(mContext, 3f), 0, 0, 0);

                radioButton.setLayoutParams(layoutParams);
                radioButton.setBackgroundResource(backgroundResourceId);

                mRadioGroup.addView(radioButton);
            }
            // Applies the selected and unselected sizes to all buttons and checks the first one.
            setCheckedIndex(0);
        }
    }

    public void setCheckedIndex(int checkedIndex) {
        // An index not below the child count is ignored, so calls made while no dots exist do
        // nothing.
        if (mRadioGroup.getChildCount() > checkedIndex) {
            for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                RadioButton r = (RadioButton) mRadioGroup.getChildAt(i);
                LinearLayout.LayoutParams layoutParams;
                // Example: with three dots and index 1, the middle dot becomes 12x5 dp and the
                // others 5x5 dp, each with a 6 dp left margin.
                if (checkedIndex == i)
                    layoutParams = new LinearLayout.LayoutParams(
                            DensityUtils.dp2px(mContext, 12f),
                            DensityUtils.dp2px(mContext, 5f));
                else layoutParams = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(mContext, 5f),
                        DensityUtils.dp2px(mContext, 5f));
                layoutParams.setMargins(DensityUtils.dp2px(mContext, 6f), 0, 0, 0);
                r.setLayoutParams(layoutParams);
            }
            ((RadioButton) mRadioGroup.getChildAt(checkedIndex)).setChecked(true);
        }
    }
}

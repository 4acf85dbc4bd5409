/*
 * A LinearLayout holding the chat's more-actions pager. The constructors inflate
 * chat_inputmore_layout, and init(list) must then be called to page through the given actions.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.p.component_data.bean.InputAction;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ActionsPagerAdapter;

import java.util.List;

public class InputGiftLayout extends LinearLayout {


    public InputGiftLayout(Context context) {
        super(context);
        init();
    }

    public InputGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.chat_inputmore_layout, this);
    }

    /**
     * Each call builds a new ActionsPagerAdapter for the pager, replacing any earlier adapter.
     */
    public void init(List<InputAction> list) {
        ViewPager pager = findViewById(R.id.viewPager);
        ActionsPagerAdapter adapter = new ActionsPagerAdapter(pager, list);
        pager.setAdapter(adapter);
    }
}

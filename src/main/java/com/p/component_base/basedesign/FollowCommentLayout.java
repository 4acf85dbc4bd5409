/*
 * Stacks comment lines in an inner vertical container above a fixed, clickable "more" label.
 * setContent rebuilds only the inner container, so the label always stays last and keeps its click
 * listener across refreshes.
 */
package com.p.component_base.basedesign;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The replies previewed under a comment, one line each, and a "查看更多回复" line below them
 * that opens the full reply list.
 */
public class FollowCommentLayout extends LinearLayout {

    private final LinearLayout mContent;
    private final TextView mLookMore;

    public FollowCommentLayout(Context context) {
        this(context, null);
    }

    public FollowCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new LinearLayout(context);
        mContent.setOrientation(VERTICAL);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLookMore = new TextView(context);
        mLookMore.setText("查看更多回复");
        mLookMore.setTextSize(12);
        mLookMore.setTextColor(Color.parseColor("#3AAFFF"));
        addView(mLookMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(List<SpannableString> comments) {
        // Old lines are dropped first, so each call shows exactly the given list. An empty list
        // leaves only the label, and a null list throws at the loop.
        mContent.removeAllViews();
        // 4 dp in pixels, used as bottom padding under every line.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (SpannableString comment : comments) {
            TextView tv = new TextView(getContext());
            tv.setText(comment);
            tv.setTextSize(13);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(0, 0, 0, gap);
            mContent.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setLookMoreListener(View.OnClickListener listener) {
        // The listener goes only on the label; the comment lines are not clickable through it.
        mLookMore.setOnClickListener(listener);
    }
}

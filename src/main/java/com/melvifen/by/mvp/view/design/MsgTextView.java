/*
 * A FrameLayout that inflates a small layout into itself with an icon and a dot label, and exposes
 * the icon and the dot's visibility. Every constructor runs initView, so both child views are
 * looked up before any public method can be called.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.melvifen.by.R;

public class MsgTextView extends FrameLayout {
    private ImageView mImgCover;
    private TextView mTvDot;

    public MsgTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MsgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MsgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MsgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The layout is attached directly to this view (attachToRoot true), so the ids are then found
     * through this view's own findViewById.
     */
    private void initView()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // inflation goes through the monitoring SDK's instrumentation
        if (!(inflater instanceof LayoutInflater)) {
            inflater.inflate(R.layout.layout_msg, this, true);
        } else {
            XMLParseInstrumentation.inflate(inflater, R.layout.layout_msg, this, true);
        }
        mImgCover = (ImageView)findViewById(R.id.nav_iv_icon);
        mTvDot = (TextView) findViewById(R.id.nav_tv_dot);
    }

    public ImageView getCoverImg() {
        if (mImgCover != null) mImgCover = (ImageView)findViewById(R.id.nav_iv_icon);
        return mImgCover;
    }

    /**
     * Pass a View visibility constant (VISIBLE, INVISIBLE or GONE); it is applied unchanged to the
     * dot label.
     */
    public void setDotVisible(int visible)
    {
        mTvDot.setVisibility(visible);
    }
}

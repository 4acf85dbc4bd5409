// Stand-in for TIMCommon's TitleBarLayout (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.component): a
// chat's title bar: back icon, title, and the edit, share and more icons the app fills in.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class TitleBarLayout extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView middleTitle;
    private final ImageView imageAmend;
    private final ImageView imageShare;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int size = ScreenUtil.getPxByDp(44);
        leftIcon = icon(android.R.drawable.ic_media_previous);
        middleTitle = new TextView(context);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setSingleLine(true);
        middleTitle.setGravity(Gravity.CENTER);
        imageAmend = icon(android.R.drawable.ic_menu_edit);
        imageShare = icon(android.R.drawable.ic_menu_share);
        rightIcon = icon(android.R.drawable.ic_menu_more);
        addView(leftIcon, new LayoutParams(size, size));
        addView(middleTitle, new LayoutParams(0, size, 1));
        addView(imageAmend, new LayoutParams(size, size));
        addView(imageShare, new LayoutParams(size, size));
        addView(rightIcon, new LayoutParams(size, size));
    }

    private ImageView icon(int drawable) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(drawable);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setColorFilter(Color.DKGRAY);
        return view;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public ImageView getmImageAmend() {
        return imageAmend;
    }

    public ImageView mImgShare() {
        return imageShare;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }
}

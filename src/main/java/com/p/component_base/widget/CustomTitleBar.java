/*
 * A title bar view that inflates a shared layout into itself and binds its left, centre and right
 * parts plus a divider. It styles them from XML attributes and forwards taps on the left and right
 * areas to an onViewClick listener. Only the two-argument constructor, used by XML inflation,
 * inflates the layout and binds the child views; after the single-argument constructor they are
 * unset, so the setters and getters below need the XML path. The setters change the bound views
 * directly and override what the attributes set.
 */
package com.p.component_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.R;

public class CustomTitleBar extends RelativeLayout {

    private ImageView iv_left;
    private TextView tv_left;

    private TextView tv_title;

    private TextView tv_right;
    private ImageView iv_right;

    private RelativeLayout layout_left;
    private RelativeLayout layout_right;

    private View lineView;

    /**
     * Read at tap time, so a listener set after inflation applies to later taps; while it is null,
     * taps are ignored.
     */
    private onViewClick mClick;
    private RelativeLayout title_content_rl;
    public View getLineView() {
    return lineView;
}

    public ImageView getIv_left() {
        return iv_left;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public CustomTitleBar(Context context) {
        super(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.commen_titlebar, this);
        title_content_rl = view.findViewById(R.id.layout_title_content_rl);
        tv_left = view.findViewById(R.id.toolbar_left_tv);
        tv_title = view.findViewById(R.id.toolbar_tv_title);
        tv_right = view.findViewById(R.id.toolbar_tv_right);
        iv_left = view.findViewById(R.id.toolbar_img_left);
        iv_right = view.findViewById(R.id.toolbar_img_right);
        layout_left = view.findViewById(R.id.layout_left);
        layout_right = view.findViewById(R.id.layout_right);
        lineView = view.findViewById(R.id.lineView);
        // Must follow the findViewById calls, since init writes attribute values into the bound
        // views.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes not set in XML fall back to defaults: c_111111 text on all three labels,
        // icon_white_back on the left, no right image (resource id 0 clears it), a visible divider
        // and a white background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);

        int leftTextColor = typedArray.getColor(R.styleable.CustomTitleBar_leftTextColor, ContextCompat.getColor(getContext(), R.color.c_111111));
        tv_left.setTextColor(leftTextColor);
        tv_left.setText(typedArray.getString(R.styleable.CustomTitleBar_leftText));
        int leftDrawable = typedArray.getResourceId(R.styleable.CustomTitleBar_leftDrawble, R.drawable.icon_white_back);
        iv_left.setImageResource(leftDrawable);
        tv_title.setTextColor(typedArray.getColor(R.styleable.CustomTitleBar_centerTextColor, ContextCompat.getColor(getContext(), R.color.c_111111)));
        tv_title.setText(typedArray.getString(R.styleable.CustomTitleBar_centerTitle));
        int rightDrawable = typedArray.getResourceId(R.styleable.CustomTitleBar_rightDrawable, 0);
        iv_right.setImageResource(rightDrawable);
        tv_right.setText(typedArray.getString(R.styleable.CustomTitleBar_rightText));
        tv_right.setTextColor(typedArray.getColor(R.styleable.CustomTitleBar_rightTextColor, ContextCompat.getColor(getContext(), R.color.c_111111)));

        boolean isVisibleLine = typedArray.getBoolean(R.styleable.CustomTitleBar_viewVisible, true);
        lineView.setVisibility(isVisibleLine ? VISIBLE : GONE);

        int backGroundColor = typedArray.getColor(R.styleable.CustomTitleBar_backgroundColor, ContextCompat.getColor(getContext(), R.color.white));
        title_content_rl.setBackgroundColor(backGroundColor);

        // Recycled after the last read; typedArray must not be read after this.
        typedArray.recycle();
        // Listeners sit on the whole left and right containers, so a tap on either the icon or the
        // text in that area counts.
        layout_left.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, CustomTitleBar.class);
            if (mClick != null) mClick.leftClick();
            MethodInfo.onClickEventEnd();
        });
        layout_right.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, CustomTitleBar.class);
            if (mClick != null) mClick.rightClick();
            MethodInfo.onClickEventEnd();
        });

    }


    public void setmClick(onViewClick mClick) {
        this.mClick = mClick;
    }

    public void setLeftImg(int resourseId) {
        iv_left.setImageResource(resourseId);
    }

    public void setRightImg(int resourseId) {
        iv_right.setImageResource(resourseId);
    }

    public void setLeftText(String text) {
        tv_left.setText(text);
    }

    /**
     * Despite the parameter name, TextView.setTextColor(int) takes a resolved colour value, not a
     * resource id; pass ContextCompat.getColor(...) rather than R.color.x.
     */
    public void setLeftTextColor(int resourseId) {
        tv_left.setTextColor(resourseId);
    }

    /**
     * The value is in sp, so it scales with the user's font size setting.
     */
    public void setLeftTextSize(float spValue) {
        tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
    }

    public void setCenterText(String text) {
        tv_title.setText(text);
    }

    public void setCenterTextColor(int resourseId) {
        tv_title.setTextColor(resourseId);
    }

    public void setCenterTextSize(float spValue) {
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
    }

    public void setRightTextColor(int resourseId) {
        tv_right.setTextColor(resourseId);
    }

    public void setRightTextSize(float spValue) {
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
    }

    public TextView getTvRight() {
        return tv_right;
    }

    /**
     * Paints the inner title content container rather than this layout, matching the
     * backgroundColor attribute.
     */
    @Override
    public void setBackgroundColor(int color) {
        title_content_rl.setBackgroundColor(color);
    }


    public interface onViewClick {
        void leftClick();

        void rightClick();
    }


}

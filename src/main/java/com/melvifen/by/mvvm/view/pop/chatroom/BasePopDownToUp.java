/*
 * Base for popups that slide in and out along their gravity edge. Subclasses set the public
 * fields, usually in their constructor, and callers then use show(view). That method turns gravity
 * and withAnchor into a matching pair of translate animations, applies blur, background and
 * gravity settings, and only then displays the popup.
 */
package com.melvifen.by.mvvm.view.pop.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;

import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public abstract class BasePopDownToUp extends BasePopupWindow {
    public boolean withAnchor; // 是否依附锚点显示
    public int gravity = Gravity.BOTTOM;
    public boolean blur = false; // 是否模糊背景
    public GravityMode gravityMode = GravityMode.ALIGN_TO_ANCHOR_SIDE; // 对齐锚点的模式 默认align_toanchor_side
    /**
     * Field initializers run after the superclass constructor returns, so getContext() is usable
     * here; subclasses may replace the value before show.
     */
    public int backColor = getContext().getResources().getColor(R.color.c_88000000);

    public BasePopDownToUp(Dialog dialog) {
        super(dialog);
    }

    public BasePopDownToUp(Context context) {
        super(context);
    }

    public BasePopDownToUp(Fragment fragment) {
        super(fragment);
    }

    /**
     * Offsets are fractions of the popup's own size, so 1 means one full width or height; each
     * animation lasts 300 ms and slows toward its end.
     */
    protected Animation createTranslateAnimation(float x1, float x2, float y1, float y2) {
        TranslateAnimation shutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, x1,
                Animation.RELATIVE_TO_SELF, x2,
                Animation.RELATIVE_TO_SELF, y1,
                Animation.RELATIVE_TO_SELF, y2);
        shutAnim.setDuration(300);
        shutAnim.setInterpolator(new DecelerateInterpolator());
        return shutAnim;

    }

    public void show(View view) {
        Animation showAnim;
        Animation dismissAnim;
        float pivotX = 0F;
        float pivotY = 0F;
        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (horizontalGravity) {
            case Gravity.LEFT: {
                pivotX = withAnchor ? 1F : -1F;
                break;
            }
            case Gravity.RIGHT: {
                pivotX = withAnchor ? -1F : 1F;
                break;
            }
        }
        final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (verticalGravity) {
            case Gravity.TOP: {
                pivotY = withAnchor ? 1F : -1F;
                break;
            }
            case Gravity.BOTTOM: {
                // Example: gravity BOTTOM without an anchor gives pivotY 1, so the popup enters
                // from one own height below its place and leaves the same way; with an anchor it
                // is -1 and comes from the anchor side.
                pivotY = withAnchor ? -1F : 1F;
                break;
            }
        }

        // When neither axis produced an offset, e.g. centered gravity, both animations are null
        // and the popup appears without translation.
        if (pivotX == 0F && pivotY == 0F) {
            showAnim = null;
            dismissAnim = null;
        } else {
            showAnim = createTranslateAnimation(pivotX, 0F, pivotY, 0F);
            dismissAnim = createTranslateAnimation(0F, pivotX, 0F, pivotY);
        }

        setBlurBackgroundEnable(blur);
        setBackgroundColor(backColor);
        setPopupGravity(gravityMode, gravity);
        setShowAnimation(showAnim);
        setDismissAnimation(dismissAnim);
        showPopupWindow(view);

    }

    @Override
    public void onDismiss() {
        // Exceptions from the superclass while dismissing are printed and swallowed so they do not
        // reach the caller.
        try {
            super.onDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

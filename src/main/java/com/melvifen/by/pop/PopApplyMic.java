/*
 * Confirmation popup with a message line and apply and cancel buttons. Callers configure it with
 * the chained setMsg and setCallback, then call show, which derives a slide-in animation from
 * gravity and withAnchor. The buttons only notify the callback; neither one closes the popup
 * itself.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopApplyMic extends BasePopupWindow {
    /**
     * When true, the popup slides from the anchor side, reversing the direction used without an
     * anchor.
     */
    public boolean withAnchor;
    public boolean blur;
    public int gravity = Gravity.BOTTOM;
    public GravityMode gravityMode = GravityMode.ALIGN_TO_ANCHOR_SIDE;
    private ConfirmCallback callback;
    private TextView tvApply;
    private TextView tvPos;
    private TextView tvCancel;
    private String msg;
    public PopApplyMic(Context context) {
        super(context);
        setContentView(R.layout.pop_apply_mic);
    }
    public interface ConfirmCallback {
        void confirm();
        void cancel();
    }
    public PopApplyMic setMsg(String msg) {
        // Kept in a field so a message set before the views exist is applied in onViewCreated;
        // after that, the text updates at once.
        this.msg = msg;
        if (tvPos != null) {
            tvPos.setText(msg);
        }
        return this;
    }
    public PopApplyMic setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onViewCreated(View contentView) {
        tvApply = contentView.findViewById(R.id.tv_apply);
        tvPos = contentView.findViewById(R.id.tv_pos);
        tvCancel = contentView.findViewById(R.id.tv_cancel);

        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopApplyMic.class);
                // With no callback set, taps on either button do nothing.
                if (callback != null) {
                    callback.confirm();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopApplyMic.class);
                if (callback != null) {
                    callback.cancel();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        // Applies any message stored by an earlier setMsg call.
        tvPos.setText(msg);
        super.onViewCreated(contentView);
    }

    public void show(View target) {

        float fromXDelta = 0f;
        float toXDelta = 0f;
        float fromYDelta = 0f;
        float toYDelta = 0f;

        // Only the horizontal bits are compared, so LEFT and START both match the first case,
        // while CENTER_HORIZONTAL leaves the x offset at zero.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: {
                if (withAnchor) {
                    fromXDelta = 1f;
                    toXDelta = 0f;
                } else {
                    fromXDelta = -1f;
                    toXDelta = 0f;
                }
                break;
            }
            case Gravity.RIGHT: {
                if (withAnchor) {
                    fromXDelta = -1f;
                    toXDelta = 0f;
                } else {
                    fromXDelta = 1f;
                    toXDelta = 0f;
                }
                break;
            }
        }
        // Worked example with the default BOTTOM and withAnchor false: fromYDelta becomes 1, so
        // the popup starts one own height below its place and slides up.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: {
                if (withAnchor) {
                    fromYDelta = 1f;
                    toYDelta = 0f;
                } else {
                    fromYDelta = -1f;
                    toYDelta = 0f;
                }
                break;
            }
            case Gravity.BOTTOM: {
                if (withAnchor) {
                    fromYDelta = -1f;
                    toYDelta = 0f;
                } else {
                    fromYDelta = 1f;
                    toYDelta = 0f;
                }
                break;
            }
        }

        Animation show = null;
        Animation dismiss = null;
        // When gravity has neither a left/right part nor a top/bottom part, both deltas stay zero
        // and null animations are passed to the base class.
        if (fromXDelta != 0 || fromYDelta != 0) {
            show = createTranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
            // The dismiss animation is the show animation reversed, sliding back to the starting
            // offset.
            dismiss = createTranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
        }
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setShowAnimation(show);
        setDismissAnimation(dismiss);
        showPopupWindow(target);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();


    }

    private Animation createTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        // RELATIVE_TO_SELF makes each delta a fraction of the popup's own width or height, so 1
        // means one full size.
        Animation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        // Both slides last 150 ms and slow down toward their end.
        ta.setDuration(150);
        ta.setInterpolator(new DecelerateInterpolator());
        return ta;
    }

}

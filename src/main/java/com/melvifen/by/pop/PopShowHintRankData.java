/*
 * A popup that inflates pop_rank_setting and reports taps through a ConfirmCallback: tapping the
 * message text calls confirm, and tapping the cancel view calls cancel. setMsg may run before or
 * after the views exist, because the text is both stored and applied again in onViewCreated. show
 * turns the gravity and withAnchor fields into slide-in and slide-out translate animations,
 * applies blur and gravity, then displays the popup at the given anchor view.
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

public class PopShowHintRankData extends BasePopupWindow {
    public PopShowHintRankData(Context context) {
        super(context);
        setContentView(R.layout.pop_rank_setting);
    }

    private TextView tvShowOrHintData;
    private TextView tvPos;
    private TextView tvCancel;
    private String msg;

    /**
     * Returns this for chaining. Before onViewCreated the TextView is still null, so the value is
     * only kept here and is written to the view later when the views are bound.
     */
    public PopShowHintRankData setMsg(String msg) {
        this.msg = msg;
        if (tvShowOrHintData != null) {
            tvShowOrHintData.setText(msg);
        }
        return this;
    }

    private ConfirmCallback callback;

    /**
     * May be left null; both click handlers check for null and then skip the callback, running
     * only the tracking calls.
     */
    public PopShowHintRankData setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onViewCreated(View v) {
        tvShowOrHintData = (TextView) v.findViewById(R.id.tv_show_or_hint_data);
        tvPos = (TextView) v.findViewById(R.id.tv_pos);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        // The message view itself works as the confirm button.
        tvShowOrHintData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler runs its work between the MethodInfo enter and end calls, so the
                // end call follows the callback in every case.
                MethodInfo.onClickEventEnter(v, PopShowHintRankData.class);
                if (callback != null) {
                    callback.confirm();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopShowHintRankData.class);
                if (callback != null) {
                    callback.cancel();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Applies any message stored by setMsg before the views existed.
        tvShowOrHintData.setText(msg);
        super.onViewCreated(v);
    }

    //----------------------------pop start-----------------------
    public int gravity = Gravity.BOTTOM;
    public boolean blur, withAnchor;
    public GravityMode gravityMode = GravityMode.ALIGN_TO_ANCHOR_SIDE;

    /**
     * Both offset ratios start at 0 and stay there unless a gravity side matches below.
     */
    public void show(View v) {
        float offsetXRatio = 0;
        float offsetYRatio = 0;
        // Without an anchor, LEFT gives -1 and RIGHT gives +1, so the popup enters from that side.
        // With an anchor the signs flip. Any other horizontal gravity leaves 0.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: {
                if (!withAnchor) {
                    offsetXRatio = -1;
                } else {
                    offsetXRatio = 1;
                }
            }
            break;
            case Gravity.RIGHT: {
                if (!withAnchor) {
                    offsetXRatio = 1;
                } else {
                    offsetXRatio = -1;
                }
            }
            break;
            default:
                offsetXRatio = 0;
                break;
        }
        // With the default BOTTOM and withAnchor false, offsetYRatio becomes 1, so the popup
        // starts one popup height below its final place and slides up to 0.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: {
                if (!withAnchor) {
                    offsetYRatio = -1;
                } else {
                    offsetYRatio = 1;
                }
            }
            break;
            case Gravity.BOTTOM: {
                if (!withAnchor) {
                    offsetYRatio = 1;
                } else {
                    offsetYRatio = -1;
                }
            }
            break;
            default:
                offsetYRatio = 0;
                break;
        }
        Animation showAnimation = null;
        Animation dismissAnimation = null;
        // When both ratios are 0, for example with CENTER gravity, no animation is built and null
        // is passed to both setters below.
        if (offsetXRatio != 0 || offsetYRatio != 0) {
            showAnimation = createTranslateAnimation(offsetXRatio
                    , 0
                    , offsetYRatio
                    , 0);
            // The dismiss animation runs the show path in reverse, moving from the resting place
            // back out to the same offset.
            dismissAnimation = createTranslateAnimation(0
                    , offsetXRatio
                    , 0
                    , offsetYRatio);
        }
        // These settings are applied before showPopupWindow(v), so they take effect for this
        // display.
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        showPopupWindow(v);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * The ratios are RELATIVE_TO_SELF, so 1 means one full popup width or height. Each slide lasts
     * 150 ms and slows down as it ends.
     */
    private Animation createTranslateAnimation(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        translateAnimation.setDuration(150);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Implemented by the caller; confirm runs on a tap on the message text and cancel runs on a
     * tap on the cancel view.
     */
    public interface ConfirmCallback {
        void confirm();

        void cancel();
    }

    //----------------------------pop end ---------------------
}

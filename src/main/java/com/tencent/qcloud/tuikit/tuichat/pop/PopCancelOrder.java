/*
 * Shows a popup with a confirm text and a cancel text, both forwarding to a ConfirmCallback, and
 * slides it in and out according to the public gravity fields. The constructor inflates the layout
 * and onViewCreated binds the two views. Callers chain setMsg, setIsBoss and setCallback, adjust
 * the public fields, then call show(view). show(view) builds the animations and gravity and opens
 * the popup against the anchor view. Neither click handler dismisses the popup itself.
 */
package com.tencent.qcloud.tuikit.tuichat.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuikit.tuichat.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class PopCancelOrder extends BasePopupWindow {
    private TextView tvCancelOrder, tvCancel;
    private ConfirmCallback callback;
    private String msg;
    /**
     * Read only by show(), so set this, gravityMode, withAnchor and blur before calling it.
     */
    public int gravity = Gravity.BOTTOM;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean withAnchor;
    public boolean blur;
    private boolean isBoss;

    public PopCancelOrder(Context context) {
        super(context);
        setContentView(R.layout.pop_order_opt);
    }

    public PopCancelOrder setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * The label changes only when the view is already bound; onViewCreated always sets the first
     * label and does not read the stored flag.
     */
    public PopCancelOrder setIsBoss(boolean isBoss) {
        this.isBoss = isBoss;
        if (tvCancelOrder != null) {
            if (isBoss) {
                tvCancelOrder.setText("取消订单");
            } else {
                tvCancelOrder.setText("暂不接单");
            }
        }
        return this;
    }

    public PopCancelOrder setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onViewCreated(View contentView) {
        tvCancelOrder = contentView.findViewById(R.id.tv_cancel_order);
        tvCancelOrder.setText("取消订单");
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        // Each handler wraps the callback in the MethodInfo enter/end pair, so the end call still
        // runs when no callback is set.
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopCancelOrder.class);
                if (callback != null) {
                    callback.confirm();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopCancelOrder.class);
                if (callback != null) {
                    callback.cancel();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // The base class is called only after both views are bound and their listeners are set.
        super.onViewCreated(contentView);
    }

    public void show(View view) {
        Animation showAnimation = AnimationHelper.asAnimation().withScale(new ScaleConfig()).toShow();
        Animation dismissAnimation = AnimationHelper.asAnimation().withScale(new ScaleConfig()).toDismiss();

        // Deltas are fractions of the popup's own size. For the default BOTTOM without anchor, the
        // horizontal bits are zero, so mFromXDelta stays 0. The vertical case gives mFromYDelta 1,
        // so the popup slides up from one own height below its place. With withAnchor set, the
        // value is -1 and the popup drops in from above.
        final int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float mFromXDelta = 0;

        switch (horizontal) {
            case Gravity.LEFT:
                if (!withAnchor) {
                    mFromXDelta = -1;
                } else {
                    mFromXDelta = 1;
                }
                break;
            case Gravity.RIGHT:
                if (withAnchor) {
                    mFromXDelta = -1;
                } else {
                    mFromXDelta = 1;
                }
                break;
        }
        final int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float mFromYDelta = 0;
        switch (vertical) {
            case Gravity.TOP:
                if (!withAnchor) {
                    mFromYDelta = -1;
                } else {
                    mFromYDelta = 1;
                }
                break;
            case Gravity.BOTTOM:
                //居底对齐的情况下动画与居顶对齐的情况正好相反
                if (withAnchor) {
                    mFromYDelta = -1;
                } else {
                    mFromYDelta = 1;
                }
                break;
        }

        // When gravity is centered on both axes, both deltas stay 0 and the scale animations built
        // above are kept.
        if (mFromYDelta != 0 || mFromXDelta != 0) {
            //动态创建一个动画，从出发点x-水平坐标,y-垂直坐标
            showAnimation = createTranslateAnimation(mFromXDelta, 0, mFromYDelta, 0);
            // Dismiss reverses the show path and ends at the same off-position the show started
            // from.
            dismissAnimation = createTranslateAnimation(0, mFromXDelta, 0, mFromYDelta);
        }
        //如果是模糊模式，通过此方法可以开启
        setBlurBackgroundEnable(blur);
        // All settings are applied before showPopupWindow(view) so that this showing uses them.
        setPopupGravity(gravityMode, gravity);
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        showPopupWindow(view);

    }

    @Override
    public void showPopupWindow() {
        // Delegates unchanged; show(view) uses the anchored overload instead.
        super.showPopupWindow();
    }

    /**
     * 位移动画
     */
    private Animation createTranslateAnimation(float mFromXDelta, float mToXDelta, float mFromYDelta, float mToYDelta) {
        // RELATIVE_TO_SELF multiplies each delta by the popup's own width or height; the motion
        // lasts 150 ms and decelerates.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, mFromXDelta,
                Animation.RELATIVE_TO_SELF, mToXDelta, Animation.RELATIVE_TO_SELF, mFromYDelta,
                Animation.RELATIVE_TO_SELF, mToYDelta);
        animation.setDuration(150);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public interface ConfirmCallback {
        void confirm();

        void cancel();
    }
}

/*
 * Shows a popup with two text actions that forward to a ConfirmCallback, placed by the public
 * gravity fields. The constructor inflates the layout, and onViewCreated binds the views and their
 * listeners. show(view) applies blur and gravity before opening the popup against the anchor, and
 * sets no show or dismiss animation of its own.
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

public class PopSave extends BasePopupWindow {
    private TextView tvCancelOrder, tvCancel;
    private ConfirmCallback callback;
    public int gravity = Gravity.BOTTOM;
    /**
     * Read only by show(), so set these fields before calling it.
     */
    public GravityMode gravityMode = GravityMode.ALIGN_TO_ANCHOR_SIDE;
    public boolean withAnchor;
    public boolean blur;

    public PopSave(Context context) {
        super(context);
        setContentView(R.layout.pop_save_opt);
    }

    public PopSave setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onViewCreated(View contentView) {
        tvCancelOrder = contentView.findViewById(R.id.tv_cancel_order);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        // Clicks only forward to the callback, bracketed by MethodInfo enter/end calls. The popup
        // is not dismissed here, and with no callback a click does nothing else.
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopSave.class);
                if (callback != null) {
                    callback.confirm();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopSave.class);
                if (callback != null) {
                    callback.cancel();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        super.onViewCreated(contentView);
    }

    public void show(View view) {
        //如果是模糊模式，通过此方法可以开启
        setBlurBackgroundEnable(blur);
        // Gravity and blur are set before showPopupWindow(view) so they apply to this showing.
        setPopupGravity(gravityMode, gravity);
        showPopupWindow(view);

    }

    @Override
    public void showPopupWindow() {
        // Delegates unchanged to the base class.
        super.showPopupWindow();
    }

    /**
     * 位移动画
     */
    private Animation createTranslateAnimation(float mFromXDelta, float mToXDelta, float mFromYDelta, float mToYDelta) {
        // Deltas are fractions of the popup's own size; going from 1 to 0 on Y slides it in from
        // one own height below, over 150 ms with deceleration.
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

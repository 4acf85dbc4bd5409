/*
 * A popup that inflates pop_youth_model, centered by default, and logs analytics events through
 * MobclickAgentUtils when it is shown, when it is destroyed and on each button tap. The start
 * button opens YouthModelOneActivity and then dismisses the popup; the i_know button only
 * dismisses it. show builds slide animations from gravity and withAnchor in the same way as the
 * other slide popups, and also lets a tap outside dismiss the popup.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.umeng.analytics.MobclickAgent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.YouthModelOneActivity;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopYouthModel extends BasePopupWindow {
    public PopYouthModel(Context context) {
        super(context);
        setContentView(R.layout.pop_youth_model);
    }

    private TextView tvDesc;
    private ImageView ivIKnow;
    private LinearLayout tvStartYouthModel;

    private LocalUserUtils localUserUtils = new LocalUserUtils();

    @Override
    public void onViewCreated(View contentView) {
        tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
        // Makes the TextView save its displayed text in its instance state, so the text survives a
        // state restore.
        tvDesc.setFreezesText(true);
        ivIKnow = contentView.findViewById(R.id.iv_i_know);
        tvStartYouthModel = (LinearLayout) contentView.findViewById(R.id.tv_start_youth_model);
        tvStartYouthModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopYouthModel.class);
                MobclickAgentUtils.onEventClickObject(getContext() , MobclickAgentUtils.PAGE_TEENAGER_WINDOW_ACTION ,
                        MobclickAgentUtils.CLICK_OPEN_TEENAGER_BUTTON);
                // The activity is started before dismiss, so the popup closes after the launch
                // request is made.
                Intent intent = new Intent(getContext(), YouthModelOneActivity.class);
                getContext().startActivity(intent);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        ivIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopYouthModel.class);
                MobclickAgentUtils.onEventClickObject(getContext() , MobclickAgentUtils.PAGE_TEENAGER_WINDOW_ACTION ,
                        MobclickAgentUtils.CLICK_TEENAGER_KNOW_BUTTON);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // A View keeps only one click listener, so this assignment replaces the one just above. A
        // tap logs CLICK_TEENAGER_KNOW_BUTTON directly through MobclickAgent with a null map, then
        // dismisses.
        ivIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopYouthModel.class);
                MobclickAgent.onEventObject(getContext(), MobclickAgentUtils.CLICK_TEENAGER_KNOW_BUTTON, null);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        super.onViewCreated(contentView);
    }

    //----------------------------pop start-----------------------
    public int gravity = Gravity.CENTER;
    public boolean blur, withAnchor;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;

    public void show(View v) {
        // Logs the window page event with no click target each time show runs, before the popup is
        // displayed.
        MobclickAgentUtils.onEventClickObject(getContext() , MobclickAgentUtils.PAGE_TEENAGER_WINDOW_ACTION , null);
        float offsetXRatio = 0;
        float offsetYRatio = 0;
        // With the default CENTER gravity, both masked values fall to the default branches, so
        // both ratios stay 0 and no animation is set.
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
        if (offsetXRatio != 0 || offsetYRatio != 0) {
            showAnimation = createTranslateAnimation(offsetXRatio
                    , 0
                    , offsetYRatio
                    , 0);
            dismissAnimation = createTranslateAnimation(0
                    , offsetXRatio
                    , 0
                    , offsetYRatio);
        }
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        // A tap outside the popup dismisses it.
        setOutSideDismiss(true);
        showPopupWindow(v);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * Offsets are fractions of the popup's own size, and each slide runs for 150 ms while slowing
     * down.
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

    //----------------------------pop end ---------------------

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the page event once more after the base class finishes its teardown.
        MobclickAgentUtils.onEventClickObject(getContext() , MobclickAgentUtils.PAGE_TEENAGER_WINDOW_ACTION , null);
    }
}

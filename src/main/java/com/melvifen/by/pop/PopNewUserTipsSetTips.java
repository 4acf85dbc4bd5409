/*
 * Shows a centered tip popup next to a given view, with a transparent background and optional
 * blur. The ok image is the only control wired here, and clicking it dismisses the popup.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 未完善资料引导（设置资料提醒）
 */
public class PopNewUserTipsSetTips extends BasePopupWindow {

    public int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean blur;
    private ImageView okIv;

    public PopNewUserTipsSetTips(Context context) {
        super(context);
        setContentView(R.layout.dialog_new_user_tips_set);
    }

    @Override
    public void onViewCreated(View contentView) {
        okIv = contentView.findViewById(R.id.ok_iv);
        // The dismiss runs between the MethodInfo enter and end calls, so the pair stays balanced.
        okIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopNewUserTipsSetTips.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        super.onViewCreated(contentView);
    }

    /**
     * gravity, gravityMode and blur are read on every call, so changing them takes effect at the
     * next show.
     */
    public void show(View view) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(view);
    }
}

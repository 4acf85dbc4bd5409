/*
 * Shows a new-message notice with a transparent background, using the public gravity (top,
 * centered) and blur fields; show() displays it at offset 0,0 with no anchor view.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;

import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopNewMessageNotification extends BasePopupWindow {

    public int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean blur;

    public PopNewMessageNotification(Context context) {
        super(context);
        setContentView(R.layout.dialog_new_msg_layout);
    }

    public void show(){
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(0,0);
    }
}

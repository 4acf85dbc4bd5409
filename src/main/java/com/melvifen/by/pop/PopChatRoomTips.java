/*
 * Guide popup that shows the chat-room guide layout and closes when its root view is tapped.
 * Callers set gravity, gravityMode and blur before calling show with an anchor view.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopChatRoomTips extends BasePopupWindow {

    /**
     * Public placement fields are read only inside show, so a change made after show applies from
     * the next show.
     */
    public int gravity = Gravity.CENTER;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean blur;

    private View layout_root;

    public PopChatRoomTips(Context context) {
        super(context);
        setContentView(R.layout.dialog_chat_room_guide);
    }

    @Override
    public void onViewCreated(View contentView) {
        layout_root = contentView.findViewById(R.id.layout_root);

        layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopChatRoomTips.class);
                // Tapping anywhere on the root closes the guide; no other dismiss path is wired
                // here.
                PopChatRoomTips.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        super.onViewCreated(contentView);
    }

    public void show(View view) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        // Background colour is set from the transform_00 resource on every show, before the window
        // appears.
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(view);
    }

}

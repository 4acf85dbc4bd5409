/*
 * Shows the chat room guide layout as a full-screen page that closes when its root layout is
 * tapped. The tap handler is wrapped between the MethodInfo enter and end calls, like the other
 * click handlers in this package.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.MyBaseActivity;

public class ChatRoomGuideActivity extends MyBaseActivity {

    private LinearLayout layoutRoot;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_chat_room_guide;
    }

    @Override
    protected void initViews() {


        // The whole root area is the dismiss target, so a tap anywhere on the guide closes it.
        layoutRoot = findViewById(R.id.layout_root);
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ChatRoomGuideActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }


}

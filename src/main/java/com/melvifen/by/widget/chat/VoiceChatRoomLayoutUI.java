/*
 * Abstract root layout for a voice chat room. It inflates a background image, a title bar and a
 * bottom bar, and exposes them through VoiceIChatLayout. It registers itself with the default
 * EventBus when it is constructed, registers again on attach if it is not already registered, and
 * unregisters on detach.
 */
package com.melvifen.by.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvifen.by.R;

import org.greenrobot.eventbus.EventBus;

public abstract class VoiceChatRoomLayoutUI extends LinearLayout implements VoiceIChatLayout {
    private ImageView roomBackgroundImgIv;
    private VoiceChatRoomTitleBarLayoutUI mTitleBarLayoutUI;
    private VoiceChatRoomBottomLayout mBottomLayoutUI;

    public VoiceChatRoomLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public VoiceChatRoomLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceChatRoomLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Construction has already registered this view, so the guard prevents a second register
        // call on the first attach. The view registers again only after a detach has unregistered
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the EventBus registration made during construction or attach, so a detached
        // view stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        // Registering before inflation means the view can receive events from construction onward,
        // before it is attached to a window.
        EventBus.getDefault().register(this);
        inflate(getContext(), R.layout.comm_chat_room_layout, this);

        // These lookups must follow inflate, because the children exist only after
        // comm_chat_room_layout has been added to this view.
        roomBackgroundImgIv = (ImageView) findViewById(R.id.ct_cover);
        mTitleBarLayoutUI = findViewById(R.id.mTitleBarLayoutUI);
        mBottomLayoutUI = findViewById(R.id.mBottomLayoutUI);
    }

    @Override
    public ImageView getRoomBackgroundImgIv() {
        return roomBackgroundImgIv;
    }

    @Override
    public VoiceChatRoomTitleBarLayoutUI getTitleBarLayoutUI() {
        return mTitleBarLayoutUI;
    }

    @Override
    public VoiceChatRoomBottomLayout getBottomLayoutUI() {
        return mBottomLayoutUI;
    }
}

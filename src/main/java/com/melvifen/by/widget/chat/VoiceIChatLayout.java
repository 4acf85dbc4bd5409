/*
 * Contract for a chat-room layout exposing its background image, title bar and bottom bar.
 */
package com.melvifen.by.widget.chat;

import android.widget.ImageView;

public interface VoiceIChatLayout {
    ImageView getRoomBackgroundImgIv();
    VoiceChatRoomTitleBarLayoutUI getTitleBarLayoutUI();

    VoiceChatRoomBottomLayout getBottomLayoutUI();
}

/*
 * Single-method callback interface for a chat room screen-clear operation.
 */
package com.melvifen.by.mvp.listener;

public interface CommonChatRoomOperateListener {
    //清屏
    void clearAllChatMsgListener();
}

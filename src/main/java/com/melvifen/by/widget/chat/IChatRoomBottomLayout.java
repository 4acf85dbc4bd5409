package com.melvifen.by.widget.chat;

/**
 * 聊天室 View
 */
public interface IChatRoomBottomLayout {

    //聊天信息
    void setUnreadNumberMsg(long unreadNumberMsg);

    //展示/隐藏 麦克风开关 按钮
    void disableShowMyselfMicAudio(boolean disable);
    //展示/隐藏 聊天框 按钮
    void disableShowChatMassageListView(boolean disable);
    //展示/隐藏 小表情 按钮
    void disableShowSmallEmojiView(boolean disable);
    //展示/隐藏 聊天输入框 开关 按钮
    void disableOpenChatView(boolean disable);
    //展示/隐藏 播放 按钮
    void disableShowActivityPlay(boolean disable);
    //禁用 静音 按钮(TRUE禁用，FALSE可以使用)
    void disableMuteMyselfMicAudio(boolean disable);
    //禁用 听筒 开关 按钮(TRUE禁用，FALSE可以使用)
    void disableMuteAllRemoteAudio(boolean disable);
    //是否上麦
    void disableIsUpMic(boolean disable);
    //是否首充
    void disableIsFirstCharge(boolean disable);

}

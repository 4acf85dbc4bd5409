// Stand-in for TIMCommon's OnFaceInputListener (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.interfaces):
// what the face panel reports.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;

public interface OnFaceInputListener {
    void onEmojiClicked(String emojiKey);

    void onFaceClicked(ChatFace face);

    void onDeleteClicked();

    void onSendClicked();
}

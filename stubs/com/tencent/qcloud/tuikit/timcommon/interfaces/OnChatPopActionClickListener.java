// Stand-in for TIMCommon's OnChatPopActionClickListener (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.interfaces):
// the actions of a message's long-press menu.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class OnChatPopActionClickListener {
    public void onCopyClick(TUIMessageBean msg) {
    }

    public void onDeleteMessageClick(TUIMessageBean msg) {
    }

    public void onRevokeMessageClick(TUIMessageBean msg) {
    }
}

// Stand-in for TIMCommon's OnItemClickListener (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.interfaces):
// taps on the rows of a chat's message list, as the app's message rows report them.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class OnItemClickListener {
    public void onMessageLongClick(View view, TUIMessageBean messageInfo) {
    }

    public void onUserIconClick(View view, TUIMessageBean messageInfo) {
    }

    public void moreClick(View view, TUIMessageBean messageInfo) {
    }

    public void imageViewClick(String url) {
    }

    public void readCallBack(TUIMessageBean messageInfo) {
    }

    public void goToUserDetails(String id) {
    }

    public void goToChatRoom(String id) {
    }

    public void goToDynamicDetail(int id) {
    }

    public void goToDynamicOldDetail(int id) {
    }

    public void goToLiveRoom(String id) {
    }
}

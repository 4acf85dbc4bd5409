// Stand-in for TUIChat's C2CChatInfo (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.bean): a one-to-one
// chat, with the logged-in user's own name.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class C2CChatInfo extends ChatInfo {
    private String myName;

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }
}

// Stand-in for TUIChat's InteraDyamicMsg (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.bean.message):
// the dynamic (post) carried by an interaction message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class InteraDyamicMsg {
    private long id;
    private String cover;
    private String dynamicContent;

    public long getId() {
        return id;
    }

    /** The post's images, the first of which is its cover. */
    public String getCover() {
        return cover;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }
}

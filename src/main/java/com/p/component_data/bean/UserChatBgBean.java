/*
 * BaseData subclass whose data holds a single userBubbleId String, null when unset, with no
 * setter.
 */
package com.p.component_data.bean;

public class UserChatBgBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userBubbleId;

        public String getUserBubbleId() {
            return userBubbleId;
        }
    }
}

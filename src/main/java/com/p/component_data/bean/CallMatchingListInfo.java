/*
 * Response shape for call matching in which DataBean declares no fields of its own and only
 * encloses UserListBean, the entry type for one user. Each user entry carries an image URL, a
 * nickname, a seconds count and a voice URL.
 */
package com.p.component_data.bean;

public class CallMatchingListInfo extends BaseData {
    public static class DataBean {
        public static class UserListBean {
            private String imgUrl;
            private String nickname;
            private int second;
            private String voiceUrl;
            /**
             * The class has no setter for playing and no code in it assigns the field, so playing
             * reads false unless it is set from outside the class.
             */
            private boolean playing;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSecond() {
                return second;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public boolean isPlaying() {
                return playing;
            }
        }
    }
}

/*
 * Declares, under BaseData, a DataBean whose nested PlayHostsBean holds one host's profile
 * (birthday, gender, avatar, nickname and an online flag), an int price with its unit string, and
 * a voice clip URL-string with its length. DataBean itself declares no fields, so nothing here
 * holds a list of hosts.
 */
package com.p.component_data.bean;

public class PlayWithAnchorInfo extends BaseData {
    public static class DataBean {
        public static class PlayHostsBean {
            private String birthday;
            private int gender;
            private String headPortrait;
            private int isOnline;
            private String nickname;
            /**
             * price is an int and unit is a separate string, and the class never combines them.
             */
            private int price;
            private String unit;
            /**
             * voice is kept as a string next to voiceTime, an int length, and the two are not
             * checked against each other.
             */
            private String voice;
            private int voiceTime;

            public String getBirthday() {
                return birthday;
            }

            public int getGender() {
                return gender;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public String getNickname() {
                return nickname;
            }

            public int getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public String getVoice() {
                return voice;
            }

            public int getVoiceTime() {
                return voiceTime;
            }
        }
    }
}

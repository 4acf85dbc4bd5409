/*
 * Declares nested DataBean and ListBean types but no field holding them, so the outer class adds
 * no data to BaseData. ListBean itself is a read-only user entry.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class FindPlayBean extends BaseData {
    public static class DataBean {
        public static class ListBean {
            private String age;
            private int gender;
            private String headPortrait;
            private String nickname;
            private String roomName;
            private boolean isJoinMicrophone;

            public String getAge() {
                return age;
            }

            public int getGender() {
                return gender;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRoomName() {
                return roomName;
            }

            /**
             * The accessor doubles the "is" because the field itself is named isJoinMicrophone.
             */
            public boolean isIsJoinMicrophone() {
                return isJoinMicrophone;
            }
        }
    }
}

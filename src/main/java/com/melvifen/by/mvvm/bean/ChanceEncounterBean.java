/*
 * Response body whose data wraps a list of users, each with profile fields (age, gender, nickname,
 * head portrait, user id) plus a room id and a people count.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ChanceEncounterBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A String here, not a number, so comparing or sorting by age needs parsing first.
             */
            private String age;
            /**
             * An int code; its values are not defined in this class.
             */
            private int gender;
            private String headPortrait;
            private String nickname;
            private int peopleNumber;
            private int roomId;
            private String userId;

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

            public int getPeopleNumber() {
                return peopleNumber;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}

/*
 * Visitor list response extending BaseData whose data holds a list of visitor records. Each record
 * is read-only except for hide and isFollow, which have setters so a loaded record can be changed
 * in place. accessTime and other text fields stay Strings, and gender and isFollow are ints.
 */
package com.p.component_data.bean;

import java.util.List;

public class VisitorListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.VisitorRecordListBean> visitorRecordList;

        public List<DataBean.VisitorRecordListBean> getVisitorRecordList() {
            return visitorRecordList;
        }

        public static class VisitorRecordListBean {
            private String accessTime;
            private String autograph;
            private int gender;
            private String headPortrait;
            private String id;
            /**
             * isFollow is an int, not a boolean, and setIsFollow stores any value without checking
             * it.
             */
            private int isFollow;
            private String nickname;
            private String remarksName;
            /**
             * Starts false and changes only through setHide; the class does not filter hidden
             * records out of the list itself.
             */
            private boolean hide;

            public String getAccessTime() {
                return accessTime;
            }

            public String getAutograph() {
                return autograph;
            }

            public int getGender() {
                return gender;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRemarksName() {
                return remarksName;
            }

            public boolean isHide() {
                return hide;
            }

            public void setHide(boolean hide) {
                this.hide = hide;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}

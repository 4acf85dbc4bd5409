/*
 * Read-only holder for a room's user groups: one homeowners entry, a super admin list, an admin
 * list and an int count. All three groups share the UserItemsBean shape.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ChatRoomManagerInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single entry, not a list like the two fields below, so it needs its own null check.
         */
        private DataBean.UserItemsBean homeowners;
        private List<DataBean.UserItemsBean> superAdminList;
        private List<DataBean.UserItemsBean> adminList;
        /**
         * Defaults to 0 when not filled in, and nothing here ties it to the sizes of the lists.
         */
        private int count;

        public DataBean.UserItemsBean getHomeowners() {
            return homeowners;
        }

        public List<DataBean.UserItemsBean> getSuperAdminList() {
            return superAdminList;
        }

        public List<DataBean.UserItemsBean> getAdminList() {
            return adminList;
        }

        public int getCount() {
            return count;
        }

        public static class UserItemsBean {
            private String headPortrait;
            private String nickname;
            /**
             * Role is a free string, and no values are checked here.
             */
            private String role;
            private String userId;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRole() {
                return role;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}

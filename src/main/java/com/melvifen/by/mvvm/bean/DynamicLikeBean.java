/*
 * One page of users, each with portrait, nickname, user id and an isFollow int. isFollow is the
 * only writable field, so callers can change follow state on an entry in place.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class DynamicLikeBean extends BaseData {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<PageBean.ListBean> list;

        public List<PageBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String headPortrait;
            /**
             * An int, not a boolean; the values it takes are not fixed here, so match whatever the
             * loaded data uses when setting it.
             */
            private int isFollow;
            private String nickname;
            private String userId;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUserId() {
                return userId;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}

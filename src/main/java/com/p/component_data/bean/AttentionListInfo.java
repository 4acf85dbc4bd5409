/*
 * Server answer for a follow list: the follows as CommenUserBean subclasses and a total count.
 */
package com.p.component_data.bean;

import java.util.List;

public class AttentionListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.FollowsBean> follows;
        /**
         * total is sent by the server on its own and is not worked out from follows.size().
         */
        private int total;

        public List<DataBean.FollowsBean> getFollows() {
            return follows;
        }

        public int getTotal() {
            return total;
        }

        public static class FollowsBean extends CommenUserBean {
        }
    }
}

/*
 * Wraps a list of fans and a total under getData. total is stored on its own, so nothing here
 * keeps it equal to fans.size().
 */
package com.p.component_data.bean;

import java.util.List;

public class FansListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.FansBean> fans;
        private int total;

        public List<DataBean.FansBean> getFans() {
            return fans;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Adds no members to CommenUserBean.
         */
        public static class FansBean extends CommenUserBean {
        }
    }
}

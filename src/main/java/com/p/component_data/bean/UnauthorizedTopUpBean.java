/*
 * BaseData subclass whose data holds two ints, isCert and count, both 0 when unset; isCert is an
 * int, not a boolean.
 */
package com.p.component_data.bean;

public class UnauthorizedTopUpBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isCert;
        private int count;

        public int getIsCert() {
            return isCert;
        }

        public int getCount() {
            return count;
        }
    }
}

/*
 * Feed list response in which data holds dynamicList as typed DynamicBean entries and an int
 * total. It also holds two raw Collections, followDynamicList and nearDynamicList, whose element
 * type is not declared.
 */
package com.p.component_data.bean;

import java.util.Collection;
import java.util.List;

public class DynamicListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DynamicBean> dynamicList;
        /**
         * total is stored apart from dynamicList, and nothing here ties it to the list's size.
         */
        private int total;
        /**
         * These are raw Collections, so the compiler does not check element types, and callers
         * must cast each element to whatever type it actually holds.
         */
        private Collection followDynamicList;
        private Collection nearDynamicList;

        public List<DynamicBean> getDynamicList() {
            return dynamicList;
        }

        public int getTotal() {
            return total;
        }

        public Collection getFollowDynamicList() {
            return followDynamicList;
        }

        public Collection getNearDynamicList() {
            return nearDynamicList;
        }
    }
}

/*
 * Page of entries, each with a created time, a prop count, a prop name and an int prop type, plus
 * a totalPage.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ExploreListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        private int totalPage;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ListBean {
            /**
             * A string, and its format is not parsed or checked here.
             */
            private String createdTime;
            /**
             * A String, so sums or comparisons need parsing first.
             */
            private String propCount;
            private String propName;
            private int propType;

            public String getCreatedTime() {
                return createdTime;
            }

            public String getPropCount() {
                return propCount;
            }

            public String getPropName() {
                return propName;
            }

            public int getPropType() {
                return propType;
            }
        }
    }
}

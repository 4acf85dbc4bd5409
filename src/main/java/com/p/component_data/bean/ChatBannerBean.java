/*
 * Banner response in which data holds dataList, and each DataListBean entry gives an int type, a
 * url and a cover. No field is assigned inside these classes, so getData() and getDataList() can
 * each return null.
 */
package com.p.component_data.bean;

import java.util.List;

public class ChatBannerBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.DataListBean> dataList;

        public List<DataBean.DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            /**
             * The type is a bare int, and nothing here defines its values or ties it to how url
             * and cover are used.
             */
            private int type;
            private String url;
            private String cover;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}

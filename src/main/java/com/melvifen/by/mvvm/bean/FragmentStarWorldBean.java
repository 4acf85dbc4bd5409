/*
 * Holds a list of items under data. Each item has three ids (id, fragmentId, propId), an int type
 * and fragmentType, a duration, a price string, a url and a selection flag. Only the selection
 * flag can be changed after loading, so selection state lives on the item objects themselves.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class FragmentStarWorldBean extends BaseData {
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
            private int duration;
            private String fragmentId;
            private int fragmentType;
            private String id;
            /**
             * Accessed through getIsSelect and setIsSelect rather than isSelect, and it starts
             * false.
             */
            private boolean isSelect;
            private String itemName;
            /**
             * A String, so parse it before any arithmetic.
             */
            private String price;
            private String propId;
            private int type;
            private String url;

            public int getDuration() {
                return duration;
            }

            public String getFragmentId() {
                return fragmentId;
            }

            public int getFragmentType() {
                return fragmentType;
            }

            public String getId() {
                return id;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public String getItemName() {
                return itemName;
            }

            public String getPrice() {
                return price;
            }

            public String getPropId() {
                return propId;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}

/*
 * Holds a two-level attribute tree. data is a list of DataBean, each with an alias, an attribute
 * and a childAttrList of ChildAttrListBean. Only the children carry a value that callers can
 * change: the selected flag.
 */
package com.p.component_data.bean;

import java.util.List;

public class GameAttributeInfo extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String alias;
        private String attribute;
        private List<DataBean.ChildAttrListBean> childAttrList;

        public String getAlias() {
            return alias;
        }

        public String getAttribute() {
            return attribute;
        }

        public List<DataBean.ChildAttrListBean> getChildAttrList() {
            return childAttrList;
        }

        public static class ChildAttrListBean {
            private String alias;
            private String attribute;
            /**
             * id is a long, so narrowing it to int would lose the high bits of values above
             * Integer.MAX_VALUE.
             */
            private long id;
            /**
             * Defaults to false and is set one child at a time. Nothing here clears sibling
             * children, so if only one child may be selected, the caller must clear the others.
             */
            private boolean selected;

            public String getAlias() {
                return alias;
            }

            public String getAttribute() {
                return attribute;
            }

            public long getId() {
                return id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

/*
 * One page of DynamicBean items from the shared data module, plus totalPage.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.DynamicBean;

import java.util.List;

public class DynamicFollowBean extends BaseData {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<DynamicBean> list;
        /**
         * Defaults to 0 when not filled in.
         */
        private int totalPage;

        public List<DynamicBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}

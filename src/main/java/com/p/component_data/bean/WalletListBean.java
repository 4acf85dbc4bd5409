/*
 * One page of wallet change records: a list of entries and the total page count. Every entry field
 * is a String, including addSubDesc and currentNumberDesc, so no amount is stored or computed as a
 * number here.
 */
package com.p.component_data.bean;

import java.util.List;

public class WalletListBean {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {
        private String addSubDesc;
        private String changeTypeName;
        private String createdTime;
        private String currentNumberDesc;
        private String descDetail;

        public String getAddSubDesc() {
            return addSubDesc;
        }

        public String getChangeTypeName() {
            return changeTypeName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getCurrentNumberDesc() {
            return currentNumberDesc;
        }

        public String getDescDetail() {
            return descDetail;
        }
    }
}

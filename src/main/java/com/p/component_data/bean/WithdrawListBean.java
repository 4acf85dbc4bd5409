/*
 * One page of withdrawal records: a list of WithdrawDetailBean entries and the total page count.
 * Each entry is read-only and holds the requested money, several tax and amount fields, and
 * status, remarks and createdTime.
 */
package com.p.component_data.bean;

import java.util.List;

public class WithdrawListBean {
    private List<WithdrawDetailBean> list;
    private int totalPage;

    public List<WithdrawDetailBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class WithdrawDetailBean {
        /**
         * All amounts, including actualAmount, afterTaxAmount and each tax, are Strings, so this
         * class does no arithmetic and keeps no relation between them; parse them before comparing
         * or summing.
         */
        private String actualAmount;
        private String additionalTax;
        private String afterTaxAmount;
        private String createdTime;
        private String money;
        private String personalTax;
        private String receivedAdditionalTax;
        private String receivedPersonalTax;
        private String receivedValueAddedTax;
        private String remarks;
        /**
         * status is a String, not an int code, and no mapping of its values exists here.
         */
        private String status;
        private String taxPayable;
        private String valueAddedTax;

        public String getActualAmount() {
            return actualAmount;
        }

        public String getAdditionalTax() {
            return additionalTax;
        }

        public String getAfterTaxAmount() {
            return afterTaxAmount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getMoney() {
            return money;
        }

        public String getPersonalTax() {
            return personalTax;
        }

        public String getReceivedAdditionalTax() {
            return receivedAdditionalTax;
        }

        public String getReceivedPersonalTax() {
            return receivedPersonalTax;
        }

        public String getReceivedValueAddedTax() {
            return receivedValueAddedTax;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus() {
            return status;
        }

        public String getTaxPayable() {
            return taxPayable;
        }

        public String getValueAddedTax() {
            return valueAddedTax;
        }
    }
}

/*
 * Wraps a DataBean of three int values, isHidden, wechatTopupQuota and wechatTopupCombination, in
 * a BaseData response. The Javadoc shows the JSON shape, with data as an object and a numeric
 * status beside it.
 */
package com.p.component_data.bean;

//隐藏充值信息
public class TopUpIsHiddenBean extends BaseData {
    /**
     * data : {"isHidden":1}
     * status : 200
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isHidden : 1
         * wechatTopupQuota
         * wechatTopupCombination
         */

        private int isHidden;
        /**
         * All three fields are int, not Integer, so a value that was never set reads as 0 rather
         * than null. Callers cannot tell an absent isHidden from an explicit 0.
         */
        private int wechatTopupQuota;
        private int wechatTopupCombination;

        public int getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(int isHidden) {
            this.isHidden = isHidden;
        }

        public int getWechatTopupQuota() {
            return wechatTopupQuota;
        }

        public void setWechatTopupQuota(int wechatTopupQuota) {
            this.wechatTopupQuota = wechatTopupQuota;
        }

        public int getWechatTopupCombination() {
            return wechatTopupCombination;
        }

        public void setWechatTopupCombination(int wechatTopupCombination) {
            this.wechatTopupCombination = wechatTopupCombination;
        }
    }
}

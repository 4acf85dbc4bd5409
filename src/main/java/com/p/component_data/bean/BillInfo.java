/*
 * Server answer with a list of bill entries, each holding a description, an income, a payoff time
 * and a total amount.
 */
package com.p.component_data.bean;

import java.util.List;

public class BillInfo extends BaseData {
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
            /**
             * All four values are kept as strings exactly as the server sent them. Nothing here
             * parses the amounts or the time, so a caller must parse them before doing arithmetic
             * or comparisons.
             */
            private String description;
            private String income;
            private String payoffTime;
            private String totalAmount;

            public String getDescription() {
                return description;
            }

            public String getIncome() {
                return income;
            }

            public String getPayoffTime() {
                return payoffTime;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }
    }
}

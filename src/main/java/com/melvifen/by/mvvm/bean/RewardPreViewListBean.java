/*
 * Lists reward entries under BaseData, each with a prop name, a price string, a showProbability
 * string, an int duration and an int type.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class RewardPreViewListBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int duration;
        private String propName;
        private String propPrice;
        /**
         * Kept as a string ready for display, so no rounding or formatting happens here.
         */
        private String showProbability;
        private int type;

        public int getDuration() {
            return duration;
        }

        public String getPropName() {
            return propName;
        }

        public String getPropPrice() {
            return propPrice;
        }

        public String getShowProbability() {
            return showProbability;
        }

        public int getType() {
            return type;
        }
    }
}

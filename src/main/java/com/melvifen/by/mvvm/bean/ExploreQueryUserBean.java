/*
 * Same timestamp and data layout as ExploreOptBean, minus the list and totalPrice. All fields are
 * read-only and default to 0 when not filled in.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class ExploreQueryUserBean extends BaseData {
    private DataBean data;
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class DataBean {
        private long closeTime;
        private int bloodVolume;
        private int currentBloodVolume;
        private int type;

        public long getCloseTime() {
            return closeTime;
        }

        public int getBloodVolume() {
            return bloodVolume;
        }

        public int getCurrentBloodVolume() {
            return currentBloodVolume;
        }

        public int getType() {
            return type;
        }
    }
}

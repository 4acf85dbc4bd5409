/*
 * Pairs a top-level timestamp with a data block. The data block holds a close time, two volume
 * values, a type, a totalPrice and a list of prop entries, each with a barrage type, duration,
 * frame url, icon and name. ExploreQueryUserBean's DataBean has the same first four fields but no
 * list or price.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class ExploreOptBean extends BaseData {
    private DataBean data;
    /**
     * Sits beside data rather than inside it, so it is read from the outer object.
     */
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class DataBean {
        /**
         * closeTime is a long while the volumes are ints, and nothing here bounds
         * currentBloodVolume by bloodVolume.
         */
        private long closeTime;
        private int bloodVolume;
        private int currentBloodVolume;
        private int type;
        private List<DataBean.ListBean> list;
        private int totalPrice;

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

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public static class ListBean {
            /**
             * barrageType and duration are int codes whose meaning and units are not defined here.
             */
            private int barrageType;
            private int duration;
            private String frameUrl;
            private String propIcon;
            private String propName;

            public int getBarrageType() {
                return barrageType;
            }

            public int getDuration() {
                return duration;
            }

            public String getFrameUrl() {
                return frameUrl;
            }

            public String getPropIcon() {
                return propIcon;
            }

            public String getPropName() {
                return propName;
            }
        }
    }
}

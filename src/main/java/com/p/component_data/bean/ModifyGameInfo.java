/*
 * Wraps, under BaseData, a single DataBean that describes a game listing: cover and snapshot
 * strings, an order time, an int price with a unit string, and a voice clip with its length.
 * Attribute options are grouped in nested lists, and each option carries a selection flag that can
 * be changed after loading.
 */
package com.p.component_data.bean;

import java.util.List;

public class ModifyGameInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A list of lists of AttributeBean, indexed by outer group and then by option within that
         * group. Either level is null if it was never set.
         */
        private List<List<DataBean.AttributeBean>> attribute;
        private String cover;
        private String orderTime;
        private int price;
        private String snapshot;
        private String unit;
        private String voice;
        private int voiceTime;

        public List<List<DataBean.AttributeBean>> getAttribute() {
            return attribute;
        }

        public String getCover() {
            return cover;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getPrice() {
            return price;
        }

        public String getSnapshot() {
            return snapshot;
        }

        public String getUnit() {
            return unit;
        }

        public String getVoice() {
            return voice;
        }

        public int getVoiceTime() {
            return voiceTime;
        }

        public static class AttributeBean {
            private String alias;
            private String attribute;
            private String id;
            /**
             * This is the only mutable value in the file. setSelection changes it in place on the
             * same objects getAttribute returns.
             */
            private boolean selection;

            public String getAlias() {
                return alias;
            }

            public String getAttribute() {
                return attribute;
            }

            public String getId() {
                return id;
            }

            public boolean isSelection() {
                return selection;
            }

            public void setSelection(boolean selection) {
                this.selection = selection;
            }
        }
    }
}

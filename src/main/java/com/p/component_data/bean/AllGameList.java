/*
 * Server answer that sorts games into three groups: mobile, PC and recreation.
 */
package com.p.component_data.bean;

import java.util.List;

public class AllGameList extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.MobileBean> mobile;
        private List<DataBean.PcBean> pc;
        private List<DataBean.RecreationBean> recreation;

        public List<DataBean.MobileBean> getMobile() {
            return mobile;
        }

        public List<DataBean.PcBean> getPc() {
            return pc;
        }

        public List<DataBean.RecreationBean> getRecreation() {
            return recreation;
        }

        /**
         * These three subclasses add nothing to GameInfo; they only give each group its own
         * element type.
         */
        public static class MobileBean extends GameInfo {
        }

        public static class PcBean extends GameInfo {
        }

        public static class RecreationBean extends GameInfo {
        }
    }
}

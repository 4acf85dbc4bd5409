/*
 * Server answer that groups GameInfo items into five lists: pc, mobile, recreation, mentality and
 * literature.
 */
package com.p.component_data.bean;

import java.util.List;

public class ApplyGameListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike AllGameList, every group here is a plain List<GameInfo>, so any group can be passed
     * where that type is expected without conversion.
     */
    public static class DataBean {
        private List<GameInfo> pc;
        private List<GameInfo> mobile;
        private List<GameInfo> recreation;
        private List<GameInfo> mentality;
        private List<GameInfo> literature;

        public List<GameInfo> getPc() {
            return pc;
        }

        public List<GameInfo> getMobile() {
            return mobile;
        }

        public List<GameInfo> getRecreation() {
            return recreation;
        }

        public List<GameInfo> getMentality() {
            return mentality;
        }

        public List<GameInfo> getLiterature() {
            return literature;
        }
    }
}

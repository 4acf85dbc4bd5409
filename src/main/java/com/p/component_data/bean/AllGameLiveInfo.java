/*
 * Server answer that wraps a list of GameLiveBean entries under data.liveHosts. Either getter
 * returns null when its field was not filled.
 */
package com.p.component_data.bean;

import java.util.List;

public class AllGameLiveInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameLiveBean> liveHosts;

        public List<GameLiveBean> getLiveHosts() {
            return liveHosts;
        }
    }
}

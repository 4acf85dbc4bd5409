/*
 * Groups live rooms by game. DataBean.liveHosts is a list of LiveHostsBeanX, and each group has a
 * gameId, a gameName and its own liveHosts list of GameLiveBean. The two lists share a name but
 * hold different types: getLiveHosts returns groups on DataBean and rooms on LiveHostsBeanX.
 */
package com.p.component_data.bean;

import java.util.List;

public class HomeLiveListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.LiveHostsBeanX> liveHosts;

        public List<DataBean.LiveHostsBeanX> getLiveHosts() {
            return liveHosts;
        }

        public static class LiveHostsBeanX {
            private int gameId;
            private String gameName;
            private List<GameLiveBean> liveHosts;

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public List<GameLiveBean> getLiveHosts() {
                return liveHosts;
            }
        }
    }
}

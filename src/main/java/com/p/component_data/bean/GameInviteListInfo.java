/*
 * Pairs a list of game rooms with a list of recommended hosts; both stay null until set.
 */
package com.p.component_data.bean;

import java.util.List;

public class GameInviteListInfo {
    private List<GameInviteInfo> gameRoomList;
    /**
     * Reuses the host type nested in ChatRoomListInfo.DataBean, so any change to that nested class
     * reaches this list too.
     */
    private List<ChatRoomListInfo.DataBean.ChatHostsBean> recommendList;

    public List<ChatRoomListInfo.DataBean.ChatHostsBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<ChatRoomListInfo.DataBean.ChatHostsBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<GameInviteInfo> getGameRoomList() {
        return gameRoomList;
    }

    public void setGameRoomList(List<GameInviteInfo> gameRoomList) {
        this.gameRoomList = gameRoomList;
    }
}

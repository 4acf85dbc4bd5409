/*
 * Holds two boss entries, labelled x and y, both of type
 * StartRoomPkBean.RoomPkBean.ListBean.BossListBean. Each entry is null until its setter is called.
 */
package com.p.component_data.bean;

public class RoomPkGiftBossBean {
    private StartRoomPkBean.RoomPkBean.ListBean.BossListBean xBossListBean;
    private StartRoomPkBean.RoomPkBean.ListBean.BossListBean yBossListBean;

    public StartRoomPkBean.RoomPkBean.ListBean.BossListBean getxBossListBean() {
        return xBossListBean;
    }

    public StartRoomPkBean.RoomPkBean.ListBean.BossListBean getyBossListBean() {
        return yBossListBean;
    }

    /**
     * Assigns the passed reference directly without copying, so later changes to that bean show
     * through this holder.
     */
    public void setxBossListBean(StartRoomPkBean.RoomPkBean.ListBean.BossListBean xBossListBean) {
        this.xBossListBean = xBossListBean;
    }

    public void setyBossListBean(StartRoomPkBean.RoomPkBean.ListBean.BossListBean yBossListBean) {
        this.yBossListBean = yBossListBean;
    }
}

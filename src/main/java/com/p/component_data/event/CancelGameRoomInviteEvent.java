package com.p.component_data.event;

/**
 * 关闭游戏房间邀请
 */

public class CancelGameRoomInviteEvent {
}

/*
 * Callback set for live room push messages: text, gifts with a contributor list and an order
 * string, carousel text, entry and exit, mic assignment, muting, and member updates. Unlike
 * CtMsgCallback, every method here is abstract, so each implementer must handle all of them.
 */
package com.melvifen.by.mvp.listener;

import com.p.component_data.bean.CommonContributeListBean;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.SilenceInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;

import java.util.List;

public interface LiveMsgCallback {

    // 推送聊天窗的消息
    void receivedCustomText(CustomMessage customMessage);

    //推送礼物消息
    void receivedGiftMsg(LiveGiftMsg giftMsg, List<CommonContributeListBean> gifts , String order);

    //轮播消息
    void adminSowing(String msg);

    //进场消息
    void joinMsg(CustomMessage customMessage);

    //退出消息
    void getOutRoomMsg(CustomMessage customMessage);

    //口令抱麦
    void adminSet(CustomMessage customMessage);

    //禁言通知
    void getSilence(CustomMessage<SilenceInfo> customMessage);

    //禁言时长
    void setSilence(long silence);

    /**
     * Receives full V2TIM group member records so the implementer can refresh member info.
     */
    void updateMemberInfo(List<V2TIMGroupMemberFullInfo> memberFullInfos);

    //prk 刷新送花排行榜和头像
    void updateMembers(List<CommonContributeListBean> blackList, int type);
}

/*
 * Issues ranking, gift-wall, contribution, follow, room-collect and room-access requests through
 * three service interfaces obtained from BanyouModule. Each method passes its arguments straight
 * to one service call and hands the resulting Flowable to BaseModel.flowableOpt. That helper
 * subscribes on the IO scheduler and delivers on the main thread. Nothing is returned; results
 * arrive only through the subscriber given.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.AppRankingListService;

import java.util.Map;

public class AppRankingListModel extends BaseModel{

    /**
     * All three services are requested from BanyouModule.createService at field initialisation, so
     * each new model instance makes three createService calls.
     */
    private AppRankingListService rankingListService= BanyouModule.createService(AppRankingListService.class);
    private BanyouRequeseInterface banyouRequeseInterface=BanyouModule.createService(BanyouRequeseInterface.class);
    private ApiChatRoomService chatRoomService=BanyouModule.createService(ApiChatRoomService.class);

    public void getRankingList(Map<String ,Object> map, MineSubscriber subscriber){
        flowableOpt(rankingListService.getRankingList(map),subscriber);
    }

    public void rankingListNew(Map<String ,Object> map, MineSubscriber subscriber){
        flowableOpt(rankingListService.rankingListNew(map),subscriber);
    }

    public void giftWallRankingList(Map<String ,Object> map, MineSubscriber subscriber){
        flowableOpt(rankingListService.giftWallRankingList(map),subscriber);
    }

    public void queryContributeListNew(Map<String ,Object> map, MineSubscriber subscriber){
        flowableOpt(rankingListService.queryContributeListNew(map),subscriber);
    }

    public void getRoomRankingList(Map<String ,Object> map, MineSubscriber subscriber){
        flowableOpt(rankingListService.getRoomRankingList(map),subscriber);
    }
    /**
     * Takes a MySubscriber rather than a MineSubscriber, so the compiler picks the MySubscriber
     * overload of flowableOpt here and in collectRoom.
     */
    public void addAttention(Map<String ,Object> map, MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.addAttention(map),subscriber);
    }
    /**
     * Forwards to the chat-room service's setCollectCt, so the public name differs from the
     * endpoint method it calls.
     */
    public void collectRoom(Map<String ,Object> map, MySubscriber subscriber){
        flowableOpt(chatRoomService.setCollectCt(map),subscriber);
    }
    /**
     * The service call takes id first and then map, the reverse of this method's parameter order.
     * The subscriber is typed to RoomLockInfo.
     */
    public void checkRoomAccess(Map<String ,Object> map,String id, MineSubscriber<RoomLockInfo> subscriber){
        flowableOpt(banyouRequeseInterface.checkRoomAccess(id,map),subscriber);
    }

}

/*
 * Fetches the room's operation records with one chat-service call, passed to flowableOpt together
 * with the caller's params and subscriber.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;

import java.util.Map;

public class RoomManagerModel extends BaseModel {

    private ApiChatRoomService mApiChatRoomService = BanyouModule.createService(ApiChatRoomService.class);

    /**
     * 房间操作记录 (chat/chatOperationRecordList)
     */
    public void getList(Map<String, String> params, MySubscriber mySubscriber) {
        // All values are Strings, so the caller must convert any numbers before putting them in.
        flowableOpt(mApiChatRoomService.chatOperationRecordList(params), mySubscriber);
    }
}

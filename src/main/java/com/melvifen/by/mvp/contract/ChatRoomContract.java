/*
 * Covers entering and leaving a room, each given a parameter map. The model emits ChatRoomInfo for
 * entering and BaseData for leaving through Flowables, and the view has one callback per result.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatRoomInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class ChatRoomContract {

    public interface ChatRoomPresenter {
        void enterChatRoom(Map<String, Object> params);
        void exitChatRoom(Map<String, Object> params);
    }

    public interface ChatRoomView {
        void enterSuccess(ChatRoomInfo info);
        void exitSuccess(BaseData data);
    }

    public interface ChatRoomModel {
        Flowable<ChatRoomInfo> enterChatRoom(Map<String, Object> params);
        Flowable<BaseData> exitChatRoom(Map<String, Object> params);
    }
}

/*
 * Fetches a room's history flow list through ChatRoomModel and publishes successful responses to
 * one LiveData. A caller invokes getHistoryFlowList with a room, year, month and type, then
 * observes the LiveData returned by getGetHistoryFlowListMutableLiveData. Each new successful
 * response replaces the previous value.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.HashMap;
import java.util.Map;

public class ChatHistoryMoneyModelView extends BaseViewModel {

    private ChatRoomModel mChatRoomModel;
    private MutableLiveData<BaseData> getHistoryFlowListMutableLiveData;
    public ChatHistoryMoneyModelView(@NonNull Application application) {
        super(application);
        mChatRoomModel = new ChatRoomModel();
        getHistoryFlowListMutableLiveData = new MutableLiveData<>();
    }

    public void getHistoryFlowList(int roomId, String yearStr, String monthStr, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // A year or month of "0" means no filter, and the key is left out of the request. For
        // example, year "0" and month "5" send only roomId, month and type.
        if (!yearStr.equals("0")) {
            map.put("year", yearStr);
        }

        if (!monthStr.equals("0")) {
            map.put("month", monthStr);
        }

        map.put("type", type);
        mChatRoomModel.getHistoryFlowList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Only a response with code 0 reaches observers. Other codes and the empty error
                // callback leave the last posted value in place.
                if (data.getCode() == 0) {
                    getHistoryFlowListMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<BaseData> getGetHistoryFlowListMutableLiveData() {
        return getHistoryFlowListMutableLiveData;
    }

}

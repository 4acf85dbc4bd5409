/*
 * Handles microphone applications in a chat room through ChatRoomModel: loading a paged list of
 * applicants, applying or cancelling, and approving or rejecting applicants, plus a variant that
 * also sends a microphone number. Results go to three LiveData fields, and the two approve or
 * reject methods share one of them. addChat sends its request and discards the response. The
 * approve, reject and apply callbacks pass responses through without checking the code.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.ChatRoomApplyUpMicList;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.HashMap;
import java.util.Map;

public class ChatUpMicApplyListViewModel extends BaseViewModel {
    private ChatRoomModel mChatRoomModel;
    private MutableLiveData<ChatRoomApplyUpMicList> applyUpMicListMutableLiveData;
    private MutableLiveData<BaseData> agreeOrRejectMicrophoneMutableLiveData;
    private MutableLiveData<BaseData> setApplyForMicrophoneMutableLiveData;

    public ChatUpMicApplyListViewModel(@NonNull Application application) {
        super(application);
        mChatRoomModel = new ChatRoomModel();
        applyUpMicListMutableLiveData = new MutableLiveData<>();
        agreeOrRejectMicrophoneMutableLiveData = new MutableLiveData<>();
        setApplyForMicrophoneMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Unlike the other methods, it takes String values and no LiveData receives the result, so
     * callers get no feedback on success or failure.
     */
    public void addChat(Map<String, String> params) {
        mChatRoomModel.addChat(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * Sends roomId with pageIndex and pageSize, and each response replaces the previous page in
     * applyUpMicListMutableLiveData rather than adding to it.
     */
    public void applyForMicrophoneList(int roomId, int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        mChatRoomModel.applyForMicrophoneList(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                ChatRoomApplyUpMicList list = (ChatRoomApplyUpMicList) data;
                applyUpMicListMutableLiveData.setValue(list);
            }

            // A failed page load posts nothing, so observers keep the last page.
            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<ChatRoomApplyUpMicList> getApplyUpMicListMutableLiveData() {
        return applyUpMicListMutableLiveData;
    }

    /**
     *
     * @param roomId 房间id
     * @param userId 上座用户userId
     * @param agreeOrReject 同意或拒绝
     */
    public void agreeOrRejectMicrophone(int roomId, String userId, int agreeOrReject) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        param.put("userId", userId);
        param.put("agreeOrReject", agreeOrReject);
        mChatRoomModel.agreeOrRejectMicrophone(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The raw response is posted whatever its code, so observers have to check getCode
                // themselves. Errors post their data as well.
                agreeOrRejectMicrophoneMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
                agreeOrRejectMicrophoneMutableLiveData.setValue(data);
            }
        });
    }

    /**
     * Calls the same agreeOrRejectMicrophone model method with an added microphoneNum and posts to
     * the same LiveData, so observers cannot tell which of the two calls produced a value.
     */
    public void agreeChooseMicrophone(int roomId, String userId, int agreeOrReject,int microphoneNum) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        param.put("userId", userId);
        param.put("agreeOrReject", agreeOrReject);
        param.put("microphoneNum",microphoneNum);
        mChatRoomModel.agreeOrRejectMicrophone(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                agreeOrRejectMicrophoneMutableLiveData.setValue(data);
            }
            // Unlike agreeOrRejectMicrophone, a failure here posts nothing, so observers get no
            // value for it.
            @Override
            public void error(BaseData data) {
            }
        });
    }



    /**
     * Returns the LiveData fed by both agreeOrRejectMicrophone and agreeChooseMicrophone.
     */
    public MutableLiveData<BaseData> getAgreeOrRejectMicrophoneMutableLiveData() {
        return agreeOrRejectMicrophoneMutableLiveData;
    }

    /**
     * 是否申请上麦
     *
     * @param roomId 房间id
     * @param userId 用户userId
     * @param applyOrRefused 申请或取消
     */
    public void applyForMicrophone(int roomId, String userId, int applyOrRefused) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        param.put("userId", userId);
        param.put("applyOrRefused", applyOrRefused);
        mChatRoomModel.applyForMicrophone(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // As with agreeOrRejectMicrophone, any response code is posted unchanged, and
                // errors post their data as well.
                setApplyForMicrophoneMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
                setApplyForMicrophoneMutableLiveData.setValue(data);
            }
        });
    }

    public MutableLiveData<BaseData> getSetApplyForMicrophoneMutableLiveData() {
        return setApplyForMicrophoneMutableLiveData;
    }
}

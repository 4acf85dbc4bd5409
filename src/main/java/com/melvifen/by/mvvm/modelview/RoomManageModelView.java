/*
 * Turns room-management actions into requests on one ChatRoomModel and publishes each reply
 * through a LiveData of its own, which the UI reads through the matching getter. Each action
 * builds its parameters as a map handed straight to the model, or as a JSON body made by
 * BuildParams, and passes a MySubscriber whose next callback sets the LiveData. getRoomInfo and
 * roomDetails share one LiveData, so observers see whichever reply was set last. Several callbacks
 * drop replies whose code is not 0, and every error callback is empty or only logs, so observers
 * get no signal on failure.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RoomManageModelView extends BaseViewModel {
    /**
     * Used by every request below and created once in the constructor.
     */
    private ChatRoomModel mChatRoomModel;
    /**
     * Written by both getRoomInfo and roomDetails, and only with replies whose code is 0.
     */
    private MutableLiveData<ChatRoomInfo> mChatRoomInfo;
    private MutableLiveData<UploadFilesResult> filesResultMutableLiveData;
    private MutableLiveData<BaseData> baseDataMutableLiveData;
    /**
     * Each of these holds the last reply of the request with the matching name and is never
     * cleared between calls, so a new observer receives the previous reply at once.
     */
    private MutableLiveData<BaseData> witchWheatPositionMutableLiveData;
    private MutableLiveData<BaseData> radioStationMicSwitchMutableLiveData;
    private MutableLiveData<BaseData> cutoverMicModeMutableLiveData;
    private MutableLiveData<BaseData> switchSendPicPublicMutableLiveData;
    private MutableLiveData<BaseData> switchLowLevelMsgSendMutableLiveData;

    /**
     * Every LiveData is created here and never replaced, so a getter may be observed right after
     * construction and stays valid for the ViewModel's whole life.
     */
    public RoomManageModelView(@NonNull Application application) {
        super(application);
        mChatRoomModel = new ChatRoomModel();
        mChatRoomInfo = new MutableLiveData<>();
        filesResultMutableLiveData = new MutableLiveData<>();
        baseDataMutableLiveData = new MutableLiveData<>();
        witchWheatPositionMutableLiveData = new MutableLiveData<>();
        radioStationMicSwitchMutableLiveData = new MutableLiveData<>();
        cutoverMicModeMutableLiveData = new MutableLiveData<>();
        switchSendPicPublicMutableLiveData = new MutableLiveData<>();
        switchLowLevelMsgSendMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Sends the id under the lower-case key "roomid" to the model's enterChatRoom call, unlike
     * roomDetails, which uses "roomId". The reply is cast to ChatRoomInfo, and a code other than 0
     * or an error leaves the LiveData unchanged.
     */
    public void getRoomInfo(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", id);
        // For id 12 this logs {roomid=12}.
        Log.e("xxxxx", params.toString());
        mChatRoomModel.enterChatRoom(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                ChatRoomInfo chatRoomInfo = (ChatRoomInfo) o;
                if (chatRoomInfo.getCode() == 0) {
                    mChatRoomInfo.setValue(chatRoomInfo);
                }
            }

            @Override
            public void error(BaseData o) {
            }
        });

    }

    /**
     * Same flow as getRoomInfo, but through the model's roomDetails call with the key "roomId".
     */
    public void roomDetails(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", id);
        mChatRoomModel.roomDetails(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                ChatRoomInfo chatRoomInfo = (ChatRoomInfo) o;
                if (chatRoomInfo.getCode() == 0) {
                    mChatRoomInfo.setValue(chatRoomInfo);
                }
            }

            @Override
            public void error(BaseData o) {
            }
        });
    }

    public MutableLiveData<ChatRoomInfo> getmChatRoomInfo() {
        return mChatRoomInfo;
    }

    /**
     * imageUrl is used as a local file path. The file is sent as a single multipart part named
     * "fileNames", and every reply is published whatever its code, while errors are only logged.
     */
    public void uploadFile(String imageUrl) {
        showLoading();
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(imageUrl);
        parts.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()),
                RequestBody.create(MediaType.parse("audio/*"), file)));
        mChatRoomModel.uploadFile(parts, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                UploadFilesResult uploadFilesResult = (UploadFilesResult) o;
                filesResultMutableLiveData.setValue(uploadFilesResult);
            }

            @Override
            public void error(BaseData o) {
                Log.e("BaseData", o.toString());
            }
        });
    }

    public MutableLiveData<UploadFilesResult> getFilesResultMutableLiveData() {
        return filesResultMutableLiveData;
    }

    /**
     * The caller's body is sent as it is, and every reply reaches baseDataMutableLiveData
     * regardless of its code.
     */
    public void updateChatRoom(RequestBody body) {
        mChatRoomModel.updateChatRoom(body, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                baseDataMutableLiveData.setValue(o);
            }

            @Override
            public void error(BaseData o) {
                Log.e("BaseData", o.toString());
            }
        });
    }

    public MutableLiveData<BaseData> getBaseDataMutableLiveData() {
        return baseDataMutableLiveData;
    }

    /**
     * Sends only roomId and publishes every reply, whatever its code; errors are ignored.
     */
    public void witchWheatPosition(int roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        mChatRoomModel.witchWheatPosition(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                witchWheatPositionMutableLiveData.setValue(o);
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BaseData> getWitchWheatPositionMutableLiveData() {
        return witchWheatPositionMutableLiveData;
    }


    //电台模式公麦开关
    public void radioStationMicSwitch(int roomId) {
        // Only roomId is sent, with no target state, and every reply is published whatever its
        // code.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        mChatRoomModel.radioStationMicSwitch(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                radioStationMicSwitchMutableLiveData.setValue(o);
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BaseData> getRadioStationMicSwitchMutableLiveData() {
        return radioStationMicSwitchMutableLiveData;
    }

    /**
     * 切换上麦模式
     */
    public void cutoverMicMode(Map<String, Object> map) {
        // The caller's map becomes a JSON body unchanged, so its keys must be those the server
        // expects; only replies with code 0 reach observers.
        mChatRoomModel.cutoverMicMode(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData o) {
                BaseData data = o;
                if (data.getCode() == 0) {
                    cutoverMicModeMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BaseData> getCutoverMicModeMutableLiveData() {
        return cutoverMicModeMutableLiveData;
    }

    /**
     * 切换发图片可见范围
     */
    public void switchSendPicPublic(int roomId, int status) {
        // For roomId 5 and status 1 the map is {roomId=5, status=1}, which BuildParams turns into
        // the JSON body; only replies with code 0 are published.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("status", status);
        mChatRoomModel.switchSendPicPublic(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData o) {
                BaseData data = o;
                if (data.getCode() == 0) {
                    switchSendPicPublicMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BaseData> getSwitchSendPicPublicMutableLiveData() {
        return switchSendPicPublicMutableLiveData;
    }


    /**
     * 切换低等级用户是否可以发信息
     */
    public void switchLowLevelMsgSend(int roomId, int status) {
        // Same body shape as switchSendPicPublic, roomId plus status, sent through the model's
        // switchLowLevelMsgSend call.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("status", status);
        mChatRoomModel.switchLowLevelMsgSend(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData o) {
                BaseData data = o;
                if (data.getCode() == 0) {
                    switchLowLevelMsgSendMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BaseData> getSwitchLowLevelMsgSendMutableLiveData() {
        return switchLowLevelMsgSendMutableLiveData;
    }

}

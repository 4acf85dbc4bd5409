/*
 * Adds the blind-date room steps on top of ChatRoomModelView: switching and rolling back the host
 * stage, choosing a liked user, and the light-on and light-off choices. Each method puts roomId
 * and any optional fields into a map and calls its own ChatRoomModel. Code-0 responses from the
 * first three steps go to their LiveData, while showFace and showChooseLike post nothing. Only
 * stateSwitch reports failure, through the listener set with setErrorInterface.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.HashMap;
import java.util.Map;

//交友厅相关接口
public class BlindDateChatRoomModelView extends ChatRoomModelView {
    /**
     * Optional listener; stateSwitch checks it for null before calling it.
     */
    private BlindDateChatRoomModelView.Errorinterface errorinterface;


    /**
     * A separate model instance from any held by the parent class.
     */
    private ChatRoomModel mChatRoomModel = new ChatRoomModel();
    private Activity activity;

    /**
     * The parent constructor runs first, then the three LiveData holders are created so their
     * getters never return null.
     */
    public BlindDateChatRoomModelView(Activity activity) {
        super(activity);
        this.activity= activity;
        blindDateChatRoomChangeStateSwitchMutableLiveData = new MutableLiveData<BaseData>();
        chooseLikeUserMutableLiveData = new MutableLiveData<BaseData>();
        blindDateChatRoomStageRollbackMutableLiveData = new MutableLiveData<BaseData>();
    }

    //    切换交友厅主持环节
    private MutableLiveData<BaseData> blindDateChatRoomChangeStateSwitchMutableLiveData;

    public void stateSwitch(int roomId) {

        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        mChatRoomModel.stateSwitch(map, new MySubscriber() {
            @Override
            public void next(BaseData responseObject) {

                if (responseObject.getCode() == 0) {
                    blindDateChatRoomChangeStateSwitchMutableLiveData.setValue(responseObject);
                }
            }

            @Override
            public void error(BaseData responseObject) {
                // Without a listener set, a failed stage switch passes silently.
                if (errorinterface != null) {
                    errorinterface.error();
                }
            }
        });
    }

    public MutableLiveData<BaseData> getBlindDateChatRoomChangeStateSwitch() {
        return blindDateChatRoomChangeStateSwitchMutableLiveData;
    }

    private MutableLiveData<BaseData> blindDateChatRoomStageRollbackMutableLiveData;
    //交友厅环节回退接口视图
    public void stageRollback(int roomId) {

        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // Same map and posting rule as stateSwitch, but failures are not reported to the listener.
        mChatRoomModel.stageRollback(map, new MySubscriber() {
            @Override
            public void next(BaseData responseObject) {

                if (responseObject.getCode() == 0) {
                    blindDateChatRoomStageRollbackMutableLiveData.setValue(responseObject);
                }
            }

            @Override
            public void error(BaseData responseObject) {

            }
        });
    }

    public MutableLiveData<BaseData> getBlindDateChatRoomStageRollbackMutableLiveData() {
        return blindDateChatRoomStageRollbackMutableLiveData;
    }

//选择想要聊天的人接口视图
    private MutableLiveData<BaseData> chooseLikeUserMutableLiveData;

    //麦序号为0或用户id为空时不传该参数
    public void chooseLikeUser(int microphoneNum, int roomId,String blindDateUserId, int chooseMicrophoneNum) {

        // For example, chooseLikeUser(0, 12, "", 3) sends only roomId 12 and chooseMicrophoneNum
        // 3.
        Map<String, Object> map = new HashMap<>();

        if (microphoneNum != 0) {
            map.put("microphoneNum", microphoneNum);
        }
        // roomId is always sent, even when it is zero.
        map.put("roomId", roomId);
        if(!TextUtils.isEmpty(blindDateUserId)){
            map.put("blindDateUserId", blindDateUserId);
        }
        if (chooseMicrophoneNum != 0) {
            map.put("chooseMicrophoneNum", chooseMicrophoneNum);
        }
        mChatRoomModel.chooseLikeUser(map, new MySubscriber() {
            @Override
            public void next(BaseData responseObject) {

                if (responseObject.getCode() == 0) {
                    chooseLikeUserMutableLiveData.setValue(responseObject);
                }
            }

            @Override
            public void error(BaseData responseObject) {

            }
        });
    }

    public MutableLiveData<BaseData> getChooseLikeUserMutableLiveData() {
        return chooseLikeUserMutableLiveData;
    }

//亮灯选择接口视图
    public void showFace(int microphoneNum, int roomId) {
        // microphoneNum follows the same zero-means-omit rule as chooseLikeUser.
        Map<String, Object> map = new HashMap<>();

        if (microphoneNum != 0) {
            map.put("microphoneNum", microphoneNum);
        }
        map.put("roomId", roomId);
        mChatRoomModel.showFace(map, new MySubscriber() {
            @Override
            public void next(BaseData responseObject) {

                // The response is not forwarded to any LiveData or listener.
                if (responseObject.getCode() == 0) {

                }
            }

            @Override
            public void error(BaseData responseObject) {

            }
        });
    }

//关灯选择接口视图
    public void showChooseLike(int microphoneNum, int roomId) {
        Map<String, Object> map = new HashMap<>();

        if (microphoneNum != 0) {
            map.put("microphoneNum", microphoneNum);
        }
        map.put("roomId", roomId);
        // Same map and handling as showFace, through the model's showChooseLike request.
        mChatRoomModel.showChooseLike(map, new MySubscriber() {
            @Override
            public void next(BaseData responseObject) {
                if (responseObject.getCode() == 0) {

                }
            }

            @Override
            public void error(BaseData responseObject) {
            }
        });
    }




    /**
     * Replaces any previously set listener; passing null turns the error notice off.
     */
    public void setErrorInterface(BlindDateChatRoomModelView.Errorinterface errorinterface) {
        this.errorinterface = errorinterface;
    }

    /**
     * Scoped to this class, so callers refer to it as BlindDateChatRoomModelView.Errorinterface.
     */
    public interface Errorinterface {
        void error();
    }

}

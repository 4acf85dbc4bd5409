/*
 * Sends chat room camp PK requests through ChatRoomModel: starting a PK, the camp reward check,
 * receive records and camp configuration, each posting its response to its own LiveData. Two
 * requests wrap their parameters into a JSON body with BuildParams, while the others pass the map
 * directly. Only startCampPk filters by response code; the others post whatever response arrives
 * and ignore errors. getSetTime holds a lazily built list of time options kept for the view
 * model's lifetime.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.CheckCampUserIsRewardBean;
import com.melvifen.by.mvvm.bean.RedBlueCampConfigBean;
import com.melvifen.by.mvvm.bean.RedBlueReceiveRecordBean;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomRedBluePkViewModel extends BaseViewModel {
    private ChatRoomModel mChatRoomModel;
    private MutableLiveData<BaseData> startPkLiveData;//发起pk
    private MutableLiveData<CheckCampUserIsRewardBean> checkCampUserIsRewardLiveData;
    private MutableLiveData<RedBlueReceiveRecordBean> receiveRecordLiveData;
    private MutableLiveData<RedBlueCampConfigBean> campConfigInfoLiveData;
    /**
     * Built on first use by getSetTime and then reused, so changes a caller makes to the entries
     * persist across calls.
     */
    private List<SelectPkTimeBean> mSetTime;

    public ChatRoomRedBluePkViewModel(@NonNull Application application) {
        super(application);
        mChatRoomModel = new ChatRoomModel();
        startPkLiveData = new MutableLiveData<>();
        checkCampUserIsRewardLiveData = new MutableLiveData<>();
        receiveRecordLiveData = new MutableLiveData<>();
        campConfigInfoLiveData = new MutableLiveData<>();
    }

    public List<SelectPkTimeBean> getSetTime() {
        // Four options are created in order with values 1, 10, 30 and 0, and only the first is
        // constructed with true.
        if (mSetTime == null) {
            mSetTime = new ArrayList<>();
            mSetTime.add(new SelectPkTimeBean(1, true));
            mSetTime.add(new SelectPkTimeBean(10, false));
            mSetTime.add(new SelectPkTimeBean(30, false));
            mSetTime.add(new SelectPkTimeBean(0, false));
        }
        return mSetTime;
    }

    public void startCampPk(Map<String, Object> param) {
        // The map is serialized into a JSON body before the call, unlike checkCampUserIsReward and
        // getCampConfigInfo, which pass maps.
        mChatRoomModel.startCampPk(BuildParams.getInstance().getBodyByJson(param), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Code 0 posts the response. Any other code shows its message in a long toast and
                // posts nothing.
                if (data.getCode() == 0) {
                    startPkLiveData.setValue(data);
                } else {
                    ToastUtil.toastLongMessage(data.getMsg());
                }
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public MutableLiveData<BaseData> getStartPkLiveData() {
        return startPkLiveData;
    }

    public void checkCampUserIsReward(int roomId) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        // The token is read from stored preferences under "cmi_userToken" and passed separately
        // from the roomId parameter.
        String token = SPUserUtils.getString("cmi_userToken");
        mChatRoomModel.checkCampUserIsReward(param, token, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast expects a CheckCampUserIsRewardBean from the model, and the response is
                // posted without checking its code.
                CheckCampUserIsRewardBean bean = (CheckCampUserIsRewardBean) data;
                checkCampUserIsRewardLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public MutableLiveData<CheckCampUserIsRewardBean> getCheckCampUserIsRewardLiveData() {
        return checkCampUserIsRewardLiveData;
    }

    public void receiveRecord(Map<String, Object> param) {
        // Also sent as a JSON body. The result is cast to RedBlueReceiveRecordBean and posted
        // regardless of its code.
        mChatRoomModel.receiveRecord(BuildParams.getInstance().getBodyByJson(param), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                RedBlueReceiveRecordBean bean = (RedBlueReceiveRecordBean) data;
                receiveRecordLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public MutableLiveData<RedBlueReceiveRecordBean> getReceiveRecordLiveData() {
        return receiveRecordLiveData;
    }

    public void getCampConfigInfo(Map<String, Object> param) {
        // Passes the map as it is, and errors leave campConfigInfoLiveData unchanged.
        mChatRoomModel.getCampConfigInfo(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                RedBlueCampConfigBean bean = (RedBlueCampConfigBean) data;
                campConfigInfoLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public MutableLiveData<RedBlueCampConfigBean> getCampConfigInfoLiveData() {
        return campConfigInfoLiveData;
    }
}

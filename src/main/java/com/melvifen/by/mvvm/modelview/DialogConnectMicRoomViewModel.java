/*
 * Holds state for a connect-mic PK dialog: a lazily built list of time options and two requests
 * whose successful replies are published as LiveData. Both requests go through one ChatRoomModel.
 * applyConnectMicPk sends the caller's map as a JSON body, while getRandomRadioStation passes a
 * plain map.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommStringBean;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogConnectMicRoomViewModel extends BaseViewModel {

    private ChatRoomModel mChatRoomModel = new ChatRoomModel();

    /**
     * Builds the four options once, with values 1, 3, 5 and 0 and only the first marked selected.
     * Each later call returns the same list, so selection changes made on it last for the view
     * model's life.
     */
    public List<SelectPkTimeBean> getSetTime() {
        if (mSetTime == null) {
            mSetTime = new ArrayList<>();
            mSetTime.add(new SelectPkTimeBean(1, true));
            mSetTime.add(new SelectPkTimeBean(3, false));
            mSetTime.add(new SelectPkTimeBean(5, false));
            mSetTime.add(new SelectPkTimeBean(0, false));
        }

        return mSetTime;
    }

    private List<SelectPkTimeBean> mSetTime;


    private MutableLiveData<BaseData> applyConnectMicPkLiveData = new MutableLiveData<>();

    public DialogConnectMicRoomViewModel(@NonNull Application application) {
        super(application);
    }

    public void applyConnectMicPk(Map<String, Object> map) {
        // The caller's map is turned into a JSON request body. Only a code-0 reply is published,
        // and errors are dropped.
        mChatRoomModel.applyConnectMicPk(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    applyConnectMicPkLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });


    }

    /**
     * Returns the LiveData that applyConnectMicPk feeds.
     */
    public MutableLiveData<BaseData> getMstartInternalPkLiveData() {
        return applyConnectMicPkLiveData;
    }


    //随机广播接口
    private MutableLiveData<CommStringBean> getRandomRadioStationLiveData = new MutableLiveData<>();

    public void getRandomRadioStation(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        mChatRoomModel.getRandomRadioStation(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The reply is cast to CommStringBean before its code is checked; only a code-0
                // reply reaches observers.
                CommStringBean stringBean = (CommStringBean) data;
                if (data.getCode() == 0) {
                    getRandomRadioStationLiveData.setValue(stringBean);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<CommStringBean> getGetRandomRadioStationLiveData() {
        return getRandomRadioStationLiveData;
    }
}

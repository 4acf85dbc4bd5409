/*
 * Loads a room's activity-picture list and toggles pictures for one screen, exposing results
 * through two MutableLiveData fields that the view observes. getList posts only successful
 * replies, cast to ActivityRoomListBean. activityPictureSwitch posts both success and error
 * replies to the same BaseData stream, so observers must inspect the value to tell the two apart.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.ActivityRoomListBean;
import com.melvifen.by.mvvm.model.RoomActivityModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动图列表界面的
 */
public class ActiveListModelView extends BaseViewModel {

    /**
     * Fed only by getList, so an observer sees no update when the list request fails.
     */
    private MutableLiveData<ActivityRoomListBean> mMutableLiveData = new MutableLiveData<>();
    private RoomActivityModel mRoomActivityModel = new RoomActivityModel();
    private MutableLiveData<BaseData> mBaseDataMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseData> getBaseDataMutableLiveData() {
        return mBaseDataMutableLiveData;
    }

    public ActiveListModelView(Application application) {
        super(application);
    }

    public MutableLiveData<ActivityRoomListBean> getMutableLiveData() {
        return mMutableLiveData;
    }


    public void getList(String roomId) {
        Map<String, Object> mMap = new HashMap<>();
        // The room id is the only parameter sent with the list request.
        mMap.put("roomId", roomId);
        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // LiveData.setValue must run on the main thread, so the subscriber has to be
                // called back there.
                mMutableLiveData.setValue((ActivityRoomListBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        };
        mRoomActivityModel.activityPictureList(mMap, mMySubscriber);
    }

    public void activityPictureSwitch(Map<String, String> mapList) {
        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }
        };
        mRoomActivityModel.activityPictureSwitch(mapList, mMySubscriber);
    }
}

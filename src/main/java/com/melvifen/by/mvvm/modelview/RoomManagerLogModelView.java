/*
 * Fetches a room's log list through RoomManagerModel and publishes each reply, cast to
 * RoomLogBean, on one LiveData that callers observe through its getter.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.RoomLogBean;
import com.melvifen.by.mvvm.model.RoomManagerModel;

import java.util.Map;

public class RoomManagerLogModelView extends BaseViewModel {
    private MutableLiveData<RoomLogBean> mRoomLogBeanMutableLiveData=new MutableLiveData<>();
    private RoomManagerModel mRoomManagerModel=new RoomManagerModel();
    public RoomManagerLogModelView(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<RoomLogBean> getRoomLogBeanMutableLiveData() {
        return mRoomLogBeanMutableLiveData;
    }

    /**
     * The map is passed on unchanged. The reply's code is not checked, so any delivered reply
     * replaces the previous value, while errors leave it as it was.
     */
    public void getList(Map<String,String> map){
        mRoomManagerModel.getList(map,new MySubscriber() {
            @Override
            public void next(BaseData o) {
                RoomLogBean roomLogBean= (RoomLogBean) o;
                 mRoomLogBeanMutableLiveData.setValue(roomLogBean);
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }
}

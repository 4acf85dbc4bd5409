/*
 * Backs a room-versus-room PK dialog. It keeps a lazily built list of duration options, sends a PK
 * application as a JSON body, and looks up a room by id. Successful replies are published through
 * LiveData that the dialog observes. A lookup reply with a non-zero code is shown to the user as a
 * long toast of the server message.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SearchRoomIdBean;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogPkRoomAndRoomViewModel extends BaseViewModel {

    private ChatRoomModel mChatRoomModel=new ChatRoomModel();

    /**
     * Created once with options 30, 60, 90 and 0, the first marked selected. Later calls return
     * the same list instance, so selection state is kept.
     */
    public List<SelectPkTimeBean> getSetTime() {
        if(mSetTime==null){
            mSetTime=new ArrayList<>();
            mSetTime.add(new SelectPkTimeBean(30,true));
            mSetTime.add(new SelectPkTimeBean(60,false));
            mSetTime.add(new SelectPkTimeBean(90,false));
            mSetTime.add(new SelectPkTimeBean(0,false));
        }

        return mSetTime;
    }
    private List<SelectPkTimeBean> mSetTime;



    public DialogPkRoomAndRoomViewModel(@NonNull Application application) {
        super(application);
    }


    private MutableLiveData<BaseData> applyForPkLiveData = new MutableLiveData<>();

    /**
     * Turns the caller's map into a JSON body. Only code 0 is published, and failures leave the
     * LiveData unchanged.
     */
    public void applyForPk(Map<String, Object> map)  {
        //PK相关
        mChatRoomModel.applyForPk(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    applyForPkLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<BaseData> getApplyForPkLiveData() {
        return applyForPkLiveData;
    }

    //查询房间号是谁的房间
    private MutableLiveData<SearchRoomIdBean> searchRoomLiveData = new MutableLiveData<>();

    /**
     * The room id is sent as a string under the key roomId.
     */
    public void searchRoom(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        mChatRoomModel.searchRoom(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Code 0 publishes the found room, and any other code shows the server message.
                // Errors in the error callback are ignored.
                if (data.getCode() == 0) {
                    SearchRoomIdBean searchRoomIdBean = (SearchRoomIdBean) data;
                    searchRoomLiveData.setValue(searchRoomIdBean);
                } else {
                    ToastUtil.toastLongMessage(data.getMsg());
                }
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public MutableLiveData<SearchRoomIdBean> getSearchRoomLiveData() {
        return searchRoomLiveData;
    }


}

/*
 * A view model that loads home-screen data through one HomeModel and republishes each successful
 * response in a LiveData. Callers fetch a LiveData through its getter, observe it, then trigger
 * the matching request method. The response is cast to the expected bean type and posted with
 * setValue. Every error callback is empty, so a failed request posts nothing and observers keep
 * their last value.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BannerList;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.p.component_data.bean.MessageListBean;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.HomeModel;

import java.util.HashMap;
import java.util.Map;

public class HappyModelView extends BaseViewModel {

    /**
     * One HomeModel serves every request. Each method passes it a new parameter map and a new
     * subscriber.
     */
    private HomeModel mHomeModel;
    private MutableLiveData<BannerList> mBannerListMutableLiveData;
    private MutableLiveData<ChatRoomTypeInfo> mChatRoomTypeInfoMutableLiveData;
    /**
     * Holds message-list results. Unlike the other two LiveData fields, it is exposed through
     * getMessageListCallback().
     */
    private MutableLiveData<MessageListBean> getMessageListCallback;

    public HappyModelView(Application application) {
        super(application);
        mHomeModel = new HomeModel();
        mBannerListMutableLiveData = new MutableLiveData<>();
        mChatRoomTypeInfoMutableLiveData = new MutableLiveData<>();
        getMessageListCallback = new MutableLiveData<>();
    }

    public MutableLiveData<BannerList> getBannerListMutableLiveData() {
        return mBannerListMutableLiveData;
    }

    public MutableLiveData<ChatRoomTypeInfo> getChatRoomTypeInfoMutableLiveData() {
        return mChatRoomTypeInfoMutableLiveData;
    }

    public void getBanner() {
        Map<String, Object> map = new HashMap<>();
        mHomeModel.getBanner(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The cast assumes HomeModel delivers a BannerList for this call. setValue, which
                // LiveData accepts only on the main thread, then notifies active observers.
                BannerList result = (BannerList) baseData;
                mBannerListMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public void getMessageList() {
        Map<String, Object> map = new HashMap<>();
        // The token is read from preferences on every call rather than cached, so a changed login
        // is picked up by the next request.
        String userToken = SPUserUtils.getString("cmi_userToken");
        mHomeModel.getMessageList(map, userToken, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                MessageListBean result = (MessageListBean) baseData;
                getMessageListCallback.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<MessageListBean> getMessageListCallback() {
        return getMessageListCallback;
    }

    /**
     * 获取房间类型
     */
    public void getChatRoomType() {
        Map<String, Object> map = new HashMap<>();
        mHomeModel.getChatRoomType(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                ChatRoomTypeInfo result = (ChatRoomTypeInfo) baseData;
                mChatRoomTypeInfoMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * 获取房间类型列表
     */
    public void getChatTypeList() {
        Map<String, Object> map = new HashMap<>();
        // Posts into the same LiveData as getChatRoomType, so an observer cannot tell which of the
        // two requests produced a value. Whichever response arrives later overwrites the earlier
        // one.
        mHomeModel.getChatTypeList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                ChatRoomTypeInfo result = (ChatRoomTypeInfo) baseData;
                mChatRoomTypeInfoMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * 登录版本信息
     */
    public void loginVersion() {
        Map<String, Object> map = new HashMap<>();
        // Sends a fixed version string. Both callbacks ignore the response, so this call only
        // reaches the server and updates no LiveData.
        map.put("appVersion", "Android1.0.0");
        mHomeModel.loginVersion(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }
}

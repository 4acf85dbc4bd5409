/*
 * Fetches recommendation chat data for a room into one LiveData, and can update a recommendation's
 * status through RecommendChatModel.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.RecommandChatBean;
import com.melvifen.by.mvvm.model.RecommendChatModel;

import java.util.HashMap;
import java.util.Map;

public class RecommendChatModelView extends BaseViewModel {

    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    private RecommendChatModel mRecommendChatModel = new RecommendChatModel();
    private MutableLiveData<RecommandChatBean> mRecommandChatBeanMutableLiveData = new MutableLiveData<>();

    public RecommendChatModelView(Application application) {
        super(application);
    }

    /**
     * This is the only observable output, and updateRecommendStatus never writes to it.
     */
    public MutableLiveData<RecommandChatBean> getRecommandChatBeanMutableLiveData() {
        return mRecommandChatBeanMutableLiveData;
    }


    /**
     * The room is sent under the lowercase key roomid.
     */
    public void getRecommendList(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        mRecommendChatModel.getRecommendList(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // Every success result is cast to RecommandChatBean and posted without checking
                // its code, so a response of another type would throw here.
                mRecommandChatBeanMutableLiveData.setValue((RecommandChatBean) result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }


    /**
     * Both callbacks are empty, so neither success nor failure of this update reaches the UI.
     */
    public void updateRecommendStatus(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mRecommendChatModel.updateRecommendStatus(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {

            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }
}

/*
 * Builds request maps for quick-friend strategies and hands them to FastMakeFriendModel, exposing
 * results through three LiveData fields. Listing posts the unwrapped data only when the code is 0.
 * Save and enable share baseDataMutableLiveData and post both success and error responses, and
 * delete does the same on its own LiveData. Matching, marking a message read and replying send
 * their request and ignore the outcome.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FastMakeFriendDataBean;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.FastMakeFriendModel;

import java.util.HashMap;
import java.util.Map;

public class FastMakeFriendViewModel extends BaseViewModel {

    private FastMakeFriendModel fastMakeFriendModel=new FastMakeFriendModel();
    private MutableLiveData<BaseData> baseDataMutableLiveData=new MutableLiveData<>();
    private MutableLiveData<FastMakeFriendDataBean> strategyListMutableLiveData=new MutableLiveData<>();
    private MutableLiveData<BaseData> deleteStrategyMutableLiveData=new MutableLiveData<>();

    /**
     * Only the activity's Application is used, and it is passed to BaseViewModel.
     */
    public FastMakeFriendViewModel(Activity act) {
        super(act.getApplication());
    }
    /**
     * type is sent as an int under "type". Responses with a non-zero code, and all error
     * responses, leave the list LiveData unchanged.
     */
    public void getStrategyList(int type){
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        fastMakeFriendModel.getStrategyList(map, new MineSubscriber<FastMakeFriendDataBean>() {

            @Override
            public void error(BaseObject<FastMakeFriendDataBean> fastMakeFriendDataBeanBaseData) {

            }

            @Override
            public void next(BaseObject<FastMakeFriendDataBean> fastMakeFriendDataBeanBaseData) {
                if (fastMakeFriendDataBeanBaseData.getCode() == 0){
                    strategyListMutableLiveData.setValue(fastMakeFriendDataBeanBaseData.getData());
                }
            }
        });
    }

    public MutableLiveData<FastMakeFriendDataBean> getStrategyListMutableLiveData() {
        return strategyListMutableLiveData;
    }

    /**
     * Builds one map for both create and update: an id of 0 is left out of the request, and any
     * other id is sent.
     */
    public void saveOrUpdatePloy(long id, String ployName, int type, String theText, String voice,
                                 String voiceDow, String voiceSize,String voiceSecond,String image,String imageDow) {
        Map<String, Object> map = new HashMap<>();
        if (id != 0) {
            map.put("id", id);
        }
        // userId always comes from the locally stored user, and useStatus is always sent as 0
        // whatever the caller wants.
        map.put("userId", new LocalUserUtils().getUid());
        map.put("ployName", ployName);
        map.put("type", type);
        map.put("theText", theText);
        map.put("useStatus", 0);
        // The four voice fields travel together and only when voice is non-empty. voiceDow,
        // voiceSize and voiceSecond are ignored if voice is null or "".
        if (!TextUtils.isEmpty(voice)) {
            map.put("voice", voice);
            map.put("voiceDow", voiceDow);
            map.put("voiceSize", voiceSize);
            map.put("voiceSecond", voiceSecond);
        }
        // image and imageDow are sent only when image is non-empty; imageDow alone is ignored.
        if (!TextUtils.isEmpty(image)) {
            map.put("image", image);
            map.put("imageDow", imageDow);
        }
        // Success and error both post to baseDataMutableLiveData, so observers must inspect the
        // BaseData to tell them apart. enableStrategy posts to the same LiveData.
        fastMakeFriendModel.saveOrUpdatePloy(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                baseDataMutableLiveData.setValue(baseData);
            }
            @Override
            public void error(BaseData baseData) {
                baseDataMutableLiveData.setValue(baseData);
            }
        });



    }

    public MutableLiveData<BaseData> getBaseDataMutableLiveData() {
        return baseDataMutableLiveData;
    }

    /**
     * Posts both success and error responses to its own LiveData, kept separate from save and
     * enable.
     */
    public void deleteStrategy(long id){
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        fastMakeFriendModel.deleteStrategy(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                deleteStrategyMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                deleteStrategyMutableLiveData.setValue(baseData);
            }
        });
    }

    public MutableLiveData<BaseData> getDeleteStrategyMutableLiveData() {
        return deleteStrategyMutableLiveData;
    }


    /**
     * Sends id and useType; results land in baseDataMutableLiveData alongside save results.
     */
    public void enableStrategy(long id, int useType) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("useType",useType);
        fastMakeFriendModel.enableStrategy(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                baseDataMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                baseDataMutableLiveData.setValue(baseData);
            }
        });
    }

    /**
     * hostId is included only when type is 1; for other types it is ignored even if non-null.
     */
    public void matchPloy(int type, String hostId) {
        Map<String,Object> map=new HashMap<>();
        map.put("type",type);
        if (type == 1) {
            map.put("hostId", hostId);
        }
        fastMakeFriendModel.matchPloy(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {

            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    //已读消息
    public void readPloyMessage(String ployId){
        // The response, success or error, is not exposed to any observer.
        Map<String,Object> map=new HashMap<>();
        map.put("ployId",ployId);
        fastMakeFriendModel.readPloyMessage(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {

            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Uses the same request shape as readPloyMessage, a single "ployId", and likewise discards the
     * result.
     */
    public void replayMessage(String ployId){
        Map<String,Object> map=new HashMap<>();
        map.put("ployId",ployId);
        fastMakeFriendModel.replayMessage(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {

            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

}

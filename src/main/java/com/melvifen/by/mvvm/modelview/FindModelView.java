/*
 * Serves a discovery and matching screen by turning view calls into FindModel requests and
 * publishing the results. Most request methods read the saved user token from SPUserUtils under
 * "cmi_userToken", pass it with a parameter map to FindModel, and in the subscriber callback cast
 * the returned BaseData to the expected bean before setting it on one MutableLiveData. Views
 * obtain those LiveData objects through the getters and observe them, and a later result replaces
 * the earlier one. Request methods return nothing, so results reach the view only through the
 * LiveData.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.BaseSubscriber;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.CallMatchingListInfo;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.ChanceEncounterBean;
import com.melvifen.by.mvvm.bean.ChanceEncounterFrequencyBean;
import com.melvifen.by.mvvm.bean.FindPlayBean;
import com.melvifen.by.mvvm.bean.FindRecommdendBean;
import com.melvifen.by.mvvm.bean.MatchFindBean;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.model.FindModel;

import java.util.HashMap;
import java.util.Map;

public class FindModelView extends BaseViewModel {

    /**
     * Every request in this class goes through this one model instance; this class only routes the
     * results.
     */
    private FindModel mFindModel = new FindModel();

    private MutableLiveData<UseJoinBean> mUseJoinBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<FindPlayBean> mFindPlayBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ChanceEncounterBean> mChanceEncounterBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ChatRoomTypeInfo> mChatRoomTypeInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<FindRecommdendBean> mFindRecommdendBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AdvertisingBannerBean> mAdvertisingBannerBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RoomLockInfo> checkRoomAccessMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MatchFindBean> mMatchFindBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ChanceEncounterFrequencyBean> mChanceEncounterFrequencyBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives getBannerList results, kept apart from mChatRoomTypeInfoMutableLiveData so
     * observers of room types are not triggered by banner data even though both hold
     * ChatRoomTypeInfo.
     */
    private MutableLiveData<ChatRoomTypeInfo> mCallMatchingMutableLiveData = new MutableLiveData<>();
    //通话匹配列表
    private MutableLiveData<CallMatchingListInfo> mCallMatchingListInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Receives both success and error payloads from startMatch.
     */
    private MutableLiveData<BaseData> mStartMatchingCallMutableLiveData = new MutableLiveData<>();
    /**
     * Only successful cancel responses are set here.
     */
    private MutableLiveData<BaseData> mCancelMatchingCallMutableLiveData = new MutableLiveData<>();

    public FindModelView(Application application) {
        super(application);
    }

    public MutableLiveData<ChanceEncounterFrequencyBean> getChanceEncounterFrequencyBeanMutableLiveData() {
        return mChanceEncounterFrequencyBeanMutableLiveData;
    }

    public MutableLiveData<MatchFindBean> getMatchFindBeanMutableLiveData() {
        return mMatchFindBeanMutableLiveData;
    }

    public MutableLiveData<RoomLockInfo> getCheckRoomAccessMutableLiveData() {
        return checkRoomAccessMutableLiveData;
    }

    public MutableLiveData<FindRecommdendBean> getFindRecommdendBeanMutableLiveData() {
        return mFindRecommdendBeanMutableLiveData;
    }

    public MutableLiveData<AdvertisingBannerBean> getAdvertisingBannerBeanMutableLiveData() {
        return mAdvertisingBannerBeanMutableLiveData;
    }

    public MutableLiveData<ChatRoomTypeInfo> getChatRoomTypeInfoMutableLiveData() {
        return mChatRoomTypeInfoMutableLiveData;
    }

    public MutableLiveData<ChanceEncounterBean> getChanceEncounterBeanMutableLiveData() {
        return mChanceEncounterBeanMutableLiveData;
    }

    public MutableLiveData<FindPlayBean> getFindPlayBeanMutableLiveData() {
        return mFindPlayBeanMutableLiveData;
    }

    public MutableLiveData<UseJoinBean> getUseJoinBeanMutableLiveData() {
        return mUseJoinBeanMutableLiveData;
    }

    public void userJoinList(Map<String, Object> map) {
        // The token is read again on every call, so a changed login takes effect on the next
        // request without recreating the view model.
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.userJoinList(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The cast assumes the model delivers a UseJoinBean; any other BaseData subtype
                // throws ClassCastException here.
                UseJoinBean baseObject = (UseJoinBean) baseData;
                // setValue, unlike postValue, must run on the main thread.
                mUseJoinBeanMutableLiveData.setValue(baseObject);
            }

            // A failure publishes nothing, so observers keep the previous value and get no signal.
            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void appAdvertisingPositionList(Map<String, Object> map) {
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.appAdvertisingPositionList(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Only code 0 is published; a response with any other code leaves the banner value
                // unchanged.
                if (baseData.getCode() == 0) {
                    mAdvertisingBannerBeanMutableLiveData.setValue((AdvertisingBannerBean) baseData);
                }
            }

            @Override
            public void error(BaseData bean) {
                // Observers of the banner LiveData must handle null, which is what a failure
                // publishes.
                mAdvertisingBannerBeanMutableLiveData.setValue(null);
            }
        });
    }

    public void chanceEncounterDetail(Map<String, Object> map) {
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.chanceEncounterDetail(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The detail response is exposed through getMatchFindBeanMutableLiveData, not
                // through the encounter list stream.
                mMatchFindBeanMutableLiveData.setValue((MatchFindBean) baseData);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void getChanceEncounterFrequency(Map<String, Object> map) {
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.getChanceEncounterFrequency(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The cast assumes a ChanceEncounterFrequencyBean; failures publish nothing.
                mChanceEncounterFrequencyBeanMutableLiveData.setValue((ChanceEncounterFrequencyBean) baseData);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void friendPlay(Map<String, Object> map) {
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.friendPlay(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                FindPlayBean baseObject = (FindPlayBean) baseData;
                mFindPlayBeanMutableLiveData.setValue(baseObject);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void chanceEncounterList(Map<String, Object> map) {
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.chanceEncounterList(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                ChanceEncounterBean baseObject = (ChanceEncounterBean) baseData;
                mChanceEncounterBeanMutableLiveData.setValue(baseObject);
            }

            @Override
            public void error(BaseData bean) {
                // Error payloads go to the same LiveData as successes, so observers must check the
                // bean's code to tell them apart.
                mChanceEncounterBeanMutableLiveData.setValue((ChanceEncounterBean) bean);
            }

            @Override
            public void onError(Throwable t) {
                // super runs first so the base subscriber's own throwable handling still happens
                // before the fallback bean is published.
                super.onError(t);
                // A throwable carries no payload: a non-zero code ends the refresh or load-more.
                ChanceEncounterBean failed = new ChanceEncounterBean();
                failed.setCode(-1);
                mChanceEncounterBeanMutableLiveData.setValue(failed);
            }
        });
    }

    public void getChatRoomType() {
        // No parameters and no token are sent for the room type list.
        Map<String, Object> map = new HashMap<>();
        mFindModel.getChatRoomType(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                ChatRoomTypeInfo info = (ChatRoomTypeInfo) baseData;
                mChatRoomTypeInfoMutableLiveData.setValue(info);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void checkRoomAccess(int id) {
        Map<String, Object> map = new HashMap<>();
        // The room id is sent under the key roomId, so checkRoomAccess(42) sends {roomId=42}.
        map.put("roomId", id);
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.checkRoomAccess(map, token, new MineSubscriber<RoomLockInfo>() {
            @Override
            public void next(BaseObject<RoomLockInfo> t) {
                // The wrapper's code decides the outcome: 0 publishes the RoomLockInfo from
                // getData, while any other code only shows the server message as a toast, so
                // observers see successful checks alone.
                if (t.code == 0) {
                    RoomLockInfo info = t.getData();
                    checkRoomAccessMutableLiveData.setValue(info);
                } else {
                    ToastUtils.showToastShort(t.msg);
                }
            }

            @Override
            public void error(BaseObject bean) {

            }
        });
    }

    public void getBannerList() {
        Map<String, Object> map = new HashMap<>();
        // placeType is fixed to 1 for every banner request made here.
        map.put("placeType", 1);
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.getBannerList(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                ChatRoomTypeInfo info = (ChatRoomTypeInfo) baseData;
                // Banner results are published to the stream returned by
                // getmCallMatchingMutableLiveData.
                mCallMatchingMutableLiveData.setValue(info);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public MutableLiveData<ChatRoomTypeInfo> getmCallMatchingMutableLiveData() {
        return mCallMatchingMutableLiveData;
    }

    public void matchInfo() {
        // Neither a map nor a token is passed; the model call takes only the subscriber.
        mFindModel.matchInfo(new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                CallMatchingListInfo info = (CallMatchingListInfo) baseData;
                mCallMatchingListInfoMutableLiveData.setValue(info);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public MutableLiveData<CallMatchingListInfo> getmCallMatchingListInfoMutableLiveData() {
        return mCallMatchingListInfoMutableLiveData;
    }


    /**
     * 开始匹配
     */
    public void startMatch(int gender) {
        String token = SPUserUtils.getString("cmi_userToken");
        Map<String, Object> map = new HashMap<>();
        // Gender 3 leaves the key out, so startMatch(3) sends an empty map while startMatch(1)
        // sends {gender=1}.
        if (gender != 3) {
            map.put("gender", gender);
        }
        // This request uses BaseSubscriber, and the token comes before the map in the argument
        // order.
        mFindModel.startMatch(token, map, new BaseSubscriber() {
            @Override
            public void next(BaseData baseData) {
                mStartMatchingCallMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData bean) {
                // Because errors share the success LiveData, observers must read the BaseData
                // itself to tell a started match from a failure.
                mStartMatchingCallMutableLiveData.setValue(bean);
            }
        });
    }

    public MutableLiveData<BaseData> getmStartMatchingCallMutableLiveData() {
        return mStartMatchingCallMutableLiveData;
    }

    /**
     * 取消匹配
     */
    public void cancelMatch() {
        String token = SPUserUtils.getString("cmi_userToken");
        // Only success is published; a failed cancel leaves mCancelMatchingCallMutableLiveData
        // unchanged.
        mFindModel.cancelMatch(token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mCancelMatchingCallMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public MutableLiveData<BaseData> getmCancelMatchingCallMutableLiveData() {
        return mCancelMatchingCallMutableLiveData;
    }

    /**
     * 检查当前用户是否被匹配到
     */
    public void checkMatch() {
        String token = SPUserUtils.getString("cmi_userToken");
        // Both callbacks are empty, so the response is discarded and no LiveData changes.
        mFindModel.checkMatch(token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }


}

/*
 * Holds the LiveData streams for an explore screen and fills them from ExploreModel calls, plus
 * one wallet call through ChatRoomModel. Most public methods pass the caller's map straight to the
 * model and post a successful result into one LiveData, while their error callbacks do nothing.
 * Explore requests work differently: explore() queues the map on a Handler for 800 ms, and the
 * handler sets a count from the request type and calls the model. The shared mySubscriber then
 * posts the outcome; on success it refreshes the free-time data, and on failure it signals
 * mFinshExloreBean. Pending explore messages are dropped when the view model is cleared.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.UserInfo;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.BuyRecordBean;
import com.melvifen.by.mvvm.bean.ExploreListBean;
import com.melvifen.by.mvvm.bean.ExploreOptBean;
import com.melvifen.by.mvvm.bean.ExploreQueryUserBean;
import com.melvifen.by.mvvm.bean.ExploreRuleBean;
import com.melvifen.by.mvvm.bean.FragmentStarWorldBean;
import com.melvifen.by.mvvm.bean.FreeTimeBean;
import com.melvifen.by.mvvm.bean.RewardPreViewListBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.model.ExploreModel;

import java.util.HashMap;
import java.util.Map;

public class ExploreModelView extends BaseViewModel {

    /**
     * Receives successful exchangeProp results; failed exchanges post nothing here.
     */
    private MutableLiveData<BaseData> exchangePropMd = new MutableLiveData<>();
    private MutableLiveData<BuyRecordBean> mBuyRecordBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RewardPreViewListBean> mRewardPreViewListBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ExploreQueryUserBean> mExploreQueryUserBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ExploreOptBean> mExploreOptBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ExploreListBean> mExploreListBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ExploreRuleBean> mExploreRuleBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Set to a fresh empty BaseData whenever an explore call fails, through either an error
     * response or a thrown error, so the screen can leave its explore state. A successful explore
     * never sets it.
     */
    private MutableLiveData<BaseData> mFinshExloreBean = new MutableLiveData<>();
    private MutableLiveData<FreeTimeBean> mFreeTimeBeanMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseData> getFinshExloreBean() {
        return mFinshExloreBean;
    }


    /**
     * The no-argument Handler constructor takes the looper of the thread that builds this view
     * model, so explore requests run there. It reads mExploreModel and mySubscriber, which are
     * declared further down. That works because messages are only handled after construction has
     * finished.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Brackets the handling with the tracing agent's begin and end calls; keep both in
            // place when editing the body.
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            // This is the same map object the caller passed to explore(), so the number written
            // below is also visible to the caller.
            Map<String, Object> map = (Map<String, Object>) msg.obj;
            // "type" must be a String holding an integer. A missing, non-String or non-numeric
            // value throws here before any request is sent.
            int type = Integer.parseInt((String) map.get("type"));
            // Maps the type to a count: 1 gives number 1, 3 gives 10 and 4 gives 50. Any other
            // type, such as 2, keeps whatever number the caller already put in the map.
            switch (type) {
                case 1:
                    map.put("number", 1);
                    break;
                case 3:
                    map.put("number", 10);
                    break;
                case 4:
                    map.put("number", 50);
                    break;
            }
            // Every explore request reports through the shared mySubscriber rather than a per-call
            // subscriber.
            mExploreModel.explore(map,mySubscriber);
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };
    MySubscriber mySubscriber = new MySubscriber(){

        @Override
        public void next(BaseData data) {
            // Assumes the model delivers an ExploreOptBean on success. The opt result is posted
            // before the free-time refresh starts.
            ExploreOptBean o = (ExploreOptBean) data;
            mExploreOptBeanMutableLiveData.setValue(o);
            queryFreeTime();
        }

        @Override
        public void error(BaseData baseData) {
            // Error responses are also cast to ExploreOptBean and posted, so observers of the opt
            // LiveData see failures too, followed by the finish signal.
            ExploreOptBean o = (ExploreOptBean) baseData;
            mExploreOptBeanMutableLiveData.setValue(o);
            mFinshExloreBean.setValue(new BaseData());
        }

        @Override
        public void onError(Throwable t) {
            // A thrown error posts no opt bean, only the finish signal.
            super.onError(t);
            mFinshExloreBean.setValue(new BaseData());
        }
    };
    private ExploreModel mExploreModel = new ExploreModel();
    private ChatRoomModel mChatRoomModel = new ChatRoomModel();
    private MutableLiveData<MyWalletInfo> mMyWalletInfoMutableLiveData = new MutableLiveData();
    private MutableLiveData<BaseData> mSourceStoneMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<FragmentStarWorldBean> mFragmentStarWorldBean = new MutableLiveData<>();
    private MutableLiveData<UserInfo> mUserInfoMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ExploreRuleBean> getExploreRuleBeanMutableLiveData() {
        return mExploreRuleBeanMutableLiveData;
    }
    public MutableLiveData<ExploreListBean> getExploreListBeanMutableLiveData() {
        return mExploreListBeanMutableLiveData;
    }
    public MutableLiveData<ExploreOptBean> getExploreOptBeanMutableLiveData() {
        return mExploreOptBeanMutableLiveData;
    }

    public MutableLiveData<ExploreQueryUserBean> getExploreQueryUserBeanMutableLiveData() {
        return mExploreQueryUserBeanMutableLiveData;
    }

    public MutableLiveData<BuyRecordBean> getBuyRecordBeanMutableLiveData() {
        return mBuyRecordBeanMutableLiveData;
    }

    public MutableLiveData<RewardPreViewListBean> getRewardPreViewListBeanMutableLiveData() {
        return mRewardPreViewListBeanMutableLiveData;
    }

    public MutableLiveData<UserInfo> getUserInfoMutableLiveData() {
        return mUserInfoMutableLiveData;
    }

    public ExploreModelView(Application application) {
        super(application);
    }


    /**
     * Passes the raw BaseData through without a cast; error responses leave the LiveData
     * untouched.
     */
    public void getSourceStone(Map<String, Object> map) {
        mExploreModel.getSourceStone(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mSourceStoneMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Does not call the model directly; the request runs 800 ms later on mHandler. Calling this
     * twice within that window sends two requests, because nothing removes an earlier queued
     * message.
     */
    public void explore(Map<String, Object> map) {
        Message message = new Message();
        message.obj = map;
        mHandler.sendMessageDelayed(message,800);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes every queued explore message, so a request still inside its 800 ms delay is
        // never sent after the view model is cleared.
        mHandler.removeCallbacksAndMessages(null);
    }


    public void exchangeProp(Map<String, Object> map) {
        mExploreModel.exchangeProp(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                exchangePropMd.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Casts the success result to ExploreQueryUserBean; any other BaseData subtype would throw
     * ClassCastException here.
     */
    public void queryUserStage(Map<String, Object> map) {
        mExploreModel.queryUserStage(map, new MySubscriber() {
            @Override
            public void next(BaseData baseObject) {
                ExploreQueryUserBean bean = (ExploreQueryUserBean) baseObject;
                mExploreQueryUserBeanMutableLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData baseObject) {
            }
        });
    }
    /**
     * Sends an empty map and also runs after each successful explore. The payload is unwrapped
     * from BaseObject with getData() before posting.
     */
    public void queryFreeTime() {
        HashMap<String, Object> map = new HashMap<>();
        mExploreModel.queryFreeTime(map, new MineSubscriber<FreeTimeBean>() {
            @Override
            public void next(BaseObject<FreeTimeBean> mResultingBean) {
                mFreeTimeBeanMutableLiveData.setValue(mResultingBean.getData());
            }

            @Override
            public void error(BaseObject<FreeTimeBean> mResultingBean) {

            }
        });
    }

    public MutableLiveData<FreeTimeBean> getmFreeTimeBeanMutableLiveData() {
        return mFreeTimeBeanMutableLiveData;
    }

    public void exploreRecordList(Map<String, Object> map) {
        mExploreModel.exploreRecordList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseObject) {
                ExploreListBean bean = (ExploreListBean) baseObject;
                mExploreListBeanMutableLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData baseObject) {
            }
        });
    }
    /**
     * Shares mExploreListBeanMutableLiveData with exploreRecordList, so an observer cannot tell
     * which call produced the latest value. Both results must be ExploreListBean.
     */
    public void getGrandPrize(Map<String, Object> map) {
        mExploreModel.getGrandPrize(map, new MySubscriber() {
            @Override
            public void next(BaseData baseObject) {
                ExploreListBean bean = (ExploreListBean) baseObject;
                mExploreListBeanMutableLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData baseObject) {
            }
        });
    }
    /**
     * Posts the success result cast to ExploreRuleBean; errors leave the rule LiveData unchanged.
     */
    public void getRuleText(Map<String, Object> map) {
        mExploreModel.getRuleText(map, new MySubscriber() {
            @Override
            public void next(BaseData baseObject) {
                mExploreRuleBeanMutableLiveData.setValue((ExploreRuleBean) baseObject);
            }

            @Override
            public void error(BaseData baseObject) {
            }
        });
    }



    public void getExchangeRecord(Map<String, Object> map) {
        mExploreModel.getExchangeRecord(map, new MySubscriber() {
            @Override
            public void next(BaseData baseObject) {
                BuyRecordBean bean = (BuyRecordBean) baseObject;
                mBuyRecordBeanMutableLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData baseObject) {

            }
        });
    }

    public void rewardPreview(Map<String, Object> map) {
        mExploreModel.rewardPreview(map, new MySubscriber() {
            @Override
            public void next(BaseData baseObject) {
                RewardPreViewListBean bean = (RewardPreViewListBean) baseObject;
                mRewardPreViewListBeanMutableLiveData.setValue(bean);
            }

            @Override
            public void error(BaseData baseObject) {

            }
        });
    }

    public MutableLiveData<BaseData> getExchangePropMd() {
        return exchangePropMd;
    }

    /**
     * Feeds mFragmentStarWorldBean, which getFragmentStarWorldBean exposes; the success result
     * must be a FragmentStarWorldBean.
     */
    public void getMarkList(Map<String, Object> map) {
        mExploreModel.getMarkList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                FragmentStarWorldBean starWorldBean = (FragmentStarWorldBean) baseData;
                mFragmentStarWorldBean.setValue(starWorldBean);
            }

            @Override
            public void error(BaseData baseData) {
            }
        });
    }
    public MutableLiveData<BaseData> getSourceStoneMutableLiveData() {
        return mSourceStoneMutableLiveData;
    }

    public MutableLiveData<FragmentStarWorldBean> getFragmentStarWorldBean() {
        return mFragmentStarWorldBean;
    }

    /**
     * Sends an empty map and expects a UserInfo in the success callback.
     */
    public void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        mExploreModel.getUserInfo(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                UserInfo userInfo = (UserInfo) baseData;
                mUserInfoMutableLiveData.setValue(userInfo);
            }
            @Override
            public void error(BaseData baseData) {

            }
        });
    }
    /**
     * Goes through ChatRoomModel instead of ExploreModel. Even on the success path, the wallet is
     * posted only when the response code is 0, and any other code is dropped without notice.
     */
    public void getWallet(Map<String, Object> map) {
        mChatRoomModel.getWalletInfo(map, new MySubscriber() {

            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    MyWalletInfo walletInfo = (MyWalletInfo) baseData;
                    mMyWalletInfoMutableLiveData.setValue(walletInfo);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<MyWalletInfo> getMyWalletInfoMutableLiveData() {
        return mMyWalletInfoMutableLiveData;
    }


}

/*
 * A view model for home and room features. Each request method builds a parameter map, calls the
 * shared HomeModel and posts the unwrapped response into its own LiveData, which the view reads
 * through a getter. MySubscriber callbacks receive a BaseData that is cast to a concrete bean.
 * MineSubscriber callbacks receive a typed BaseObject whose data or code is posted directly.
 * Several methods filter before posting, on a zero code or a positive value. Most error callbacks
 * are empty, so a failure usually leaves observers with their previous value. Requests that need a
 * user token read it from preferences at call time.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.AliPayBannerBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.FirstChargeNewBean;
import com.p.component_data.bean.HomeBannerBean;
import com.p.component_data.bean.LookRecommendRoomList;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.IsMyRoomBean;
import com.melvifen.by.mvvm.bean.MyRoomInfoBean;
import com.melvifen.by.mvvm.bean.RecommendConnectionBean;
import com.melvifen.by.mvvm.bean.RoomIdByTypeBean;
import com.melvifen.by.mvvm.model.HomeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeModelView extends BaseViewModel {

    //推荐连接结果
    private MutableLiveData<RecommendConnectionBean> mRecommendConnectionBeanMutableLiveData;
    //开播类型
    private MutableLiveData<Integer> mRoomType;
    /**
     * Receives the string form of the close-gift response, not a typed bean.
     */
    private MutableLiveData<String> mcloseGift;
    private MutableLiveData<List<HomeBannerBean>> mQueryCPRecommendListMutableLiveData;
    private MutableLiveData<MyRoomInfoBean> mMyRoomInfoBeanMutableLiveData;
    private MutableLiveData<IsMyRoomBean> isMyRoomBeanMutableLiveData;
    private HomeModel mHomeModel;
    /**
     * Room id returned by intoOwnChat, taken from the typed response data.
     */
    private MutableLiveData<Integer> roomIdMutableLiveData;
    /**
     * Holds only the response code of checkIC, never its data.
     */
    private MutableLiveData<Integer> checkICMutableLiveData;
    private MutableLiveData<LookRecommendRoomList> recommendRoomListMutableLiveData;
    private MutableLiveData<CheckAccompanyStatusBean> accompanyStatusBeanMutableLiveData;
    private MutableLiveData<String> getCertificationTokenMutableLiveData;
    private MutableLiveData<String> getCertificationResultMutableLiveData;
    /**
     * Holds the raw BaseData of the financial-grade result request, so observers inspect its code
     * and message themselves.
     */
    private MutableLiveData<BaseData> getFinancialGradeCertificationResultMutableLiveData;

    private MutableLiveData<List<AliPayBannerBean>> aliPayBannerBeanListMutableLiveData;
    /**
     * True when the first-charge response reports no prior recharge; see getFirstCharge.
     */
    private MutableLiveData<Boolean> firstChargeLiveData;

    public HomeModelView(Application application) {
        super(application);
        mRecommendConnectionBeanMutableLiveData = new MutableLiveData<>();
        mRoomType = new MutableLiveData<>();
        mQueryCPRecommendListMutableLiveData = new MutableLiveData<>();
        mMyRoomInfoBeanMutableLiveData = new MutableLiveData<>();
        isMyRoomBeanMutableLiveData = new MutableLiveData<>();
        mcloseGift = new MutableLiveData<>();
        roomIdMutableLiveData = new MutableLiveData<>();
        checkICMutableLiveData = new MutableLiveData<>();
        recommendRoomListMutableLiveData = new MutableLiveData<>();
        accompanyStatusBeanMutableLiveData = new MutableLiveData<>();
        getCertificationTokenMutableLiveData = new MutableLiveData<>();
        getCertificationResultMutableLiveData = new MutableLiveData<>();
        getFinancialGradeCertificationResultMutableLiveData = new MutableLiveData<>();
        mHomeModel = new HomeModel();
        aliPayBannerBeanListMutableLiveData = new MutableLiveData<>();
        firstChargeLiveData = new MutableLiveData<>();

    }

    //确定开启房间类型
    public MutableLiveData<Integer> getRoomType() {
        return mRoomType;
    }

    public MutableLiveData<RecommendConnectionBean> getRecommendConnectionBeanMutableLiveData() {
        return mRecommendConnectionBeanMutableLiveData;
    }



    /**
     * 进入自己的房间
     */
    public void intoOwnChat() {
        Map<String, Object> map = new HashMap<>();
        // MineSubscriber gives a typed BaseObject, so the Integer data is posted without a cast.
        // This fills roomIdMutableLiveData, not mMyRoomInfoBeanMutableLiveData.
        mHomeModel.intoOwnChat(map, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> myRoomInfo) {
                roomIdMutableLiveData.setValue(myRoomInfo.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<Integer> getRoomIdMutableLiveData() {
        return roomIdMutableLiveData;
    }

    //关闭礼物
    public void closeGift(String bid, String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        map.put("roomId", roomId);
        mHomeModel.closeGift(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // String.valueOf posts the response's toString output, or the text null when no
                // object is delivered. Observers get text, not fields.
                mcloseGift.setValue(String.valueOf(baseData));
            }
            @Override
            public void error(BaseData baseData) {
            }
        });
    }
    public MutableLiveData<String> getmcloseGift() {
        return mcloseGift;
    }


    public void recommendRoomList(int pageIndex, int pageSize, int type) {
        Map<String, Object> params = new HashMap<>();
        // Paging values are sent as given with no range check, so the caller chooses the page
        // numbering and page size.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("type", type);
        String token = SPUserUtils.getString("cmi_userToken");
        mHomeModel.recommendRoomList(params, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                LookRecommendRoomList result = (LookRecommendRoomList) baseData;
                recommendRoomListMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {
                // Unlike most methods here, failures are also posted, cast to the same type.
                // Observers of this LiveData receive both outcomes and must check the payload's
                // code to tell them apart.
                recommendRoomListMutableLiveData.setValue((LookRecommendRoomList) baseData);
            }
        });
    }

    /**
     * The caller supplies the whole parameter map, which is passed to HomeModel unchanged.
     */
    public void matching(Map<String,Object>map) {
        mHomeModel.matching(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mRecommendConnectionBeanMutableLiveData.setValue((RecommendConnectionBean) baseData);
            }
            @Override
            public void error(BaseData baseData) {
            }
        });
    }


    public MutableLiveData<MyRoomInfoBean> getMyRoomInfoBeanMutableLiveData() {
        return mMyRoomInfoBeanMutableLiveData;
    }

    /**
     * 获取当前自己的房间的信息
     */
    public void getOwnChat(Map<String,Object>map) {
        mHomeModel.getOwnChat(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Only a code of 0 is published. Any other code is dropped silently, as are
                // transport errors, so observers see only successful room info.
                if (baseData.getCode() == 0) {
                    mMyRoomInfoBeanMutableLiveData.setValue((MyRoomInfoBean) baseData);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<IsMyRoomBean> getIsMyRoomBeanMutableLiveData() {
        return isMyRoomBeanMutableLiveData;
    }

    public void checkUserIsMyRoom() {
        Map<String, Object> map = new HashMap<>();
        mHomeModel.checkUserIsMyRoom(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Uses the same zero-code filter as getOwnChat: a non-zero code posts nothing.
                if (baseData.getCode() == 0) {
                    isMyRoomBeanMutableLiveData.setValue((IsMyRoomBean) baseData);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    //按类型获取房间，返回值大于0时才发布
    public void getRoomIdByType(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        mHomeModel.getRoomIdByType(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                RoomIdByTypeBean roomBean = (RoomIdByTypeBean) baseData;
                // For example, data 5 posts 5 to getRoomType(). A value of 0 or below leaves the
                // previous value in place, so observers are not triggered.
                if (roomBean.getData() > 0) {
                    mRoomType.setValue(roomBean.getData());
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * 获取求助列表显示的头像
     */
    public void getHelpPeopleHeadPortrait(Map<String, Object> map) {
        // Both callbacks are empty, so the response is discarded and no LiveData changes.
        mHomeModel.getHelpPeopleHeadPortrait(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
            }

            @Override
            public void error(BaseData baseData) {
            }
        });
    }

    public MutableLiveData<LookRecommendRoomList> getRecommendRoomListMutableLiveData() {
        return recommendRoomListMutableLiveData;
    }

    /**
     * 检测陪伴状态
     *
     * @param accompanyId
     */
    public void checkAccompanyStatus(String accompanyId, int roomCate) {
        Map<String, Object> map = new HashMap<>();
        map.put("accompanyId", accompanyId);
        // roomCate is added only when it equals 3. For any other value, for example 1, the map
        // holds accompanyId alone and no category is sent.
        if (roomCate == 3) {
            map.put("roomCate", roomCate);
        }
        String zztoke = SPUserUtils.getString("cmi_userToken");
        mHomeModel.checkAccompanyStatus(map, zztoke, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                CheckAccompanyStatusBean statusBean = (CheckAccompanyStatusBean) baseData;
                accompanyStatusBeanMutableLiveData.setValue(statusBean);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }


    public MutableLiveData<CheckAccompanyStatusBean> getAccompanyStatusBeanMutableLiveData() {
        return accompanyStatusBeanMutableLiveData;
    }

    public void checkIC() {
        Map<String, Object> map = new HashMap<>();
        mHomeModel.checkIC(map, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> t) {
                // Posts the envelope's code field rather than getData(), so observers react to the
                // status code itself.
                checkICMutableLiveData.setValue(t.code);
            }

            @Override
            public void error(BaseObject data) {

            }
        });
    }

    public MutableLiveData<Integer> getCheckICMutableLiveData() {
        return checkICMutableLiveData;
    }

    public void getCertificationToken() {
        Map<String, Object> map = new HashMap<>();
        String token = SPUserUtils.getString("cmi_userToken");
        mHomeModel.getCertificationToken(map, token, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> baseData) {
                getCertificationTokenMutableLiveData.setValue(baseData.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<String> getCertificationTokenMutableLiveData() {
        return getCertificationTokenMutableLiveData;
    }

    /**
     * 金融级实名认证
     */
    public void getFinancialGradeCertificationToken(String metaInfo, String certNo, String certName) {
        Map<String, Object> map = new HashMap<>();
        map.put("metaInfo", metaInfo);
        map.put("certNo", certNo);
        map.put("certName", certName);
        mHomeModel.getFinancialGradeCertificationToken(map, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> baseData) {
                // Posts into the same LiveData as getCertificationToken. One observer therefore
                // serves both token kinds and receives whichever arrives last.
                getCertificationTokenMutableLiveData.setValue(baseData.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    /**
     * 获取金融级实名认证结果
     */
    public void getFinancialGradeCertificationResult(String certifyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("certifyId", certifyId);
        mHomeModel.getFinancialGradeCertificationResult(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The whole response is posted without a code check, so a result carrying a
                // non-zero code also reaches observers.
                getFinancialGradeCertificationResultMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getGetFinancialGradeCertificationResultMutableLiveData() {
        return getFinancialGradeCertificationResultMutableLiveData;
    }

    public void getCertificationResult() {
        Map<String, Object> map = new HashMap<>();
        String token = SPUserUtils.getString("cmi_userToken");
        mHomeModel.getCertificationResult(map, token, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> t) {
                getCertificationResultMutableLiveData.setValue(t.getData());
            }

            @Override
            public void error(BaseObject data) {

            }
        });

    }

    public MutableLiveData<String> getGetCertificationResultMutableLiveData() {
        return getCertificationResultMutableLiveData;
    }

    public void getAlipayTopUpReward() {
        Map<String, Object> map = new HashMap<>();
        mHomeModel.getAlipayTopUpReward(map, new MineSubscriber<List<AliPayBannerBean>>() {
            @Override
            public void next(BaseObject<List<AliPayBannerBean>> t) {
                // Only a code of 0 publishes the list; otherwise observers keep the previous list.
                if (t.getCode() == 0) {
                    aliPayBannerBeanListMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<List<AliPayBannerBean>> data) {

            }
        });
    }

    public MutableLiveData<List<AliPayBannerBean>> getAliPayBannerBeanListMutableLiveData() {
        return aliPayBannerBeanListMutableLiveData;
    }

    public void queryCPRecommendList() {
        Map<String, Object> params = new HashMap<>();
        mHomeModel.queryCPRecommendList(params, new MineSubscriber<List<HomeBannerBean>>() {
            @Override
            public void next(BaseObject<List<HomeBannerBean>> listBaseData) {
                mQueryCPRecommendListMutableLiveData.setValue(listBaseData.getData());
            }

            @Override
            public void error(BaseObject<List<HomeBannerBean>> listBaseData) {
                // Failures post null, so observers must treat a null list as the error signal.
                mQueryCPRecommendListMutableLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<List<HomeBannerBean>> getmQueryCPRecommendListMutableLiveData() {
        return mQueryCPRecommendListMutableLiveData;
    }

    public void getFirstCharge(Map<String, Object> map) {
        mHomeModel.getFirstCharge(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    FirstChargeNewBean bean = (FirstChargeNewBean) baseData;
                    // Posts true exactly when rechargeUser is 0: rechargeUser 0 yields true and 1
                    // yields false. A non-zero response code posts nothing.
                    firstChargeLiveData.setValue(bean.getData().getRechargeUser() == 0);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<Boolean> getFirstChargeLiveData() {
        return firstChargeLiveData;
    }

}

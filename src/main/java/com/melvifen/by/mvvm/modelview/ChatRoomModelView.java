/*
 * Serves as the view model behind a chat room screen. Each request method takes a parameter map or
 * builds one, passes it to a ChatRoomModel call with an anonymous MySubscriber or MineSubscriber,
 * and on success posts a result to one MutableLiveData. That result is the response, a subclass
 * the response is cast to, or a value taken from it; the screen reads it through a getter. A few
 * methods make no request at all: they build CustomMessage objects from the local user's profile
 * and post those for the screen to deliver. Every LiveData field except uploadImageUrl is created
 * in initViewData, which both constructors call, so the request methods can run right after
 * construction. Most error callbacks are empty, so observers usually hear only about successful
 * calls; the methods that post or log failures say so.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.entity.LocalMedia;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ActivityInfoByPlayRelevanceBean;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BagListBeanInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatBannerBean;
import com.p.component_data.bean.ChatRoomIdList;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatShowBean;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.ActivityNewChatRoomBinding;
import com.melvifen.by.mvp.bean.GiftBean;
import com.melvifen.by.mvp.event.SilenceEvent;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.mvvm.bean.ChatRoomManagerBean;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.melvifen.by.mvvm.bean.DiamondSwitchStatusBean;
import com.melvifen.by.mvvm.bean.FirstChargeBean;
import com.melvifen.by.mvvm.bean.MoreChatRoomListBean;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.bean.SendGiftBean;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import com.melvifen.by.mvvm.event.ChatRoomEvent;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomModelView extends BaseViewModel {
    /**
     * Holds the Activity given to the first constructor. It is null when the object is built
     * through the no-argument constructor or when null is passed.
     */
    private Activity activity;

    /**
     * Issues every server request made by this class. It is created in initViewData, so it is
     * non-null once either constructor returns.
     */
    private ChatRoomModel mChatRoomModel;
    private ActivityNewChatRoomBinding binding;

    private MutableLiveData<MyWalletInfo> mMyWalletInfoMutableLiveData;
    private MutableLiveData<ChatRoomInfo> mChatRoomInfo;
    private MutableLiveData<Integer> mCollectStatus;
    private MutableLiveData<GiftListInfo> mGiftListInfo;
    private MutableLiveData<VisitorInfo> mVisitorInfo;
    /**
     * Receives the first URL returned by upLoadImage. Unlike the other LiveData fields, it is
     * built at its declaration rather than in initViewData.
     */
    public MutableLiveData<String> uploadImageUrl = new MutableLiveData<>();

    /**
     * Supplies the local user's nickname, uid, level and charm level. These values are stamped on
     * every CustomMessage built locally.
     */
    private LocalUserUtils mLocalUserUtils;
    /**
     * Optional hook run when a sendGift request fails. It stays null until setErrorinterface is
     * called, and sendGift checks for null before calling it.
     */
    private Errorinterface errorinterface;

    /**
     * Carries the exact parameter map a successful setCtAdmin call was sent with, not the server
     * response. Observers therefore read who was changed from their own request keys.
     */
    private MutableLiveData<Map<String, Object>> mSetAdminParams;
    private MutableLiveData<ContributionBean> chatRoomOnlineUser;
    public MutableLiveData<ActivityRankingBean> activityRankingLiveData;

    private MutableLiveData<ChatRoomManagerBean> mChatRoomManagerBean;
    private MutableLiveData<ChatUserInfo> mChatUserInfo;
    private MutableLiveData<BaseData> addAttentionMutableLiveData;
    private MutableLiveData<BaseData> cancelAttentionMutableLiveData;
    private MutableLiveData<BaseData> exitChatRoomMutableLiveData;
    private MutableLiveData<BaseData> deleteCtUserMutableLiveData;
    private MutableLiveData<ChatBannerBean> activityListMutableLiveData;
    private MutableLiveData<ChatBannerBean> activityListRoomMutableLiveData;
    private MutableLiveData<ActivityInfoByPlayRelevanceBean> activityInfoByPlayRelevanceMutableLiveData;
    private MutableLiveData<GiftBean> blindDateChatRoomChatRoomGiftCheckedEffect;
    private MutableLiveData<ChatShowBean> chatShowBeanMutableLiveData;
    private MutableLiveData<List<ChatRoomSwitchBean>> chatRoomSwitchBeanMutableLiveData;
    /**
     * Shared by changeMicro and adminOnMicrophone, so an observer cannot tell from the value alone
     * which request produced it. Of the two, only changeMicro also writes here on failure.
     */
    private MutableLiveData<BaseData> onMicrophoneMutableLiveData;
    private MutableLiveData<BaseData> reenterRoomDownMicrophoneMutableLiveData;
    private MutableLiveData<SendGiftBean> mSendGiftBeanMutableLiveData;

    /**
     * Receives text messages built locally by sendTextMsg; nothing in this class sends them to a
     * server.
     */
    private MutableLiveData<CustomMessage> mChatMsgMutableLiveData;
    private MutableLiveData<SendSmallEmojiBean> mEmojiMsgMutableLiveData;
    private MutableLiveData<CustomMessage> mClearMsgMutableLiveData;
    /**
     * Written by both setAdminMsg and setSuperAdminMsg. Observers tell the four admin cases apart
     * by the message's mType.
     */
    private MutableLiveData<CustomMessage> mAdminMsgMutableLiveData;
    private MutableLiveData<BaseData> setRoomLockMutableLiveData;
    private MutableLiveData<CustomMessage> sendGetRedBagSuccessMsgMutableLiveData;
    private MutableLiveData<BaseData> resetGiftScoreListMutableLiveData;
    private MutableLiveData<BaseData> endInternalPkMutableLiveData;
    /**
     * Also receives the response of acceptRadioStationPk, so an observer here gets results from
     * both rejectPk and acceptRadioStationPk.
     */
    private MutableLiveData<BaseData> rejectPkMutableLiveData;
    private MutableLiveData<BaseData> cancelPkMutableLiveData;
    private MutableLiveData<BaseData> cancelConnectMicPkMutableLiveData;
    private MutableLiveData<BaseData> endConnectMicPkMutableLiveData;
    private MutableLiveData<BaseData> rejectConnectMicPkMutableLiveData;
    private MutableLiveData<BaseData> endCampPkPkMutableLiveData;
    public MutableLiveData<Boolean> checkDistributeLeafletsStatusLiveData;
    private MutableLiveData<BaseData> setSendOrdersMutableLiveData;
    private MutableLiveData<BaseData> completeDistributeLeafletsMutableLiveData;
    private MutableLiveData<BaseData> setSendUserBarrageMutableLiveData;
    private MutableLiveData<BaseData> setApplyForMicrophoneMutableLiveData;
    private MutableLiveData<AliPayInfo> aliPayInfoMutableLiveData;
    private MutableLiveData<WxPayInfo> wxPayInfoMutableLiveData;
    private MutableLiveData<BaseData> getVipCardListMutableLiveData;
    private MutableLiveData<CustomMessage> useVipCardMutableLiveData;
    private MutableLiveData<String> delVipCardMutableLiveData;
    private MutableLiveData<BaseData> changeVipCardStatusMutableLiveData;
    private MutableLiveData<BaseData> lockMicrophoneMutableLiveData;
    private MutableLiveData<BagListBeanInfo> getBagMutableLiveData;
    private MutableLiveData<BaseData> useBackpackGoodsMutableLiveData;
    private MutableLiveData<RoomActivityBean> mRoomActivityBeanMutableLiveData;
    private MutableLiveData<BaseData> useBlindBoxMutableLiveData;
    private MutableLiveData<BaseData> rechargeLukyStarMutableLiveData;

    /**
     * Exposes the profile fetched by getChatUserInfo(Map); only responses with code 0 ever reach
     * it.
     */
    public MutableLiveData<ChatUserInfo> getChatUserInfo() {
        return mChatUserInfo;
    }

    private MutableLiveData<FirstChargeBean> mFirstChargeBeanMutableLiveData;
    public MutableLiveData<FirstChargeBean> mFirstChargeBeanPopMutableLiveData;
    private MutableLiveData<BaseData> setLockMicrophoneMutableLiveData;
    private MutableLiveData<BaseData> setBossMutableLiveData;
    private MutableLiveData<BaseData> addChatBannedListMutableLiveData;
    private MutableLiveData<BaseData> removeChatBannedListMutableLiveData;
    private MutableLiveData<BaseData> setUserRemarksMutableLiveData;
    private MutableLiveData<ChatRoomIdList> availableRoomListMutableLiveData;
    private MutableLiveData<BaseData> appointSuperAdminMutableLiveData;
    /**
     * Shared by getMoreChatRoom and getIntoOnLineList. Whichever response arrives last overwrites
     * the value, regardless of which call produced it.
     */
    private MutableLiveData<MoreChatRoomListBean> moreChatRoomListBeanMutableLiveData;

    public MutableLiveData<BaseData> getDiamondSendToSomeoneLiveData() {
        return diamondSendToSomeoneLiveData;
    }

    public MutableLiveData<BaseData> diamondSendToSomeoneLiveData;
    public MutableLiveData<Boolean> getDiamondSwitchStatusLiveData;

    public MutableLiveData<MyWalletInfo> getMyWalletInfoMutableLiveData() {
        return mMyWalletInfoMutableLiveData;
    }

    /**
     * Falls back to the application singleton when activity is null, so the BaseViewModel
     * superclass gets an application object either way. The Activity reference itself is stored as
     * given, null included.
     */
    public ChatRoomModelView(Activity activity) {
        super(activity == null ? BanyouApplication.getInstance() : activity.getApplication());
        this.activity = activity;
        initViewData();
    }

    /**
     * Builds the view model without an Activity, so the activity field stays null and only the
     * application singleton is handed to the superclass.
     */
    public ChatRoomModelView() {
        super(BanyouApplication.getInstance());
        initViewData();
    }

    /**
     * Creates the model, the user helper and one fresh MutableLiveData per result stream. Both
     * constructors call this method, so any request method and getter works right after
     * construction. A new LiveData field must also be created here; otherwise its request callback
     * throws a NullPointerException on the first setValue.
     */
    private void initViewData() {
        mChatRoomModel = new ChatRoomModel();
        mLocalUserUtils = new LocalUserUtils();
        mChatRoomInfo = new MutableLiveData<>();
        mCollectStatus = new MutableLiveData<>();
        mGiftListInfo = new MutableLiveData<>();
        mVisitorInfo = new MutableLiveData<>();
        mChatUserInfo = new MutableLiveData<>();
        mSetAdminParams = new MutableLiveData<>();
        mChatRoomManagerBean = new MutableLiveData<>();
        mMyWalletInfoMutableLiveData = new MutableLiveData<>();
        chatRoomOnlineUser = new MutableLiveData<>();
        mSendGiftBeanMutableLiveData = new MutableLiveData<>();
        mChatMsgMutableLiveData = new MutableLiveData<>();
        mEmojiMsgMutableLiveData = new MutableLiveData<>();
        mClearMsgMutableLiveData = new MutableLiveData<>();
        mAdminMsgMutableLiveData = new MutableLiveData<>();
        sendGetRedBagSuccessMsgMutableLiveData = new MutableLiveData<>();
        exitChatRoomMutableLiveData = new MutableLiveData<>();
        onMicrophoneMutableLiveData = new MutableLiveData<>();
        reenterRoomDownMicrophoneMutableLiveData = new MutableLiveData<>();
        setBossMutableLiveData = new MutableLiveData<>();
        mFirstChargeBeanMutableLiveData = new MutableLiveData<>();
        blindDateChatRoomChatRoomGiftCheckedEffect = new MutableLiveData<>();
        mFirstChargeBeanPopMutableLiveData = new MutableLiveData<>();
        setLockMicrophoneMutableLiveData = new MutableLiveData<>();
        lockMicrophoneMutableLiveData = new MutableLiveData<>();
        deleteCtUserMutableLiveData = new MutableLiveData<>();
        activityListMutableLiveData = new MutableLiveData<>();
        chatShowBeanMutableLiveData = new MutableLiveData<>();
        resetGiftScoreListMutableLiveData = new MutableLiveData<>();
        endInternalPkMutableLiveData = new MutableLiveData<>();
        addAttentionMutableLiveData = new MutableLiveData<>();
        cancelAttentionMutableLiveData = new MutableLiveData<>();
        cancelPkMutableLiveData = new MutableLiveData<>();
        rejectPkMutableLiveData = new MutableLiveData<>();
        cancelConnectMicPkMutableLiveData = new MutableLiveData<>();
        endConnectMicPkMutableLiveData = new MutableLiveData<>();
        rejectConnectMicPkMutableLiveData = new MutableLiveData<>();
        endCampPkPkMutableLiveData = new MutableLiveData<>();
        setRoomLockMutableLiveData = new MutableLiveData<>();
        setSendOrdersMutableLiveData = new MutableLiveData<>();
        completeDistributeLeafletsMutableLiveData = new MutableLiveData<>();
        setSendUserBarrageMutableLiveData = new MutableLiveData<>();
        setApplyForMicrophoneMutableLiveData = new MutableLiveData<>();
        aliPayInfoMutableLiveData = new MutableLiveData<>();
        wxPayInfoMutableLiveData = new MutableLiveData<>();
        getVipCardListMutableLiveData = new MutableLiveData<>();
        useVipCardMutableLiveData = new MutableLiveData<>();
        delVipCardMutableLiveData = new MutableLiveData<>();
        activityListRoomMutableLiveData = new MutableLiveData<>();
        getBagMutableLiveData = new MutableLiveData<>();
        useBackpackGoodsMutableLiveData = new MutableLiveData<>();
        mRoomActivityBeanMutableLiveData = new MutableLiveData<>();
        useBlindBoxMutableLiveData = new MutableLiveData<>();
        rechargeLukyStarMutableLiveData = new MutableLiveData<>();
        changeVipCardStatusMutableLiveData = new MutableLiveData<>();
        availableRoomListMutableLiveData = new MutableLiveData<>();
        appointSuperAdminMutableLiveData = new MutableLiveData<>();
        moreChatRoomListBeanMutableLiveData = new MutableLiveData<>();
        addChatBannedListMutableLiveData = new MutableLiveData<>();
        removeChatBannedListMutableLiveData = new MutableLiveData<>();
        setUserRemarksMutableLiveData = new MutableLiveData<>();
        chatRoomSwitchBeanMutableLiveData = new MutableLiveData<>();
        activityInfoByPlayRelevanceMutableLiveData = new MutableLiveData<>();
        getDiamondSwitchStatusLiveData = new MutableLiveData<>();
        diamondSendToSomeoneLiveData = new MutableLiveData<>();
        activityRankingLiveData = new MutableLiveData<>();
        checkDistributeLeafletsStatusLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<RoomActivityBean> getRoomActivityBeanMutableLiveData() {
        return mRoomActivityBeanMutableLiveData;
    }

    public MutableLiveData<FirstChargeBean> getFirstChargeBeanMutableLiveData() {
        return mFirstChargeBeanMutableLiveData;
    }

    public MutableLiveData<CustomMessage> getAdminMsgMutableLiveData() {
        return mAdminMsgMutableLiveData;
    }

    public MutableLiveData<SendSmallEmojiBean> getEmojiMsgMutableLiveData() {
        return mEmojiMsgMutableLiveData;
    }

    public MutableLiveData<SendGiftBean> getSendGiftBeanMutableLiveData() {
        return mSendGiftBeanMutableLiveData;
    }

    /**
     * Sends the caller's params through the model's enterChatRoom call and posts the response cast
     * to ChatRoomInfo. The model must deliver that subclass or the cast throws. Failures are
     * dropped, so mChatRoomInfo keeps whatever value it held before.
     */
    public void getRoomInfo(Map<String, Object> params) {
        mChatRoomModel.enterChatRoom(params, new MySubscriber() {

            @Override
            public void next(BaseData chatRoomInfo) {
                // No code check is made here, so a response with a non-zero code is still cast and
                // posted like a success.
                mChatRoomInfo.setValue((ChatRoomInfo) chatRoomInfo);
            }

            @Override
            public void error(BaseData chatRoomInfo) {

            }
        });
    }

    /**
     * Asks the server to clear the room's public screen. Both callbacks are empty, so the caller
     * gets no result. The locally built notice that tells others is produced separately by
     * clearChatMsg.
     */
    public void chatClearScreen(int roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        mChatRoomModel.chatClearScreen(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Fetches the users currently online in the room and posts them as a ContributionBean, read
     * through getchatRoomOnlineUser. Failures are dropped.
     */
    public void chatRoomOnlineUser(int roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        mChatRoomModel.chatRoomOnlineUser(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {

                chatRoomOnlineUser.setValue((ContributionBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<ContributionBean> getchatRoomOnlineUser() {
        return chatRoomOnlineUser;
    }

    /**
     * Requests the list of available rooms with an empty parameter map. The response is posted,
     * cast to ChatRoomIdList, to availableRoomListMutableLiveData; an error leaves the previous
     * value in place.
     */
    public void chatRoomModelView() {
        HashMap<String, Object> map = new HashMap<>();
        mChatRoomModel.availableRoomList(map, new MySubscriber() {


            @Override
            public void next(BaseData baseData) {

                availableRoomListMutableLiveData.setValue((ChatRoomIdList) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<ChatRoomIdList> getAvailableRoomListMutableLiveData() {
        return availableRoomListMutableLiveData;
    }

    /**
     * Passes the map straight to the model's chageMicro request. Both success and failure land on
     * onMicrophoneMutableLiveData, so observers must read the code to know which happened.
     */
    public void changeMicro(Map<String, Object> map) {
        mChatRoomModel.chageMicro(map, new MySubscriber() {


            @Override
            public void next(BaseData baseData) {

                onMicrophoneMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                // failures are passed on with code -100
                baseData.setCode(-100);
                onMicrophoneMutableLiveData.setValue(baseData);
            }
        });
    }

    /**
     * Forwards the map to reenterRoomDownMicrophone and posts every successful response without
     * checking its code. Failures are dropped.
     */
    public void reenterRoomDownMicrophone(Map<String, Object> map) {
        mChatRoomModel.reenterRoomDownMicrophone(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                reenterRoomDownMicrophoneMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
            }
        });
    }

    /**
     * Uploads only the first selected item, so an empty list throws IndexOutOfBoundsException at
     * result.get(0). The item's path is first adapted by ScopeStorageUtilsKt.getAdaptedPath, then
     * wrapped in a File. That file is sent as a single multipart part under the form field
     * fileNames.
     */
    public void upLoadImage(ArrayList<LocalMedia> result) {
        String path = ScopeStorageUtilsKt.getAdaptedPath(
                result.get(0).getAvailablePath());
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);
        // The part's file name is the File's own name passed through StringUtils.hanzi2base64, not
        // the raw name.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), requestBody);
        parts.add(imagePart);
        mChatRoomModel.uploadFile(parts, new MySubscriber() {

            @Override
            public void next(BaseData baseData) {
                UploadFilesResult uploadResult = (UploadFilesResult) baseData;
                // Only the first entry of the returned URL list is posted. The response must hold
                // at least one entry, or get(0) throws.
                uploadImageUrl.setValue(uploadResult.getData().get(0));
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }


    /**
     * Posts successful responses to the same LiveData as changeMicro. Unlike changeMicro, failures
     * are dropped here, so an observer gets nothing when this request fails.
     */
    public void adminOnMicrophone(Map<String, Object> map) {
        mChatRoomModel.adminOnMicrophone(map, new MySubscriber() {

            @Override
            public void next(BaseData baseData) {
                onMicrophoneMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Fetches the activity show list and posts it cast to ChatShowBean, read through
     * getActivityListMutableShowLiveData.
     */
    public void activityShowList(Map<String, Object> map) {
        mChatRoomModel.activityShowList(map, new MySubscriber() {

            @Override
            public void next(BaseData baseData) {
                chatShowBeanMutableLiveData.setValue((ChatShowBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<ChatShowBean> getActivityListMutableShowLiveData() {
        return chatShowBeanMutableLiveData;
    }

    public void activityList(Map<String, Object> map) {
        mChatRoomModel.activityList(map, new MySubscriber() {

            @Override
            public void next(BaseData data) {
                // The response is cast to ChatBannerBean and its data list is changed in place
                // before posting, so the object observers receive is already filtered.
                ChatBannerBean baseData = (ChatBannerBean) data;
                // banners of type 3 are not shown here
                for (int i = 0; i < baseData.getData().getDataList().size(); i++) {
                    // Each element is cast to DataListBean, so the list must hold only that type;
                    // the size is re-read on every pass and shrinks as items are removed.
                    if (((ChatBannerBean.DataBean.DataListBean) baseData.getData().getDataList().get(i)).getType() == 3) {
                        baseData.getData().getDataList().remove(i);
                        // Stepping back re-checks the slot the next element shifted into. For
                        // types [1, 3, 3, 2], index 1 is removed and i returns to 0. The next pass
                        // lands on index 1 again and catches the second 3, leaving [1, 2]. Without
                        // this step the second 3 would survive.
                        i--;
                    }
                }
                activityListMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<ChatBannerBean> getActivityListMutableLiveData() {
        return activityListMutableLiveData;
    }

    /**
     * Forwards the map and posts the response cast to ActivityInfoByPlayRelevanceBean, without a
     * code check; failures are dropped.
     */
    public void activityInfoByPlayRelevance(Map<String, Object> map) {
        mChatRoomModel.activityInfoByPlayRelevance(map, new MySubscriber() {

            @Override
            public void next(BaseData baseData) {
                activityInfoByPlayRelevanceMutableLiveData.setValue((ActivityInfoByPlayRelevanceBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<ActivityInfoByPlayRelevanceBean> getActivityInfoByPlayRelevanceMutableLiveData() {
        return activityInfoByPlayRelevanceMutableLiveData;
    }

    /**
     * Unlike activityList, posts the banner list unfiltered, type 3 entries included, to a
     * separate LiveData read through getActivityListRoomMutableLiveData.
     */
    public void activityListRoom(Map<String, Object> map) {
        mChatRoomModel.activityListRoom(map, new MySubscriber() {

            @Override
            public void next(BaseData baseData) {
                activityListRoomMutableLiveData.setValue((ChatBannerBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Sends an empty parameter map and posts the response cast to GiftBean. It is read through
     * getblindDateChatRoomGiftCheckedEffect.
     */
    public void getRoomGiftCheckedEffect() {
        HashMap<String, Object> params = new HashMap<>();
        mChatRoomModel.getRoomGiftCheckedEffect(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                blindDateChatRoomChatRoomGiftCheckedEffect.setValue((GiftBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<GiftBean> getblindDateChatRoomGiftCheckedEffect() {
        return blindDateChatRoomChatRoomGiftCheckedEffect;
    }

    public MutableLiveData<ChatBannerBean> getActivityListRoomMutableLiveData() {
        return activityListRoomMutableLiveData;
    }

    /**
     * Uses a MineSubscriber typed to a list of ChatRoomSwitchBean, so next receives a BaseObject
     * wrapper. Only its data list is posted, with no code check.
     */
    public void activitySwitch() {
        HashMap<String, Object> map = new HashMap<>();
        mChatRoomModel.activitySwitch(map, new MineSubscriber<List<ChatRoomSwitchBean>>() {

            @Override
            public void next(BaseObject<List<ChatRoomSwitchBean>> baseData) {
                chatRoomSwitchBeanMutableLiveData.setValue(baseData.getData());
            }

            @Override
            public void error(BaseObject<List<ChatRoomSwitchBean>> baseData) {

            }
        });
    }

    public MutableLiveData<List<ChatRoomSwitchBean>> getChatRoomSwitchBeanMutableLiveData() {
        return chatRoomSwitchBeanMutableLiveData;
    }

    public MutableLiveData<BaseData> getOnMicrophoneMutableLiveData() {
        return onMicrophoneMutableLiveData;
    }

    public MutableLiveData<BaseData> getReenterRoomDownMicrophoneMutableLiveData() {
        return reenterRoomDownMicrophoneMutableLiveData;
    }

    /**
     * Replaces the shared LiveData. Later changeMicro and adminOnMicrophone results go to the new
     * instance, so observers attached to the old one stop hearing them. Passing null makes those
     * callbacks throw on their next response.
     */
    public void setOnMicrophoneMutableLiveData(MutableLiveData<BaseData> onMicrophoneMutableLiveData) {
        this.onMicrophoneMutableLiveData = onMicrophoneMutableLiveData;
    }

    /**
     * Posts only the response code, whatever its value, so observers decide success from the
     * integer alone. A failed request posts nothing.
     */
    public void collect(Map<String, Object> params) {
        mChatRoomModel.collect(params, new MySubscriber() {
            @Override
            public void next(BaseData collect) {
                mCollectStatus.setValue(collect.getCode());
            }

            @Override
            public void error(BaseData collect) {

            }
        });
    }

    public MutableLiveData<GiftListInfo> getGiftListInfo() {
        return mGiftListInfo;
    }

    /**
     * Calls giveLiveGift. A code-0 response is posted, then a long toast with fixed text is shown.
     * Any other code in next is ignored. A failed request runs errorinterface, but only if one has
     * been set.
     */
    public void sendGift(Map<String, Object> params) {
        mChatRoomModel.giveLiveGift(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                SendGiftBean sendGiftBean = (SendGiftBean) baseData;
                if (baseData.getCode() == 0) {
                    mSendGiftBeanMutableLiveData.setValue(sendGiftBean);
                    ToastUtils.showToastLong("\u8d60\u9001\u793c\u7269\u6210\u529f");
                }
            }

            @Override
            public void error(BaseData baseData) {
                if (errorinterface != null) {
                    errorinterface.error();
                }
            }
        });
    }

    /**
     * Only one callback is held, so a later call replaces the earlier one; passing null switches
     * the failure hook off.
     */
    public void setErrorinterface(Errorinterface errorinterface) {
        this.errorinterface = errorinterface;
    }

    public MutableLiveData<Integer> getmCollectStatus() {
        return mCollectStatus;
    }

    public MutableLiveData<ChatRoomInfo> getmChatRoomInfo() {
        return mChatRoomInfo;
    }

    /**
     * Posts only code-0 responses, cast to GiftListInfo; other codes and failures leave
     * mGiftListInfo unchanged.
     */
    public void getGiftList(Map<String, Object> params) {
        mChatRoomModel.getGiftList(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    mGiftListInfo.setValue((GiftListInfo) baseData);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<VisitorInfo> getVisitorInfo() {
        return mVisitorInfo;
    }

    /**
     * Posts the backpack contents, cast to BagListBeanInfo, to getBagMutableLiveData, and only
     * when the code is 0.
     */
    public void userBackpack(Map<String, Object> params) {
        mChatRoomModel.userBackpack(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    getBagMutableLiveData.setValue((BagListBeanInfo) baseData);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BagListBeanInfo> getGetBagMutableLiveData() {
        return getBagMutableLiveData;
    }

    /**
     * The typed subscriber hands over a BaseObject wrapper, and its code is read from the public
     * code field. On code 0 the wrapped ChatUserInfo, not the wrapper, is posted.
     */
    public void getChatUserInfo(Map<String, Object> params) {
        mChatRoomModel.getChatRoomUserInfo(params, new MineSubscriber<ChatUserInfo>() {
            @Override
            public void next(BaseObject<ChatUserInfo> Info) {
                if (Info.code == 0) {
                    mChatUserInfo.setValue(Info.getData());
                }
            }

            @Override
            public void error(BaseObject<ChatUserInfo> Info) {

            }
        });
    }

    /**
     * A code-0 response shows a short toast and is posted; other codes in next are dropped. The
     * error callback posts its data unchanged, so observers can receive both successes and
     * failures here and must check the code.
     */
    public void addAttention(Map<String, Object> map) {
        mChatRoomModel.addAttention(map, new MySubscriber() {
            @Override
            public void next(BaseData collect) {
                if (collect.getCode() == 0) {
                    ToastUtils.showToastShort("\u5173\u6ce8\u6210\u529f\uff0c\u5e76\u5df2\u8ba2\u9605\u5bf9\u65b9\u52a8\u6001~");
                    addAttentionMutableLiveData.setValue(collect);
                }
            }

            @Override
            public void error(BaseData collect) {
                addAttentionMutableLiveData.setValue(collect);
            }
        });
    }

    /**
     * Only code 0 posts, after a short fixed toast; other codes and failed requests leave the
     * LiveData untouched.
     */
    public void cancelAttention(Map<String, Object> map) {
        mChatRoomModel.cancelAttention(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    ToastUtils.showToastShort("\u53d6\u6d88\u5173\u6ce8");
                    cancelAttentionMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<BaseData> getAddAttentionMutableLiveData() {
        return addAttentionMutableLiveData;
    }

    public MutableLiveData<BaseData> getCancelAttentionMutableLiveData() {
        return cancelAttentionMutableLiveData;
    }

    /**
     * On code 0, shows a toast and posts the params map this method was called with. The callback
     * holds that same map object, so changing it before the response arrives changes what
     * observers see.
     */
    public void setCtAdmin(Map<String, Object> params) {

        mChatRoomModel.setAdmin(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    ToastUtils.showToastShort("\u8bbe\u7f6e\u6210\u529f");
                    mSetAdminParams.setValue(params);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<Map<String, Object>> getSetAdminParams() {
        return mSetAdminParams;
    }

    /**
     * Posts every response cast to ChatRoomManagerBean, with no code check. Failures are dropped.
     */
    public void getAdminList(Map<String, Object> params) {

        mChatRoomModel.getAdminList(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                mChatRoomManagerBean.setValue((ChatRoomManagerBean) data);

            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<ChatRoomManagerBean> getChatRoomManagerBean() {

        return mChatRoomManagerBean;
    }

    /**
     * Posts every response before checking its code. On code 0 it then stores -1 under both the
     * roomId and SP_SAVE_OPEN_ROOM_ID keys and posts a ChatRoomEvent on the default EventBus.
     */
    public void exitChatRoom(Map<String, Object> params) {
        mChatRoomModel.exitChatRoom(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                exitChatRoomMutableLiveData.setValue(data);

                // setValue notifies active observers synchronously, so they run before the stored
                // room ids are reset and before the event is posted.
                if (data.getCode() == 0) {
                    // -1 is the value sendSmallEmoji treats as having no room; it returns early
                    // when given it.
                    SPUserUtils.putInt("roomId", -1);
                    SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_ID", -1);
                    EventBus.getDefault().post(new ChatRoomEvent());
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<BaseData> getExitChatRoomMutableLiveData() {
        return exitChatRoomMutableLiveData;
    }

    /**
     * Posts every response regardless of code, so observers must check it; failed requests post
     * nothing.
     */
    public void deleteCtUser(Map<String, Object> params) {

        mChatRoomModel.deleteCtUser(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                deleteCtUserMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<BaseData> getDeleteCtUserMutableLiveData() {

        return deleteCtUserMutableLiveData;
    }

    /**
     * Posts only code-0 responses, cast to MyWalletInfo, read through
     * getMyWalletInfoMutableLiveData.
     */
    public void getWallet(Map<String, Object> params) {
        mChatRoomModel.getWalletInfo(params, new MySubscriber() {
            @Override
            public void next(BaseData myWalletInfo) {
                if (myWalletInfo.getCode() == 0) {
                    mMyWalletInfoMutableLiveData.setValue((MyWalletInfo) myWalletInfo);
                }
            }

            @Override
            public void error(BaseData myWalletInfo) {

            }
        });
    }

    /**
     * Builds form parameters in an ArrayMap using the lower-case key roomid, together with
     * microphoneNum and status. Only code-0 responses are posted.
     */
    public void setBossLocation(String roomid, int num, int status) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("roomid", roomid);
        map.put("microphoneNum", num);
        map.put("status", status);
        mChatRoomModel.setBossLocation(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    setBossMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getSetBossMutableLiveData() {
        return setBossMutableLiveData;
    }

    /**
     * Uses the same parameter layout as setBossLocation, lower-case roomid included; code-0
     * results go to setLockMicrophoneMutableLiveData.
     */
    public void setLockMicrophone(String roomid, int num, int status) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("roomid", roomid);
        map.put("microphoneNum", num);
        map.put("status", status);
        mChatRoomModel.setLockMicrophone(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    setLockMicrophoneMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * Unlike setLockMicrophone, sends a JSON body built by BuildParams under the key roomId and
     * puts the status argument under type. Code-0 results go to lockMicrophoneMutableLiveData.
     */
    public void closeMicrophone(String roomid, int num, int status) {
        Map map = new ArrayMap<>();
        map.put("roomId", roomid);
        map.put("microphoneNum", num);
        map.put("type", status);
        mChatRoomModel.closeMicrophone(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    lockMicrophoneMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getLockMicrophoneMutableLiveData() {
        return lockMicrophoneMutableLiveData;
    }

    /**
     * Builds a text CustomMessage stamped with the local user's nickname, uid, level and charm
     * level, then posts it. No request is made here, so delivery is up to whoever observes it.
     */
    public void sendTextMsg(String text) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.text = text;
        customMessage.mType = MsgType.Text;
        customMessage.nickname = mLocalUserUtils.getNickname();
        customMessage.userId = mLocalUserUtils.getUid();
        customMessage.level = mLocalUserUtils.getLevel();
        customMessage.charm = mLocalUserUtils.getCharmLevel();
        mChatMsgMutableLiveData.setValue(customMessage);
    }

    public MutableLiveData<CustomMessage> getChatMsgMutableLiveData() {
        return mChatMsgMutableLiveData;
    }

    /**
     * A roomId of -1 returns before any request is made; that is the value exitChatRoom stores for
     * having no room. The emoji number goes under dynamicId and the room under lower-case roomid.
     */
    public void sendSmallEmoji(String id, int roomId, String num) {
        if (roomId == -1) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", id);
        map.put("roomid", roomId);
        map.put("dynamicId", num);
        mChatRoomModel.sendDynamicExpression(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    // Only code-0 responses are posted, cast to SendSmallEmojiBean, so the screen
                    // shows an emoji only after the server accepts it.
                    mEmojiMsgMutableLiveData.setValue((SendSmallEmojiBean) data);
                }

            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * Only builds the clear-screen notice; the server request itself is chatClearScreen. The id
     * argument becomes receivedId, and the text is a fixed literal.
     */
    public void clearChatMsg(String id, int roomId) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.mType = MsgType.clearScreen;
        customMessage.nickname = mLocalUserUtils.getNickname();
        customMessage.userId = mLocalUserUtils.getUid();
        customMessage.receivedId = id;
        customMessage.text = "\u6e05\u7406\u516c\u5c4f";
        customMessage.roomId = roomId;
        mClearMsgMutableLiveData.setValue(customMessage);
    }

    public MutableLiveData<CustomMessage> getClearMsgMutableLiveData() {
        return mClearMsgMutableLiveData;
    }

    /**
     * isAdmin picks SetAdmin or CancelAdmin and the matching fixed text around nickName. userId
     * becomes receivedId and the local user is the sender. processId is copied through, and
     * nickName is stored again as processName.
     */
    public void setAdminMsg(boolean isAdmin, int roomid, String userId, String processId, String nickName) {
        CustomMessage customMessage = new CustomMessage();
        if (isAdmin) {
            customMessage.mType = MsgType.SetAdmin;
            customMessage.text = "\u628a" + nickName + "\u8bbe\u7f6e\u6210\u7ba1\u7406\u5458";
        } else {
            customMessage.mType = MsgType.CancelAdmin;
            customMessage.text = "\u53d6\u6d88\u4e86" + nickName + "\u7684\u7ba1\u7406\u5458";
        }
        customMessage.roomId = roomid;
        customMessage.nickname = mLocalUserUtils.getNickname();
        customMessage.userId = mLocalUserUtils.getUid();
        customMessage.processId = processId;
        customMessage.receivedId = userId;
        customMessage.processName = nickName;
        mAdminMsgMutableLiveData.setValue(customMessage);
    }

    /**
     * Builds a GetRedEnvelop notice in which receivedId carries the red bag id rather than a user
     * id. The sender's id and name go to sendUserId and sendUserNickname, and both envelope counts
     * are copied unchanged.
     */
    public void sendGetRedBagSuccessMsg(int roomId, String redBagId, String sendId, String sendName, int RedEnvelopeNumber, int GetEnvelopeNumber) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.receivedId = redBagId;
        customMessage.mType = MsgType.GetRedEnvelop;
        customMessage.text = "\u62a2\u5230\u4e86";
        customMessage.roomId = roomId;
        customMessage.nickname = mLocalUserUtils.getNickname();
        customMessage.userId = mLocalUserUtils.getUid();
        customMessage.sendUserId = sendId;
        customMessage.sendUserNickname = sendName;
        customMessage.RedEnvelopeNumber = RedEnvelopeNumber;
        customMessage.GetEnvelopeNumber = GetEnvelopeNumber;
        sendGetRedBagSuccessMsgMutableLiveData.setValue(customMessage);
    }

    public MutableLiveData<CustomMessage> getSendGetRedBagSuccessMsgMutableLiveData() {
        return sendGetRedBagSuccessMsgMutableLiveData;
    }

    /**
     * Mirrors setAdminMsg with the SetSuperAdmin and CancelSuperAdmin types and posts to the same
     * mAdminMsgMutableLiveData. Here the uid is turned into a String by appending it to an empty
     * string.
     */
    public void setSuperAdminMsg(boolean isAdmin, int roomid, String userId, String processId, String nickName) {
        CustomMessage customMessage = new CustomMessage();
        if (isAdmin) {
            customMessage.mType = MsgType.SetSuperAdmin;
            customMessage.text = "\u628a" + nickName + "\u8bbe\u7f6e\u6210\u8d85\u7ea7\u7ba1\u7406\u5458";
        } else {
            customMessage.mType = MsgType.CancelSuperAdmin;
            customMessage.text = "\u53d6\u6d88\u4e86" + nickName + "\u7684\u8d85\u7ea7\u7ba1\u7406\u5458";
        }
        customMessage.roomId = roomid;
        customMessage.nickname = mLocalUserUtils.getNickname();
        customMessage.userId = "" + mLocalUserUtils.getUid();
        customMessage.processId = processId;
        customMessage.receivedId = userId;
        customMessage.processName = nickName;
        mAdminMsgMutableLiveData.setValue(customMessage);
    }

    /**
     * The password key is added only when passWord is neither null nor empty, as tested by
     * TextUtils.isEmpty. Passing null or an empty string therefore sends no password at all. Only
     * code-0 responses are posted.
     */
    public void resetGiftScore(int roomId, String ctId, String passWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userid", ctId);
        if (!TextUtils.isEmpty(passWord)) {
            map.put("password", passWord);
        }
        mChatRoomModel.resetGiftScore(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    resetGiftScoreListMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getResetGiftScoreListMutableLiveData() {
        return resetGiftScoreListMutableLiveData;
    }

    /**
     * Sends the room id and posts only code-0 responses to endInternalPkMutableLiveData; failures
     * are dropped.
     */
    public void endInternalPk(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        mChatRoomModel.endInternalPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    endInternalPkMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getEndInternalPkMutableLiveData() {
        return endInternalPkMutableLiveData;
    }

    /**
     * Posts every response regardless of code, and shares its LiveData with acceptRadioStationPk.
     */
    public void rejectPk(String userid, int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userid);
        map.put("roomId", roomId);

        mChatRoomModel.rejectPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                rejectPkMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getRejectPkMutableLiveData() {
        return rejectPkMutableLiveData;
    }

    /**
     * Posts every response regardless of code to cancelPkMutableLiveData; failed requests post
     * nothing.
     */
    public void cancelPk(String userId, int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roomId);
        mChatRoomModel.cancelPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                cancelPkMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getCancelPkMutableLiveData() {
        return cancelPkMutableLiveData;
    }

    /**
     * Both callbacks are empty, so the caller learns nothing about whether the request succeeded.
     */
    public void acceptPk(String userId, int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roomId);
        mChatRoomModel.acceptPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * Both callbacks are empty, so no result from this request reaches any LiveData.
     */
    public void earlyTerminationPk(String userId, int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roomId);
        mChatRoomModel.earlyTerminationPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * Both callbacks are empty; like acceptPk and earlyTerminationPk, this request gives the
     * screen no feedback.
     */
    public void endPk(String userId, int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roomId);
        mChatRoomModel.endPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * type is sent as given, and password is added only when non-empty. Every successful response
     * is posted regardless of its code.
     */
    public void setRoomLock(int roomId, int type, String passWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("type", type);
        if (!TextUtils.isEmpty(passWord)) {
            map.put("password", passWord);
        }
        mChatRoomModel.setRoomLock(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                setRoomLockMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getSetRoomLockMutableLiveData() {
        return setRoomLockMutableLiveData;
    }

    /**
     * amount travels as a String under totalMoney and type under financePlatform. The response is
     * posted cast to AliPayInfo with no code check.
     */
    public void rechargeByAli(String amount, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", amount);
        map.put("financePlatform", type);
        mChatRoomModel.rechargeByAli(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                aliPayInfoMutableLiveData.setValue((AliPayInfo) data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<AliPayInfo> getAliPayInfoMutableLiveData() {
        return aliPayInfoMutableLiveData;
    }

    /**
     * Uses the same parameter keys as rechargeByAli; the response is posted cast to WxPayInfo with
     * no code check.
     */
    public void rechargeByWx(String amount, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", amount);
        map.put("financePlatform", type);
        mChatRoomModel.rechargeByWx(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                wxPayInfoMutableLiveData.setValue((WxPayInfo) data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<WxPayInfo> getWxPayInfoMutableLiveData() {
        return wxPayInfoMutableLiveData;
    }

    /**
     * Sends msg under the description key and posts every successful response regardless of code.
     */
    public void sendOrders(int roomId, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("description", msg);
        mChatRoomModel.sendOrders(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                setSendOrdersMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getSetSendOrdersMutableLiveData() {
        return setSendOrdersMutableLiveData;
    }

    /**
     * Sends only the room id and posts every successful response regardless of code.
     */
    public void completeDistributeLeaflets(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        mChatRoomModel.completeDistributeLeaflets(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                completeDistributeLeafletsMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getCompleteDistributeLeafletsMutableLiveData() {
        return completeDistributeLeafletsMutableLiveData;
    }

    /**
     * roodId is sent under roomId and msg under content. Every successful response is posted, read
     * through getSendUserBarrageMutableLiveData.
     */
    public void sendUserBarrage(int roodId, String msg, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roodId);
        map.put("type", type);
        map.put("content", msg);
        mChatRoomModel.sendUserBarrage(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                setSendUserBarrageMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getSendUserBarrageMutableLiveData() {
        return setSendUserBarrageMutableLiveData;
    }

    /**
     * applyOrRefuse is sent under the key applyOrRefused. Every successful response is posted,
     * read through getSetApplyForMicrophoneMutableLiveData.
     */
    public void applyForMicrophone(int roodId, String userId, int applyOrRefuse) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roodId);
        map.put("userId", userId);
        map.put("applyOrRefused", applyOrRefuse);
        mChatRoomModel.applyForMicrophone(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                setApplyForMicrophoneMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * Posts the response cast to RoomActivityBean. The onError override only defers to
     * MySubscriber, so it adds no handling of its own.
     */
    public void activityPictureUserList(int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roodId);
        mChatRoomModel.activityPictureUserList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                mRoomActivityBeanMutableLiveData.setValue((RoomActivityBean) data);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getSetApplyForMicrophoneMutableLiveData() {
        return setApplyForMicrophoneMutableLiveData;
    }

    /**
     * ctId must not be null, since equals is called on it. Code-0 responses are posted unchanged
     * as BaseData.
     */
    public void getVipCardList(String ctId) {
        Map<String, Object> map = new HashMap<>();
        // "0" sends no queryUserId
        if (!ctId.equals("0")) {

            map.put("queryUserId", ctId);
        }


        mChatRoomModel.getVipCardList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    getVipCardListMutableLiveData.setValue(data);
                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getGetVipCardListMutableLiveData() {
        return getVipCardListMutableLiveData;
    }

    /**
     * Sends only the card id. On code 0 it builds a CtUsedCard notice naming the card and its
     * image URL, addressed to ctId in room roodId, and posts that message instead of the response.
     * The card's name and URL are read when the response arrives.
     */
    public void useVipCard(ChatRoomVipCardList.DataBean vipCard, int roodId, String ctId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", vipCard.getId());
        mChatRoomModel.useVipCard(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    CustomMessage customMessage = new CustomMessage();
                    customMessage.mType = MsgType.CtUsedCard;
                    customMessage.nickname = mLocalUserUtils.getNickname();
                    customMessage.userId = String.valueOf("" + mLocalUserUtils.getUid());
                    customMessage.text = "\u4f7f\u7528\u4e86";
                    customMessage.roomId = roodId;
                    customMessage.receivedId = ctId;
                    customMessage.cardName = vipCard.getName();
                    customMessage.cardImgUrl = vipCard.getUrl();
                    useVipCardMutableLiveData.setValue(customMessage);
                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<CustomMessage> getUseVipCardMutableLiveData() {
        return useVipCardMutableLiveData;
    }


    /**
     * Posts the card id that was sent, not the response, so observers know which card to drop;
     * only code 0 posts.
     */
    public void delVipCard(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", id);
        mChatRoomModel.delVipCard(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    delVipCardMutableLiveData.setValue(id);
                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<String> getDelVipCardMutableLiveData() {
        return delVipCardMutableLiveData;
    }

    /**
     * status goes under operation. A non-zero code shows the server's message as a toast instead
     * of posting, and failed requests are silent.
     */
    public void changeVipCardStatus(String id, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", id);
        map.put("operation", status);
        mChatRoomModel.changeVipCardStatus(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    changeVipCardStatusMutableLiveData.setValue(data);
                } else {
                    ToastUtil.toastShortMessage(data.getMsg());
                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getChangeVipCardStatusMutableLiveData() {
        return changeVipCardStatusMutableLiveData;
    }

    /**
     * The receiver id list is put into the map as-is under receiveIds. Every successful response
     * is posted regardless of code.
     */
    public void useBlindBox(String id, int roodId, List<String> ctId) {
        Map<String, Object> map = new HashMap<>();
        map.put("blindBoxId", id);
        map.put("receiveIds", ctId);
        map.put("roomId", roodId);
        mChatRoomModel.useBlindBox(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                useBlindBoxMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getUseBlindBoxMutableLiveData() {
        return useBlindBoxMutableLiveData;
    }


    /**
     * The response code is read and then discarded, so callers get no result either way.
     */
    public void startAuction(int roodId) {
        Map<String, Object> map = new HashMap<>();

        map.put("roomId", roodId);

        mChatRoomModel.startAuction(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                data.getCode();
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * Like startAuction, reads the code and discards it; neither callback posts anything.
     */
    public void endAuction(int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roodId);
        mChatRoomModel.endAuction(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                data.getCode();
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * On code 0, shows a short fixed toast and then posts the response; other codes and failures
     * are silent.
     */
    public void addChatBannedList(Map<String, Object> map) {
        mChatRoomModel.addChatBannedList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    ToastUtil.toastShortMessage("\u7981\u8a00\u6210\u529f");
                    addChatBannedListMutableLiveData.setValue(data);
                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getAddChatBannedListMutableLiveData() {
        return addChatBannedListMutableLiveData;
    }

    /**
     * On code 0, posts the response, then shows a toast, then posts a SilenceEvent on the default
     * EventBus, in that order.
     */
    public void removeChatBannedList(Map<String, Object> map) {
        mChatRoomModel.removeChatBannedList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    removeChatBannedListMutableLiveData.setValue(data);
                    ToastUtil.toastShortMessage("\u53d6\u6d88\u7981\u8a00\u6210\u529f");
                    EventBus.getDefault().post(new SilenceEvent());
                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getRemoveChatBannedListMutableLiveData() {
        return removeChatBannedListMutableLiveData;
    }

    /**
     * Sends a JSON body built by BuildParams; the raw Map holds mixed value types, including the
     * receiver id list. Every successful response is posted, and a failure is only logged.
     */
    public void useBackpackGoods(String id, int number, int type, int roodId, List<String> ctIds) {
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("count", number);
        map.put("type", type);
        map.put("roomId", roodId);
        map.put("receiveIds", ctIds);
        mChatRoomModel.useBackpackGoods(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                useBackpackGoodsMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
                Log.e("BaseData", data.toString());
            }
        });
    }

    public MutableLiveData<BaseData> getUseBackpackGoodsMutableLiveData() {
        return useBackpackGoodsMutableLiveData;
    }

    public void setUserRemarks(String remarksUserId, String remarksName) {
        Map map = new HashMap<>();
        map.put("remarksUserId", remarksUserId);
        map.put("remarksName", remarksName);
        mChatRoomModel.setUserRemarks(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    // The response message is overwritten with the new remark, so observers can
                    // read the name straight from getMsg; for example, remarksName "abc" makes
                    // data.getMsg() return "abc".
                    data.setMsg(remarksName);
                    setUserRemarksMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {
                // Failures are only logged and never posted, so the screen keeps showing the old
                // remark.
                Log.e("BaseData", data.toString());
            }
        });
    }

    public MutableLiveData<BaseData> getSetUserRemarksMutableLiveData() {
        return setUserRemarksMutableLiveData;
    }


    /**
     * number is sent under count. Only code-0 responses reach rechargeLukyStarMutableLiveData.
     */
    public void diamondToLuckyStar(int number, int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("count", number);
        map.put("roomId", roodId);
        mChatRoomModel.diamondToLuckyStar(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    rechargeLukyStarMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getRechargeLukyStarMutableLiveData() {
        return rechargeLukyStarMutableLiveData;
    }


    /**
     * onOff is sent as a Boolean under the key onOff, with ctId under adminId. The matching chat
     * notice is built separately by setSuperAdminMsg. Only code 0 posts.
     */
    public void appointSuperAdmin(String ctId, int roodId, boolean onOff) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roodId);
        map.put("adminId", ctId);
        map.put("onOff", onOff);
        mChatRoomModel.appointSuperAdmin(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    appointSuperAdminMutableLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getAppointSuperAdminMutableLiveData() {
        return appointSuperAdminMutableLiveData;
    }

    /**
     * Posts every successful response, regardless of code, to cancelConnectMicPkMutableLiveData.
     */
    public void cancelRadioStationPk(String userId, int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roodId);
        mChatRoomModel.cancelRadioStationPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                cancelConnectMicPkMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getCancelConnectMicPkMutableLiveData() {
        return cancelConnectMicPkMutableLiveData;
    }

    /**
     * Posts every successful response, regardless of code, to endConnectMicPkMutableLiveData.
     */
    public void earlyTerminationRadioStationPk(String userId, int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roodId);
        mChatRoomModel.earlyTerminationRadioStationPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                endConnectMicPkMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getEndConnectMicPkMutableLiveData() {
        return endConnectMicPkMutableLiveData;
    }

    /**
     * Posts every successful response, regardless of code, to rejectConnectMicPkMutableLiveData.
     */
    public void rejectRadioStationPk(String userId, int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roodId);
        mChatRoomModel.rejectRadioStationPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                rejectConnectMicPkMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getRejectConnectMicPkMutableLiveData() {
        return rejectConnectMicPkMutableLiveData;
    }

    /**
     * Sends only the room id and posts every successful response to endCampPkPkMutableLiveData.
     */
    public void endCampOk(int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roodId);
        mChatRoomModel.endCampOk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                endCampPkPkMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<BaseData> getEndCampPkPkMutableLiveData() {
        return endCampPkPkMutableLiveData;
    }

    /**
     * Posts to rejectPkMutableLiveData, the same LiveData rejectPk uses, so observers there
     * receive this response too.
     */
    public void acceptRadioStationPk(String userId, int roodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("roomId", roodId);
        mChatRoomModel.acceptRadioStationPk(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                rejectPkMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * Sends roomId with pageIndex and pageSize as paging keys; each page replaces the previous
     * value rather than being appended here.
     */
    public void getMoreChatRoom(int roomId, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        mChatRoomModel.getMoreChatRoom(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                moreChatRoomListBeanMutableLiveData.setValue((MoreChatRoomListBean) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    public MutableLiveData<MoreChatRoomListBean> getMoreChatRoomListBeanMutableLiveData() {
        return moreChatRoomListBeanMutableLiveData;
    }

    /**
     * Posts to the same LiveData as getMoreChatRoom, so an observer must remember which of the two
     * requests it last issued.
     */
    public void getIntoOnLineList(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        mChatRoomModel.getIntoOnLineList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                moreChatRoomListBeanMutableLiveData.setValue((MoreChatRoomListBean) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * Takes no parameters. On success it posts the boolean from DiamondSwitchStatusBean.isData();
     * on any failure it posts false, so the switch reads as off.
     */
    public void getDiamondSwitchStatus() {
        mChatRoomModel.getDiamondSwitchStatus(new MySubscriber() {
            @Override
            public void next(BaseData data) {

                getDiamondSwitchStatusLiveData.setValue(((DiamondSwitchStatusBean) data).isData());
            }

            @Override
            public void error(BaseData data) {
                getDiamondSwitchStatusLiveData.setValue(false);
            }
        });
    }

    public MutableLiveData<Boolean> getGetDiamondSwitchStatusLiveData() {
        return getDiamondSwitchStatusLiveData;
    }

    /**
     * Forwards the caller's map and posts only code-0 responses; failures are silent.
     */
    public void diamondSendToSomeone(Map<String, Object> map) {
        mChatRoomModel.diamondSendToSomeone(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    diamondSendToSomeoneLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * Posts only code-0 responses; a failed request posts null, so observers must handle a null
     * ranking.
     */
    public void getActivityRanking() {
        mChatRoomModel.getActivityRanking(new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    activityRankingLiveData.setValue((ActivityRankingBean) data);
                }
            }

            @Override
            public void error(BaseData data) {
                activityRankingLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<ActivityRankingBean> getActivityRankingLiveData() {
        return activityRankingLiveData;
    }

    /**
     * Posts whether the server reports the leaflet status as "true".
     */
    public void checkDistributeLeafletsStatus(int roomId, String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("uuid", uuid);
        mChatRoomModel.checkDistributeLeafletsStatus(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The comparison is exact and case-sensitive: a msg of "true" posts true, while
                // "TRUE" or "1" posts false.
                checkDistributeLeafletsStatusLiveData.setValue(data.getMsg().equals("true"));
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<Boolean> getCheckDistributeLeafletsStatusLiveData() {
        return checkDistributeLeafletsStatusLiveData;
    }

    /**
     * Takes no arguments; its one caller here, sendGift's error path, passes on no detail about
     * the failure.
     */
    public interface Errorinterface {
        void error();

    }
}

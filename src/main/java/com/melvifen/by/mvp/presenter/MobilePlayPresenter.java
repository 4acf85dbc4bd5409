/*
 * Serves the audience side of a live room: loading and leaving the room, the gift list, sending
 * chat messages, viewer details, follow state, wallet info and the user's profile. Each feature's
 * setter creates its model and stores its view, and must run before that feature's request
 * methods. Most requests go through the inherited getCommenFlowable or getBaseFlowable.
 * getLiveUser and getUserInfo subscribe directly on the io scheduler and deliver on the Android
 * main thread. Only getLiveRoomInfo reports failures to its view; every other error callback is
 * empty.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.LiveRoomInfo;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.SendLiveMsgInfo;
import com.p.component_data.bean.UserInfo;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetGiftListContract;
import com.melvifen.by.mvp.contract.GetLiveRoomInfoContract;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.contract.LiveMessageContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetGiftListModel;
import com.melvifen.by.mvp.model.GetLiveRoomInfoModel;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.model.LiveMessageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MobilePlayPresenter extends CommentPresenter implements GetLiveRoomInfoContract.GetLiveRoomPresenter, GetGiftListContract.GetGiftListPresenter, LiveMessageContract.LiveMsgPresenter,
        GetVisitInfoContract.GetLiveUserInfoPresenter, ChangeAttentionContract.ChangeAttentionPresenter, GetWalletContract.GetWalletPresenter, GetUserInfoContract.GetUserPresenter {

    /**
     * View callbacks, each null until its setter runs.
     */
    private GetLiveRoomInfoContract.GetLiveRoomView mGetLiveRoomView;
    private GetGiftListContract.GetGiftListView mGetGiftListView;
    private LiveMessageContract.LiveMsgView mLiveMsgView;
    private GetVisitInfoContract.GetLiveUserInfoView mGetVisitInfoView;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private GetWalletContract.GetWalletView mGetWalletView;
    private GetUserInfoContract.GetUserView mGetUserView;

    /**
     * Models, each built fresh by the matching setter. Calling a request before its setter
     * dereferences null.
     */
    private GetLiveRoomInfoContract.GetLiveRoomModel mGetLiveRoomModel;
    private GetGiftListContract.GetGiftListModel mGetGiftListModel;
    private LiveMessageContract.LiveMsgModel mLiveMsgModel;
    private GetVisitInfoContract.GetLiveUserInfoModel mGetVisitInfoModel;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private GetWalletContract.GetWalletModel mGetWalletModel;
    private GetUserInfoContract.GetUserModel mGetUserModel;

    /**
     * Backs both addAttention and cancelAttention.
     */
    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView changeAttentionView) {
        this.mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = changeAttentionView;
    }

    /**
     * Must be called before getLiveUser.
     */
    public void setGetVisitInfoView(GetVisitInfoContract.GetLiveUserInfoView getLiveUserInfoView) {
        this.mGetVisitInfoModel = new GetVisitInfoModel();
        this.mGetVisitInfoView = getLiveUserInfoView;
    }

    /**
     * Must be called before getGiftList.
     */
    public void setGetGiftListView(GetGiftListContract.GetGiftListView getGiftListView) {
        this.mGetGiftListModel = new GetGiftListModel();
        this.mGetGiftListView = getGiftListView;
    }

    /**
     * Shared by getLiveRoomInfo and exitLiveRoom, which both use the model and view set here.
     */
    public void setGetLiveRoomView(GetLiveRoomInfoContract.GetLiveRoomView getLiveRoomView) {
        this.mGetLiveRoomModel = new GetLiveRoomInfoModel();
        this.mGetLiveRoomView = getLiveRoomView;
    }

    /**
     * Must be called before sendLiveMsg.
     */
    public void setLiveMsgView(LiveMessageContract.LiveMsgView liveMsgView) {
        this.mLiveMsgModel = new LiveMessageModel();
        this.mLiveMsgView = liveMsgView;
    }

    /**
     * Must be called before getWalletInfo.
     */
    public void setGetWalletView(GetWalletContract.GetWalletView getWalletView) {
        this.mGetWalletModel = new GetWalletInfoModel();
        this.mGetWalletView = getWalletView;
    }

    /**
     * Must be called before getUserInfo.
     */
    public void setGetUserInfoView(GetUserInfoContract.GetUserView getUserInfoView) {
        this.mGetUserModel = new GetUserInfoModel();
        this.mGetUserView = getUserInfoView;
    }

    @Override
    public void getLiveRoomInfo(Map<String, Object> params) {
        // This subscriber is built with a string argument, as is the one in getUserInfo; the other
        // requests use the no-argument form.
        getCommenFlowable(mGetLiveRoomModel.getLiveRoomInfo(params), new MySubscriber("LiveAudienceActivity") {
            @Override
            public void next(BaseData result) {
                mGetLiveRoomView.reLiveRoomInfo((LiveRoomInfo) result);
            }

            @Override
            public void error(BaseData result) {
                // Failure goes through the same reLiveRoomInfo callback, with the error result
                // cast to LiveRoomInfo. The view must tell success from failure by the object's
                // contents.
                mGetLiveRoomView.reLiveRoomInfo((LiveRoomInfo) result);
            }
        });
    }

    @Override
    public void exitLiveRoom(Map<String, Object> params) {
        getCommenFlowable(mGetLiveRoomModel.exitLiveRoom(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The raw result is forwarded untyped. A failed exit gives the view no callback.
                mGetLiveRoomView.exitSuccess(result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void getGiftList(Map<String, Object> params) {
        getCommenFlowable(mGetGiftListModel.getGiftList(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // Expects a GiftListInfo. Nothing is reported on failure.
                mGetGiftListView.reGiftList((GiftListInfo) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void sendLiveMsg(Map<String, Object> params) {
        // Uses getBaseFlowable rather than getCommenFlowable, with a MineSubscriber. The view
        // therefore receives the full BaseObject wrapper instead of an unwrapped result.
        getBaseFlowable(mLiveMsgModel.sendLiveMsg(params), new MineSubscriber<SendLiveMsgInfo>() {
            @Override
            public void next(BaseObject<SendLiveMsgInfo> result) {
                mLiveMsgView.sendResult(result);
            }

            @Override
            public void error(BaseObject<SendLiveMsgInfo> result) {

            }
        });
    }

    @Override
    public void getLiveUser(Map<String, Object> params) {
        mGetVisitInfoModel.getLiveUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<LiveUserInfo>() {
                    @Override
                    public void next(BaseObject<LiveUserInfo> baseObject) {
                        // Only the getData() payload is passed on, matching the push presenter's
                        // version of this call.
                        mGetVisitInfoView.reLiveUserInfo(baseObject.getData());
                    }

                    @Override
                    public void error(BaseObject<LiveUserInfo> baseObject) {

                    }
                });
    }

    @Override
    public void addAttention(Map<String, Object> params) {
        getCommenFlowable(mChangeAttentionModel.addAttention(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The cast expects a FollowBean. Any other BaseData subtype throws
                // ClassCastException.
                mChangeAttentionView.addSuccess((FollowBean) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void cancelAttention(Map<String, Object> params) {
        getCommenFlowable(mChangeAttentionModel.cancelAttention(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // Uses the same FollowBean cast, but reports through cancelSuccess.
                mChangeAttentionView.cancelSuccess((FollowBean) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void getWalletInfo(Map<String, Object> params) {
        getCommenFlowable(mGetWalletModel.getWalletInfo(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The result must be a MyWalletInfo.
                mGetWalletView.reWalletInfo((MyWalletInfo) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void getUserInfo(Map<String, Object> params) {
        // Subscribes directly rather than through an inherited helper. Work runs on io and the
        // callback runs on the main thread.
        mGetUserModel.getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData result) {
                        // Casts to UserInfo. A failed request leaves the view without a callback.
                        mGetUserView.reUserInfo((UserInfo) result);
                    }

                    @Override
                    public void error(BaseData result) {

                    }
                });
    }
}

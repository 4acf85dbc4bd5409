/*
 * Serves a user's personal page: profile info, gift-wall collection, sharing, follow and unfollow,
 * blacklist changes and a room-access check. GetVisitInfoModel is created at construction and is
 * also used as the share model. The attention and blacklist models appear only when
 * setChangeAttentionView and setBlankListView run, so those setters must come before the matching
 * calls. Most requests go through the inherited getCommenFlowable or getDetailsFlowable, while
 * checkRoomAccess builds its own RxJava chain with an explicit token.
 */
package com.melvifen.by.mvp.presenter;

import android.util.Log;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.GiftWallCollectBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.VisitorInfo;
import com.melvifen.by.mvp.contract.BlankListManagerContract;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.SharePageContract;
import com.melvifen.by.mvp.model.BlackListManagerModel;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetVisitInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Header;

/**
 * desc:个人首页
 */
public class VisitorPresenter extends CommentPresenter implements GetVisitInfoContract.GetVisitInfoPresenter, GetVisitInfoContract.GetVisitGiftWallCollectPresenter, SharePageContract.ShareUserPresenter, ChangeAttentionContract.ChangeAttentionPresenter {
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private SharePageContract.ShareUserModel mShareUserModel;
    private SharePageContract.ShareUserView mShareUserView;
    /**
     * Built eagerly, so getVisitInfo and getGiftWallCollect can run right after construction.
     */
    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel = new GetVisitInfoModel();
    private GetVisitInfoContract.GetVisitInfoView mGetVisitInfoView;
    private GetVisitInfoContract.GetGiftWallCollectView mGetGiftWallCollectView;

    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView changeAttentionView) {
        this.mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = changeAttentionView;
    }

    /**
     * The share model is a second GetVisitInfoModel, separate from mGetVisitInfoModel and typed as
     * ShareUserModel.
     */
    public VisitorPresenter(GetVisitInfoContract.GetVisitInfoView GetVisitInfoView, SharePageContract.ShareUserView ShareUserView) {
        this.mGetVisitInfoView = GetVisitInfoView;
        mShareUserModel = new GetVisitInfoModel();
        this.mShareUserView = ShareUserView;
    }

    /**
     * Must be set before getGiftWallCollect receives a code-0 response, since that path calls this
     * view directly.
     */
    public void setGetGiftWallCollectView(GetVisitInfoContract.GetGiftWallCollectView getGiftWallCollectView) {
        this.mGetGiftWallCollectView = getGiftWallCollectView;
    }

    @Override
    public void getVisitInfo(Map<String, Object> map, @Header("isDetails") boolean isDetails) {
        // isDetails is passed straight to the model together with the map.
        getCommenFlowable(mGetVisitInfoModel.getVisitInfo(map, isDetails), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetVisitInfoView.reVisitInfo((VisitorInfo) data);
                Log.e("xxxx", "xxxxx");
            }

            @Override
            public void error(BaseData data) {
                // Failure uses the same reVisitInfo callback as success, with the error payload
                // cast to VisitorInfo, so the view has to tell the two apart from the bean's
                // contents.
                mGetVisitInfoView.reVisitInfo((VisitorInfo) data);

            }
        });
    }

    @Override
    public void addAttention(Map<String, Object> map) {
        getCommenFlowable(mChangeAttentionModel.addAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                FollowBean info = (FollowBean) data;
                mChangeAttentionView.addSuccess(info);
            }

            @Override
            public void error(BaseData data) {
                // Failure is reported to the visit-info view's error method, not to
                // mChangeAttentionView.
                mGetVisitInfoView.error(data);
            }
        });
    }

    @Override
    public void cancelAttention(Map<String, Object> map) {
        getCommenFlowable(mChangeAttentionModel.cancelAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                FollowBean info = (FollowBean) data;
                mChangeAttentionView.cancelSuccess(info);
            }

            // A failed unfollow produces no callback on either view.
            @Override
            public void error(BaseData data) {

            }
        });
    }

    @Override
    public void shareUser(Map<String, Object> map) {
        // The share result is a plain String taken from BaseObject.getData().
        getDetailsFlowable(mShareUserModel.shareUser(map), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> object) {
                mShareUserView.shareResult(object.getData());
            }

            @Override
            public void error(BaseObject<String> object) {

            }
        });
    }

    /**
     * Both blacklist fields stay null until setBlankListView runs, and addBlackList and
     * removeBlackList depend on them.
     */
    private BlankListManagerContract.BlankListManagerModule blankListModule;
    private BlankListManagerContract.BlankListView blankListView;

    public void setBlankListView(BlankListManagerContract.BlankListView blankListView) {
        this.blankListView = blankListView;
        blankListModule = new BlackListManagerModel();
    }

    public void addBlackList(Map<String, Object> map) {
        getCommenFlowable(blankListModule.addBlackList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The raw BaseData is passed on uncast, leaving its interpretation to the view;
                // failures produce no callback.
                blankListView.onAddBlackListCallBack(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public void removeBlackList(Map<String, Object> map) {
        getCommenFlowable(blankListModule.removeBlackList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                blankListView.onRemoveBlackListCallBack(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }


    /**
     * Wraps roomId in a new map and sends the token stored under cmi_userToken, read at call time
     * rather than cached. It uses both mChangeAttentionModel and mChangeAttentionView, so
     * setChangeAttentionView must have run. The chain subscribes on IO and observes on the main
     * thread, which both the view callback and the toast need.
     */
    public void checkRoomAccess(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        String token = SPUserUtils.getString("cmi_userToken");
        mChangeAttentionModel.checkRoomAccess(token, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MineSubscriber<RoomLockInfo>() {
            @Override
            public void next(BaseObject<RoomLockInfo> roomLockInfoBaseObject) {
                // A delivered response is checked again by code: only code 0 passes its
                // RoomLockInfo to the view, and any other code shows the server's msg as a long
                // toast instead.
                if (roomLockInfoBaseObject.code == 0) {
                    mChangeAttentionView.checkRoomAccess(roomLockInfoBaseObject.getData());
                } else {//访问受阻
                    ToastUtils.showToastLong(roomLockInfoBaseObject.msg);
                }
            }

            @Override
            public void error(BaseObject<RoomLockInfo> object) {

            }
        });
    }

    @Override
    public void getGiftWallCollect(Map<String, Object> map) {
        getDetailsFlowable(mGetVisitInfoModel.getGiftWallCollect(map), new MineSubscriber<GiftWallCollectBean>() {
            @Override
            public void next(BaseObject<GiftWallCollectBean> giftWallCollectBeanBaseObject) {
                // Only code 0 forwards the data; a delivered response with any other code is
                // dropped with no callback.
                if (giftWallCollectBeanBaseObject.code == 0) {
                    mGetGiftWallCollectView.reGiftWallCollectInfo(giftWallCollectBeanBaseObject.getData());
                }
            }

            @Override
            public void error(BaseObject<GiftWallCollectBean> object) {

            }
        });
    }
}

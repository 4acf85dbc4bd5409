/*
 * Runs the live-push screen's server requests: starting and ending a broadcast, fetching stream
 * group data, uploading files, adding an admin, loading a viewer's details, following or
 * unfollowing, and removing a room user. Each feature pairs a view field with a model field, and
 * its setter fills both, so that setter must run before the feature's request method or the model
 * reference is null. Most requests hand the model's stream to the inherited getCommenFlowable with
 * a subscriber whose next callback casts the result and passes it to the view. The error callbacks
 * are all empty.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.StartLiveInfo;
import com.p.component_data.bean.StreamGroupInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.mvp.contract.AddLiveOrCtAdminContract;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.DeleteLiveUserContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.LiveContract;
import com.melvifen.by.mvp.contract.StreamGroupContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.model.AddLiveOrCtAdmin;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.DeleteLiveUserModel;
import com.melvifen.by.mvp.model.GetStreamGroupModel;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.model.LiveModel;
import com.melvifen.by.mvvm.model.UploadFileModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class LivePushPresenter extends CommentPresenter implements LiveContract.LivePresenter, StreamGroupContract.StreamGroupPresenter, UploadFileContract.UploadFilePresenter,
        AddLiveOrCtAdminContract.AddLiveAdminPresenter, GetVisitInfoContract.GetLiveUserInfoPresenter, ChangeAttentionContract.ChangeAttentionPresenter, DeleteLiveUserContract.DeleteLiveUserPresenter {

    /**
     * View callbacks, one per feature. Each stays null until its setter runs, and only the
     * matching request methods read it.
     */
    private LiveContract.LiveView mLiveView;
    private StreamGroupContract.StreamGroupView mStreamGroupView;
    private UploadFileContract.UploadFileView mUploadFileView;
    private AddLiveOrCtAdminContract.AddLiveAdminView mAddLiveAdminView;
    private GetVisitInfoContract.GetLiveUserInfoView mGetVisitInfoView;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private DeleteLiveUserContract.DeleteLiveUserView mDeleteLiveUserView;

    /**
     * Models that issue the requests. Each setter builds a new instance, so calling a setter again
     * replaces both the model and the view for that feature.
     */
    private LiveContract.LiveModel mLiveModel;
    private StreamGroupContract.StreamGroupModel mStreamGroupModel;
    private UploadFileContract.UploadFileModel mUploadFileModel;
    private AddLiveOrCtAdminContract.AddLiveOrAdminModel mAddLiveOrAdminModel;
    private GetVisitInfoContract.GetLiveUserInfoModel mGetVisitInfoModel;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private DeleteLiveUserContract.DeleteLiveUserModel mDeleteLiveUserModel;

    /**
     * Must be called before deleteRoomUser, which reads the model created here and this view.
     */
    public void setDeleteLiveUserView(DeleteLiveUserContract.DeleteLiveUserView mDeleteLiveUserView) {
        this.mDeleteLiveUserModel = new DeleteLiveUserModel();
        this.mDeleteLiveUserView = mDeleteLiveUserView;
    }

    /**
     * Backs both addAttention and cancelAttention, which share this model and view.
     */
    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView mChangeAttentionView) {
        this.mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = mChangeAttentionView;
    }

    /**
     * Must be called before getLiveUser.
     */
    public void setGetLiveUserView(GetVisitInfoContract.GetLiveUserInfoView mGetVisitInfoView) {
        this.mGetVisitInfoModel = new GetVisitInfoModel();
        this.mGetVisitInfoView = mGetVisitInfoView;
    }

    /**
     * Must be called before uploadFile.
     */
    public void setUploadFileView(UploadFileContract.UploadFileView mUploadFileView) {
        this.mUploadFileModel = new UploadFileModel();
        this.mUploadFileView = mUploadFileView;
    }

    /**
     * Must be called before getStreamGroup.
     */
    public void setStreamGroupView(StreamGroupContract.StreamGroupView mStreamGroupView) {
        this.mStreamGroupModel = new GetStreamGroupModel();
        this.mStreamGroupView = mStreamGroupView;
    }

    /**
     * Backs both startLive and endLive, which share this model and view.
     */
    public void setLiveView(LiveContract.LiveView mLiveView) {
        this.mLiveModel = new LiveModel();
        this.mLiveView = mLiveView;
    }

    /**
     * Must be called before addLiveAdmin.
     */
    public void setAddAdminView(AddLiveOrCtAdminContract.AddLiveAdminView mAddLiveAdminView) {
        mAddLiveOrAdminModel = new AddLiveOrCtAdmin();
        this.mAddLiveAdminView = mAddLiveAdminView;
    }

    @Override
    public void getLiveUser(Map<String, Object> params) {
        // Unlike the other requests, this one subscribes directly. Work runs on the RxJava io
        // scheduler and the callback runs on the Android main thread.
        mGetVisitInfoModel.getLiveUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<LiveUserInfo>() {
                    @Override
                    public void next(BaseObject<LiveUserInfo> baseObject) {
                        // Only the payload from getData() reaches the view, not the BaseObject
                        // wrapper. A failed call produces no view callback.
                        mGetVisitInfoView.reLiveUserInfo(baseObject.getData());
                    }

                    @Override
                    public void error(BaseObject<LiveUserInfo> baseObject) {

                    }
                });
    }

    @Override
    public void addAttention(Map<String, Object> params) {
        // getCommenFlowable is inherited from CommentPresenter, and the subscriber receives the
        // result typed as BaseData.
        getCommenFlowable(mChangeAttentionModel.addAttention(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The cast expects the follow response to be a FollowBean. Any other BaseData
                // subtype would throw ClassCastException here.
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
                // Uses the same FollowBean cast as addAttention, but reports through
                // cancelSuccess.
                mChangeAttentionView.cancelSuccess((FollowBean) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void startLive(Map<String, Object> params) {
        getCommenFlowable(mLiveModel.startLive(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The view learns that a broadcast started only through this success path. On
                // error nothing is reported, so the view's state is left unchanged.
                mLiveView.startLive((StartLiveInfo) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void endLive(Map<String, Object> params) {
        getCommenFlowable(mLiveModel.endLive(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The result must be an EndLiveInfo for this cast to succeed. A failed end call
                // gives the view no callback.
                mLiveView.endLive((EndLiveInfo) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void getStreamGroup(Map<String, Object> params) {
        getCommenFlowable(mStreamGroupModel.getStreamGroup(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The result is cast to StreamGroupInfo before it reaches the view.
                mStreamGroupView.reStreamGroup((StreamGroupInfo) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> params) {
        getCommenFlowable(mUploadFileModel.uploadFile(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // Only a successful upload reaches the view, as an UploadFilesResult.
                mUploadFileView.uploadSuccess((UploadFilesResult) result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void addLiveAdmin(Map<String, Object> param) {
        getCommenFlowable(mAddLiveOrAdminModel.addLiAdmin(param), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // The admin result is forwarded as plain BaseData, with no cast.
                mAddLiveAdminView.addResult(result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    @Override
    public void deleteRoomUser(Map<String, Object> params) {
        getCommenFlowable(mDeleteLiveUserModel.deleteRoomUser(params), new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // Forwarded untyped, like addLiveAdmin. A failure is not reported.
                mDeleteLiveUserView.deleteSuccess(result);
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }
}

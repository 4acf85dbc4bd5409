/*
 * Drives the game-anchor application screen: it fetches rank grading options, submits the
 * application and uploads files, reporting each reply to one of the views given to the
 * constructor. The upload model is built in the constructor, so each request can be made as soon
 * as the presenter exists. Only uploadFile tells its view about a failure; the grading and apply
 * calls ignore errors.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GameDanGradingInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ApplyGameAnchorContract;
import com.melvifen.by.mvp.contract.GetGameDanGradingContract;
import com.melvifen.by.mvp.contract.UpdateHeadImgContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvvm.model.UploadFileModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class IdentityAnchorGamePresenter extends CommentPresenter implements UploadFileContract.UploadFilePresenter {
    private GetGameDanGradingContract.GetDanGradingView mDanGradingView;
    private ApplyGameAnchorContract.ApplyGameAnchorView mApplyGameAnchorView;
    private UploadFileContract.UploadFileView mUploadFileView;
    private UpdateHeadImgContract.UpdateHeadImgView mUpdateHeadImgView;
    private UploadFileContract.UploadFileModel mUploadFileModel;

    public IdentityAnchorGamePresenter(GetGameDanGradingContract.GetDanGradingView danGradingView,
            ApplyGameAnchorContract.ApplyGameAnchorView applyGameAnchorView, UploadFileContract.UploadFileView uploadFileView,
            UpdateHeadImgContract.UpdateHeadImgView updateHeadImgView) {
        this.mDanGradingView = danGradingView;
        this.mApplyGameAnchorView = applyGameAnchorView;
        this.mUploadFileView = uploadFileView;
        this.mUpdateHeadImgView = updateHeadImgView;
        mUploadFileModel = new UploadFileModel();
    }

    public void getDanGrading(Map<String, Object> params) {
        // The reply is cast to GameDanGradingInfo before reaching reDanGrading, which assumes
        // getGameDanGrading emits that type.
        getCommenFlowable(BanyouModule.getInstance().getGameDanGrading(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mDanGradingView.reDanGrading((GameDanGradingInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public void applyGameAnchor(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().applyGameAnchor(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The raw BaseData is passed on uncast, so the view reads whatever code and
                // message the server returned.
                mApplyGameAnchorView.applySuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> parts) {
        // Goes through UploadFileModel rather than BanyouModule, handing over the parts list as
        // given.
        getCommenFlowable(mUploadFileModel.uploadFile(parts), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mUploadFileView.uploadSuccess((UploadFilesResult) data);
            }

            @Override
            public void error(BaseData data) {
                // Unlike the other two calls, a failed upload is reported with the failure's
                // BaseData, so the view can stop waiting for a result.
                mUploadFileView.uploaderror(data);
            }
        });
    }
}

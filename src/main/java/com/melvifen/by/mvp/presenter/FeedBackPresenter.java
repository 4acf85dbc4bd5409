/*
 * Uploads files and submits feedback, each reporting to its own view. setUploadFileView creates
 * the UploadFileModel and stores the upload view, and setFeedbackView stores the feedback view, so
 * each setter must come before its request. Unlike most presenters here, both requests report
 * failure: a failure delivered with a BaseData goes to the error callback, while a thrown error
 * runs the base onError and then reports null.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.FeedBackContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvvm.model.UploadFileModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FeedBackPresenter extends CommentPresenter implements UploadFileContract.UploadFilePresenter {
    private FeedBackContract.FeedbackView mFeedbackView;
    private UploadFileContract.UploadFileView mUploadFileView;
    private UploadFileContract.UploadFileModel mUploadFileModel;

    public void setUploadFileView(UploadFileContract.UploadFileView view) {
        mUploadFileModel = new UploadFileModel();
        this.mUploadFileView = view;
    }

    public void setFeedbackView(FeedBackContract.FeedbackView view) {
        this.mFeedbackView = view;
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> parts) {
        getCommenFlowable(mUploadFileModel.uploadFile(parts), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mUploadFileView.uploadSuccess((UploadFilesResult) data);
            }

            @Override
            public void error(BaseData data) {
                mUploadFileView.uploaderror(data);
            }

            // super.onError runs first, so the base subscriber's own handling is kept. The view
            // then gets null because a thrown error carries no BaseData, which means uploaderror
            // must accept null.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mUploadFileView.uploaderror(null);
            }
        });
    }

    public void feedback(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().feedback(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mFeedbackView.feedback(data);
            }

            @Override
            public void error(BaseData data) {
                mFeedbackView.feedbackError(data);
            }

            // Same pattern as the upload: feedbackError receives null for a thrown error and the
            // response for a failure delivered through error.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mFeedbackView.feedbackError(null);
            }
        });
    }
}

/*
 * Backs a report screen: it loads report reasons, uploads attached files as multipart parts and
 * submits the report, each through its own model and view. A single setter wires all three pairs,
 * so it must be called before any request. Upload uses the inherited getCommenFlowable. The reason
 * list and the submission subscribe directly, with the request on the io scheduler and callbacks
 * on the main thread.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ReportReason;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.mvp.contract.GetReportReasonContract;
import com.melvifen.by.mvp.contract.SubmitReportContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.model.GetReportReasonModel;
import com.melvifen.by.mvp.model.SubmitReportModel;
import com.melvifen.by.mvvm.model.UploadFileModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ReportReasonPresenter extends CommentPresenter implements GetReportReasonContract.Presenter, UploadFileContract.UploadFilePresenter, SubmitReportContract.Presenter {
    private GetReportReasonContract.Model mGetReportReasonModel;
    private GetReportReasonContract.View mGetReportReasonView;
    private UploadFileContract.UploadFileModel mUploadFileModel;
    private UploadFileContract.UploadFileView mUploadFileView;
    private SubmitReportContract.Model mSubmitReportModel;
    private SubmitReportContract.View mSubmitReportView;
    /**
     * All three models are built together here, and the view arguments are stored as given; a null
     * view would make that request's callback throw NullPointerException.
     */
    public void setReportReasonView(GetReportReasonContract.View getReportReasonView, UploadFileContract.UploadFileView uploadFileView, SubmitReportContract.View submitReportView) {
        mGetReportReasonModel = new GetReportReasonModel();
        mGetReportReasonView = getReportReasonView;
        mUploadFileModel = new UploadFileModel();
        mUploadFileView = uploadFileView;
        mSubmitReportModel = new SubmitReportModel();
        mSubmitReportView = submitReportView;
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> mPartList) {
        Flowable<? extends BaseData> flowable = mUploadFileModel.uploadFile(mPartList);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Logs a fixed message before handing the view the result cast to
                // UploadFilesResult.
                LogUtils.e("上传成功");
                mUploadFileView.uploadSuccess((UploadFilesResult) baseData);
            }

            @Override
            public void error(BaseData baseData) {
                // Upload failures reach the view with the raw error payload.
                mUploadFileView.uploaderror(baseData);
            }
        });
    }

    @Override
    public void getReportReasonList(Map<String, Object> requestInfo) {
        Flowable<BaseObject<List<ReportReason>>> flowable = mGetReportReasonModel.getReportReasonList(requestInfo);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<List<ReportReason>>() {
                    @Override
                    public void next(BaseObject<List<ReportReason>> data) {
                        // Only the list inside the BaseObject reaches the view.
                        mGetReportReasonView.reReportReasonList(data.getData());
                    }

                    @Override
                    public void error(BaseObject<List<ReportReason>> data) {
                    }
                });
    }

    @Override
    public void submitReport(Map<String, Object> requestInfo) {
        Flowable<BaseObject<String>> flowable = mSubmitReportModel.submitReport(requestInfo);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<String>() {
                    @Override
                    public void next(BaseObject<String> data) {
                        // Unlike the reason list, both outcomes hand the whole BaseObject envelope
                        // to the view, so the view can read the code and message itself.
                        mSubmitReportView.successSubmitReport(data);
                    }

                    @Override
                    public void error(BaseObject<String> data) {
                        mSubmitReportView.errorSubmitReport(data);
                    }
                });
    }
}

/*
 * Uploads album photos and then saves the album, reporting each step to a separate view. Both
 * views and the upload model are set together in setUploadFileView, which must run before either
 * request. Upload failures reach the view through uploaderror; a failed album save is not
 * reported.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.UpdateUserInfoContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvvm.model.UploadFileModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MinePhotoAlbumPresenter extends CommentPresenter implements UploadFileContract.UploadFilePresenter {
    private UploadFileContract.UploadFileView mUploadFileView;
    private UpdateUserInfoContract.UpdateUserView mUpdateUserView;
    private UploadFileContract.UploadFileModel mUploadFileModel;

    public void setUploadFileView(UploadFileContract.UploadFileView uploadFileView, UpdateUserInfoContract.UpdateUserView updateUserView) {
        // uploadFile calls this model directly, so it throws NullPointerException if
        // setUploadFileView has not run.
        mUploadFileModel = new UploadFileModel();
        this.mUploadFileView = uploadFileView;
        this.mUpdateUserView = updateUserView;
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> parts) {
        getCommenFlowable(mUploadFileModel.uploadFile(parts), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast assumes the upload model emits UploadFilesResult, which carries the
                // stored file results back to the view.
                mUploadFileView.uploadSuccess((UploadFilesResult) data);
            }

            @Override
            public void error(BaseData data) {
                mUploadFileView.uploaderror(data);
            }
        });
    }

    public void updateUserInfo(RequestBody body) {
        // The body holds photoAlbumList, the album as it now stands.
        getCommenFlowable(BanyouModule.getInstance().updatePhotoAlbum(body), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Success hands the uncast BaseData to the user-update view; errors are not passed
                // on.
                mUpdateUserView.updateUserInfoSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}

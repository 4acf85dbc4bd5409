/*
 * Contract for uploading files as a list of OkHttp multipart parts: the model emits
 * UploadFilesResult and the view receives it in uploadSuccess.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadFileContract {
    public interface UploadFilePresenter {
        void uploadFile(List<MultipartBody.Part> parts);
    }

    public interface UploadFileView {
        void uploadSuccess(UploadFilesResult data);

        /**
         * Defaults to a no-op, so views that ignore failed uploads need not override it.
         */
        default void uploaderror(BaseData data){}
    }

    public interface UploadFileModel {
        Flowable<UploadFilesResult> uploadFile(List<MultipartBody.Part> parts);
    }


}

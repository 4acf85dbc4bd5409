/*
 * Uploads multipart file parts through the shared request interface. It serves two kinds of
 * caller: the subscriber methods pass the request to the inherited flowableOpt, and the contract
 * method returns the raw flowable.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.melvifen.by.mvp.contract.UploadFileContract;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadFileModel extends BaseModel implements UploadFileContract.UploadFileModel {
    /**
     * Set once in the constructor and used by all three upload methods.
     */
    private BanyouRequeseInterface banyouRequeseInterface;

    public UploadFileModel() {
        this.banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);

    }

    public void uploadFile(List<MultipartBody.Part> body, MySubscriber mySubscriber) {
        // The parts list goes to the service unchanged, and the result is delivered only through
        // the subscriber.
        flowableOpt(banyouRequeseInterface.uploadFile(body), mySubscriber);
    }

    /**
     * The same upload, handed back as a flowable for the MVP presenters, which subscribe
     * themselves.
     */
    @Override
    public Flowable<UploadFilesResult> uploadFile(List<MultipartBody.Part> body) {
        // This skips flowableOpt, so whatever it adds is left to the caller that subscribes.
        return banyouRequeseInterface.uploadFile(body);
    }

    public void uploadFilesDownload(List<MultipartBody.Part> body, MySubscriber mySubscriber) {
        // Same part list as uploadFile, but sent to the uploadFilesDownload endpoint.
        flowableOpt(banyouRequeseInterface.uploadFilesDownload(body), mySubscriber);
    }
}

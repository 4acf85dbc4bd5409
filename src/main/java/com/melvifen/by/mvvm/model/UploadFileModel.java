package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Model for multipart uploads through BanyouRequeseInterface.
 */
public class UploadFileModel extends BaseModel {
    private BanyouRequeseInterface banyouRequeseInterface;

    public UploadFileModel() {
        this.banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);

    }

    /**
     * The parts are handed over unchanged; the caller builds each MultipartBody.Part, its name
     * included.
     */
    public void uploadFile(List<MultipartBody.Part> body, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.uploadFile(body), mySubscriber);
    }

    public void uploadFilesDownload(List<MultipartBody.Part> body, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.uploadFilesDownload(body), mySubscriber);
    }
}

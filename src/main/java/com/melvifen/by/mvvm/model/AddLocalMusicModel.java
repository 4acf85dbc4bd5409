package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.melvifen.by.mvvm.apiservice.ApiMusicService;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local song files, then adds them to a play list.
 */
public class AddLocalMusicModel extends BaseModel {

    private BanyouRequeseInterface banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);
    private ApiMusicService mApiMusicService = BanyouModule.createService(ApiMusicService.class);

    /**
     * The answer lists the stored paths in upload order.
     */
    public void uploadFile(List<MultipartBody.Part> parts, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.uploadFile(parts), mySubscriber);
    }

    public void addSong(RequestBody body, MySubscriber mySubscriber) {
        flowableOpt(mApiMusicService.addSong(body), mySubscriber);
    }
}

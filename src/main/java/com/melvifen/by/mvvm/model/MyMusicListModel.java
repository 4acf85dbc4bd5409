/*
 * Reads, creates, updates and deletes play lists through one music service. Create and update take
 * a prebuilt RequestBody, while read and delete pass a parameter map. Every call forwards to
 * flowableOpt with the caller's subscriber.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.MyMusicListBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvvm.apiservice.ApiMusicService;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The room's play lists.
 */
public class MyMusicListModel extends BaseModel {

    private ApiMusicService mApiMusicService = BanyouModule.createService(ApiMusicService.class);

    public void getPlayList(Map<String, Object> params, MineSubscriber<MyMusicListBean> subscriber) {
        flowableOpt(mApiMusicService.getPlayList(params), subscriber);
    }

    /**
     * Named as spelled in the service interface, which it calls directly.
     */
    public void creatPlayList(RequestBody body, MySubscriber mySubscriber) {
        flowableOpt(mApiMusicService.creatPlayList(body), mySubscriber);
    }

    public void updatePlayList(RequestBody body, MySubscriber mySubscriber) {
        flowableOpt(mApiMusicService.updatePlayList(body), mySubscriber);
    }

    public void deletePlayList(Map<String, Object> params, MySubscriber mySubscriber) {
        // Only a map is sent, so the caller's params must name the list to delete.
        flowableOpt(mApiMusicService.deletePlayList(params), mySubscriber);
    }
}

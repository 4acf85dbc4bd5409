/*
 * Wraps four song calls of one music service: reading a list's songs, deleting songs, moving songs
 * and fetching all play lists. Each method hands the service call and the caller's subscriber to
 * flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.MusicListBean;
import com.p.component_data.bean.MyMusicListItemBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvvm.apiservice.ApiMusicService;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The songs of one play list.
 */
public class MusicListModel extends BaseModel {

    private ApiMusicService mApiMusicService = BanyouModule.createService(ApiMusicService.class);

    /**
     * The subscriber is typed, so the answer arrives as MusicListBean rather than plain BaseData.
     */
    public void getSongList(Map<String, Object> params, MineSubscriber<MusicListBean> subscriber) {
        flowableOpt(mApiMusicService.getSongList(params), subscriber);
    }

    public void deleteSong(Map<String, Object> params, MySubscriber mySubscriber) {
        flowableOpt(mApiMusicService.deleteSong(params), mySubscriber);
    }

    /**
     * Takes a RequestBody the caller has already built, unlike the map-based calls around it.
     */
    public void movingSongs(RequestBody body, MySubscriber mySubscriber) {
        flowableOpt(mApiMusicService.movingSongs(body), mySubscriber);
    }

    /**
     * Every play list of the room, to choose where a song moves.
     */
    public void getAllPlayList(Map<String, Object> params, MineSubscriber<List<MyMusicListItemBean>> subscriber) {
        flowableOpt(mApiMusicService.getAllPlayList(params), subscriber);
    }
}

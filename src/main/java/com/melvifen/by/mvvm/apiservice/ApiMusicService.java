package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MusicListBean;
import com.p.component_data.bean.MyMusicListBean;
import com.p.component_data.bean.MyMusicListItemBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The room's music: play lists and the songs in them.
 */
public interface ApiMusicService {

    //房间的歌单，分页: roomId, pageIndex, pageSize
    @GET("music/getPlayList")
    Flowable<BaseObject<MyMusicListBean>> getPlayList(@QueryMap Map<String, Object> params);

    //房间的全部歌单: roomId
    @GET("music/getAllPlayList")
    Flowable<BaseObject<List<MyMusicListItemBean>>> getAllPlayList(@QueryMap Map<String, Object> params);

    //新建歌单: roomId, playListName
    @POST("music/creatPlayList")
    Flowable<BaseData> creatPlayList(@Body RequestBody requestBody);

    //修改歌单名: id, roomId, playListName
    @POST("music/updatePlayList")
    Flowable<BaseData> updatePlayList(@Body RequestBody requestBody);

    //删除歌单: id
    @DELETE("music/deletePlayList")
    Flowable<BaseData> deletePlayList(@QueryMap Map<String, Object> params);

    //歌单里的歌曲，分页: playListId, pageIndex, pageSize
    @GET("music/getSongList")
    Flowable<BaseObject<MusicListBean>> getSongList(@QueryMap Map<String, Object> params);

    //向歌单添加已上传的歌曲: id (歌单), songList [{name, singer, path}]
    @POST("music/addSong")
    Flowable<BaseData> addSong(@Body RequestBody requestBody);

    //把歌曲移到另一个歌单: id (歌曲), playListId
    @POST("music/movingSongs")
    Flowable<BaseData> movingSongs(@Body RequestBody requestBody);

    //删除歌曲: id
    @DELETE("music/deleteSong")
    Flowable<BaseData> deleteSong(@QueryMap Map<String, Object> params);
}

package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

// 会话接口
public interface ConversationService {

    //开启神秘身份
    @GET("divorce/openIdentity")
    Flowable<BaseData> openIdentity(@QueryMap Map<String, Object> parmas);

    // 给对方礼物
    @GET("divorce/giveGift")
    Flowable<BaseData> giveGift(@QueryMap Map<String, Object> parmas);

    //获取会话动作话题列表
    @GET("divorce/chatTopicList")
    Flowable<BaseObject<List<String>>> getChatTopicList(@QueryMap Map<String, Object> parmas);

    //查看自己写信数目
    @GET("divorce/getMatchNum")
    Flowable<BaseObject<Integer>> getMatchNum(@QueryMap Map<String, Object> parmas, @Header("token") String token);

}

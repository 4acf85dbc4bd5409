/*
 * Loads room, guild, join and sharing data: each request method sends its parameters through one
 * HomeModel and, on success, casts the response to its bean type and sets it on a matching
 * LiveData that observers read through the getters. Room list and collected room results share one
 * LiveData, so whichever response arrives last is what observers see. Only checkRoomAccess reports
 * failures, by toasting the message and posting null; the other requests leave their LiveData
 * unchanged on error. Tokens come from two sources: SPUserUtils for userJoinList, and
 * LocalUserUtils for collections and access checks.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_data.bean.GuildDetailBean;
import com.p.component_data.bean.GuildListBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.ShareBean;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.MyGuildRoomBean;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.model.HomeModel;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomItemLiveModelView extends BaseViewModel {

    private MutableLiveData<ShareBean> mShareBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<UseJoinBean> mUseJoinBeanMutableLiveData = new MutableLiveData<>();//进入房间的用户

    private MutableLiveData<MyGuildRoomBean> mMyGuildRoomMutableLiveData;

    private HomeModel mHomeModel = new HomeModel();

    /**
     * Written by both getChatRoomList and getCollects, so an observer cannot tell from the value
     * which request produced it.
     */
    private MutableLiveData<ChatRoomListInfo> mChatRoomListInfoMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<GuildListBean> mgetguilddateList = new MutableLiveData<>();

    private MutableLiveData<GuildDetailBean> mgetguilddatedeatil = new MutableLiveData<>();

    private MutableLiveData<RoomLockInfo> checkRoomAccessMutableLiveData =new MutableLiveData<>();

    /**
     * Supplies the token for getCollects and checkRoomAccess.
     */
    private LocalUserUtils mLocalUserUtils;

    public ChatRoomItemLiveModelView(@NonNull Application application) {
        super(application);
        mMyGuildRoomMutableLiveData = new MutableLiveData<>();
        mLocalUserUtils = new LocalUserUtils();
    }


    public MutableLiveData<UseJoinBean> getUseJoinBeanMutableLiveData() {
        return mUseJoinBeanMutableLiveData;
    }

    public MutableLiveData<ShareBean> getShareBeanMutableLiveData() {
        return mShareBeanMutableLiveData;
    }

    public MutableLiveData<ChatRoomListInfo> getChatRoomListInfoMutableLiveData() {
        return mChatRoomListInfoMutableLiveData;
    }

    /**
     * 获取进入房间的用户数据
     *
     */
    public void userJoinList(Map<String, Object> param) {
        // Reads the token straight from stored preferences under the "cmi_userToken" key rather
        // than from mLocalUserUtils, unlike getCollects and checkRoomAccess.
        String token = SPUserUtils.getString("cmi_userToken");
        mHomeModel.userJoinList(param, token, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                UseJoinBean useJoinBean = (UseJoinBean) data;
                mUseJoinBeanMutableLiveData.setValue(useJoinBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 获取用户加入的公会房间列表
     *
     */
    public void getMyGuildRoomList() {
        // The request carries no parameters, so the model is passed an empty map.
        HashMap<String, Object> map = new HashMap<>();
        mHomeModel.getMyGuildRoomList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                MyGuildRoomBean myGuildRoomBean = (MyGuildRoomBean) data;
                mMyGuildRoomMutableLiveData.setValue(myGuildRoomBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<MyGuildRoomBean> getmMyGuildRoomMutableLiveData() {
        return mMyGuildRoomMutableLiveData;
    }


    /**
     * 获取房間列表
     */
    public void getChatRoomList(Map<String, Object> param) {
        mHomeModel.getChatList(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                ChatRoomListInfo chatRoomListInfo = (ChatRoomListInfo) data;
                mChatRoomListInfoMutableLiveData.setValue(chatRoomListInfo);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 获取公会列表数据
     */

    public void getGuildList(Map<String, Object> param) {
        mHomeModel.getGuildList(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                GuildListBean guildListBean = (GuildListBean) data;
                // Each successful response replaces the value observed through
                // mgetguilddateList().
                mgetguilddateList.setValue(guildListBean);
                Log.i("11111111111111111111", "next: " + guildListBean);
            }
            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<GuildListBean> mgetguilddateList() {
        return mgetguilddateList;
    }


    /**
     * 获取公会详情
     * @param guildId 公会id
     */
    public void getGuildDetailBean(int guildId) {
        Map<String, Object> param = new HashMap<>();
        param.put("guildId", guildId);
        // Posts to the LiveData returned by mgetguilddatedeatil(), and the guildId is the only
        // parameter sent.
        mHomeModel.getGuildDetailBean(param,new MySubscriber() {
            @Override
            public void next(BaseData data) {
                GuildDetailBean guildDetailBean = (GuildDetailBean) data;
                mgetguilddatedeatil.setValue(guildDetailBean);
                Log.i("11111111111111111111", "next: " + guildDetailBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<GuildDetailBean> mgetguilddatedeatil() {
        return mgetguilddatedeatil;
    }

    /**
     * 获取助力用户头像
     */
    public void getHelpPeopleHeadPortrait(Map<String, Object> param) {
        // Results go to mShareBeanMutableLiveData, which is read through
        // getShareBeanMutableLiveData.
        mHomeModel.getHelpPeopleHeadPortrait(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                ShareBean shareBean = (ShareBean) data;
                mShareBeanMutableLiveData.setValue(shareBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 获取收藏房间列表数据
     */
    public void getCollects(Map<String, Object> param) {
        // Here the token is passed after the subscriber, an argument order that differs from
        // userJoinList and checkRoomAccess. The result lands in the same LiveData as
        // getChatRoomList.
        mHomeModel.requestMyCt(param,new MySubscriber() {

            @Override
            public void next(BaseData data) {
                ChatRoomListInfo chatRoomListInfo = (ChatRoomListInfo) data;
                mChatRoomListInfoMutableLiveData.setValue(chatRoomListInfo);
            }

            @Override
            public void error(BaseData data) {

            }
        }, mLocalUserUtils.getToken());
    }

    /**
     * 进入房间前验证
     */
    public void checkRoomAccess(int roomId){
        HashMap<String, Object> param = new HashMap<>();
        param.put("roomId",roomId);
        String token = mLocalUserUtils.getToken();
        // Uses MineSubscriber, which delivers a typed BaseObject, so the code and the RoomLockInfo
        // payload are read from its fields instead of being cast.
        mHomeModel.checkRoomAccess(param, token, new MineSubscriber<RoomLockInfo>() {
            @Override
            public void next(BaseObject<RoomLockInfo> data) {
                // Code 0 posts the RoomLockInfo. Any other code shows the server message as a
                // short toast and posts null, so observers must treat null as a failed check.
                if (data.code == 0){
                    checkRoomAccessMutableLiveData.setValue(data.getData());
                }else {
                    ToastUtils.showToastShort(data.msg);
                    checkRoomAccessMutableLiveData.setValue(null);
                }
            }

            @Override
            public void error(BaseObject data) {
                // A failed request also posts null, but without a toast, so observers see the same
                // null for both kinds of failure.
                checkRoomAccessMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * After every checkRoomAccess call, observers receive either a RoomLockInfo or null.
     */
    public MutableLiveData<RoomLockInfo> getCheckRoomAccessMutableLiveData() {
        return checkRoomAccessMutableLiveData;
    }
}

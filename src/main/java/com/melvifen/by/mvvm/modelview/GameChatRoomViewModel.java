/*
 * Exposes the game chat room's server calls as LiveData. Each public action builds a parameter map
 * and passes it to the shared GameChatRoomModel with an anonymous subscriber; when the response
 * code is 0, the payload goes into a MutableLiveData field that observers read through the
 * matching getter. Most failures are silently dropped, so observers simply get no new value; only
 * getGameRoomList and newOperateGameRoom publish null on error. Login runs as a chain: getGameCode
 * feeds its code to getGamessToken, whose token feeds getGameUserInfo. The room list, the game
 * menu and the invite result are each shared by several actions, so their observers cannot tell
 * which call produced a value.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BannerGameBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.GameChatRoomCode;
import com.p.component_data.bean.GameInviteListInfo;
import com.p.component_data.bean.GameTypeInfo;
import com.p.component_data.bean.GameUserInfo;
import com.p.component_data.bean.InviteUserListInfo;
import com.p.component_data.bean.RoundRoomName;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.GameChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every LiveData is created in the constructor, so no getter ever returns null; values are set
 * with setValue, which LiveData only allows on the main thread.
 */
public class GameChatRoomViewModel extends BaseViewModel {
    GameChatRoomModel gameChatRoomModel;
    private MutableLiveData<GameChatRoomCode> getGameCodeMutableLiveData;
    private MutableLiveData<GameChatRoomCode> getGamessTokenMutableLiveData;

    public GameChatRoomViewModel(Activity activity) {
        // With a null activity the base class gets the global application instance instead, so the
        // view model can be built without a screen.
        super(activity != null ? activity.getApplication() : BanyouApplication.getInstance());
        gameChatRoomModel = new GameChatRoomModel();
        getGameCodeMutableLiveData = new MutableLiveData<>();
        getGamessTokenMutableLiveData = new MutableLiveData<>();
        getGameUserInfoMutableLiveData = new MutableLiveData<>();
        gameMenuListMutableLiveData = new MutableLiveData<>();
        gameBannerListMutableLiveData = new MutableLiveData<>();
        gameRoomListMutableLiveData = new MutableLiveData<>();
        inviteUserListInfoMutableLiveData = new MutableLiveData<>();
        inviteMutableLiveData = new MutableLiveData<>();
        matchGameRoomMutableLiveData = new MutableLiveData<>();
        checkIsGameRoomMutableLiveData = new MutableLiveData<>();
        inviteJoinRoomCheckMutableLiveData = new MutableLiveData<>();
        roundRoomNameListMutableLiveData = new MutableLiveData<>();
        newOperateGameRoomListMutableLiveData = new MutableLiveData<>();
        joinMatchListMutableLiveData = new MutableLiveData<>();
        getMatchRoomIdMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Starts the three-step login chain with an empty map. The code from a successful response is
     * published and also passed straight to getGamessToken, so this one call is enough to end with
     * user info in getGetGameUserInfoMutableLiveData.
     */
    public void getGameCode() {
        HashMap<String, Object> map = new HashMap<>();
        gameChatRoomModel.login(map, new MineSubscriber<GameChatRoomCode>() {
            @Override
            public void next(BaseObject<GameChatRoomCode> object) {
                if (object.getCode() == 0) {
                    getGameCodeMutableLiveData.setValue(object.getData());
                    // getData() is read without a null check, so a code-0 response must carry a
                    // payload here.
                    String code = object.getData().getCode();
                    getGamessToken(code);
                }
            }

            @Override
            public void error(BaseObject<GameChatRoomCode> t) {
            }
        });
    }

    public MutableLiveData<GameChatRoomCode> getGetGameCodeMutableLiveData() {
        return getGameCodeMutableLiveData;
    }

    /**
     * Second step of the chain: sends the code under the key "code". The returned token is not
     * published to any LiveData; it is only handed to getGameUserInfo.
     */
    public void getGamessToken(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        gameChatRoomModel.getGamessToken(map, new MineSubscriber<GameChatRoomCode>() {
            @Override
            public void next(BaseObject<GameChatRoomCode> object) {
                if (object.getCode() == 0) {
                    String ss_token = object.getData().getSs_token();
                    getGameUserInfo(ss_token);
                }
            }

            @Override
            public void error(BaseObject<GameChatRoomCode> t) {
            }
        });
    }

    public MutableLiveData<GameChatRoomCode> getGetGamessTokenMutableLiveData() {
        return getGamessTokenMutableLiveData;
    }

    private MutableLiveData<GameUserInfo> getGameUserInfoMutableLiveData;

    /**
     * Last step of the chain: sends the token as ss_token and publishes the user info on code 0; a
     * failure keeps the previous value.
     */
    public void getGameUserInfo(String ssToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("ss_token", ssToken);
        gameChatRoomModel.getGameUserInfo(map, new MineSubscriber<GameUserInfo>() {
            @Override
            public void next(BaseObject<GameUserInfo> object) {
                if (object.getCode() == 0) {
                    getGameUserInfoMutableLiveData.setValue(object.getData());
                }
            }

            @Override
            public void error(BaseObject<GameUserInfo> t) {
            }
        });
    }

    public MutableLiveData<GameUserInfo> getGetGameUserInfoMutableLiveData() {
        return getGameUserInfoMutableLiveData;
    }

    private MutableLiveData<List<GameTypeInfo>> gameMenuListMutableLiveData;

    /**
     * 获取游戏分类菜单列表
     */
    public void getGameMenu() {
        // Sends no filters. It shares gameMenuListMutableLiveData with getNewGameMenu, so
        // whichever response arrives last is what observers see.
        HashMap<String, Object> map = new HashMap<>();
        gameChatRoomModel.getGameMenu(map, new MineSubscriber<List<GameTypeInfo>>() {
            @Override
            public void next(BaseObject<List<GameTypeInfo>> object) {
                if (object.getCode() == 0) {
                    gameMenuListMutableLiveData.setValue(object.getData());
                }
            }

            @Override
            public void error(BaseObject<List<GameTypeInfo>> t) {
            }
        });
    }

    public MutableLiveData<List<GameTypeInfo>> getGameMenuListMutableLiveData() {
        return gameMenuListMutableLiveData;
    }

    private MutableLiveData<List<BannerGameBean>> gameBannerListMutableLiveData;

    public void getGameBannerList() {
        // Fetches banner entries with an empty map and publishes the list only when the code is 0.
        HashMap<String, Object> map = new HashMap<>();
        gameChatRoomModel.getGameBannerList(map, new MineSubscriber<List<BannerGameBean>>() {
            @Override
            public void next(BaseObject<List<BannerGameBean>> object) {
                if (object.getCode() == 0) {
                    gameBannerListMutableLiveData.setValue(object.getData());
                }
            }

            @Override
            public void error(BaseObject<List<BannerGameBean>> t) {
            }
        });
    }

    public MutableLiveData<List<BannerGameBean>> getGameBannerListMutableLiveData() {
        return gameBannerListMutableLiveData;
    }

    private MutableLiveData<GameInviteListInfo> gameRoomListMutableLiveData;

    /**
     * 获取房间信息
     *
     * @param pageIndex
     * @param pageSize
     */
    public void getGameRoomList(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the server unchanged, and each page replaces the previous
        // LiveData value rather than being appended to it.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        gameChatRoomModel.getGameRoomList(map, new MineSubscriber<GameInviteListInfo>() {
            @Override
            public void next(BaseObject<GameInviteListInfo> t) {
                if (t.getCode() == 0) {
                    gameRoomListMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<GameInviteListInfo> t) {
                // Unlike the room operations below, a failed list load publishes null, so
                // observers must handle a null GameInviteListInfo.
                gameRoomListMutableLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<GameInviteListInfo> getGameRoomListMutableLiveData() {
        return gameRoomListMutableLiveData;
    }

    /**
     * 房间内准备或恢复准备  开始或停止游戏
     *
     * @param roomId
     * @param gameId
     * @param type
     */
    public void operateGameRoom(int roomId, String gameId, int type) {
        // Sends roomId, type and gameId. On success the refreshed room info overwrites the same
        // LiveData the list load uses, so one observer updates the screen after either call.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("type", type);
        map.put("gameId", gameId);
        gameChatRoomModel.operateGameRoom(map, new MineSubscriber<GameInviteListInfo>() {
            @Override
            public void next(BaseObject<GameInviteListInfo> t) {
                if (t.getCode() == 0) {
                    gameRoomListMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<GameInviteListInfo> t) {
            }
        });
    }

    /**
     * 切换游戏
     *
     * @param roomId
     * @param gameId
     */
    public void switchGame(int roomId, String gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("gameId", gameId);
        // Same pattern as operateGameRoom: the server's updated room info replaces the room list
        // value, and errors publish nothing.
        gameChatRoomModel.switchGame(map, new MineSubscriber<GameInviteListInfo>() {
            @Override
            public void next(BaseObject<GameInviteListInfo> t) {
                if (t.getCode() == 0) {
                    gameRoomListMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<GameInviteListInfo> t) {
            }
        });
    }

    /**
     * 开始游戏
     *
     * @param roomId
     */
    public void startGame(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // Only roomId is sent; success again refreshes the shared room LiveData.
        gameChatRoomModel.startGame(map, new MineSubscriber<GameInviteListInfo>() {
            @Override
            public void next(BaseObject<GameInviteListInfo> t) {
                if (t.getCode() == 0) {
                    gameRoomListMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<GameInviteListInfo> t) {
            }
        });
    }

    private MutableLiveData<String> matchGameRoomMutableLiveData;

    /**
     * 房间成员列表身上的匹配
     *
     * @param gameId 个人身上的游戏ID
     */
    public void matchGameRoom(String gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        // Publishes the server's string result on code 0. A failure leaves the last value, so an
        // observer may still hold an earlier match result.
        gameChatRoomModel.matchGameRoom(map, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> t) {
                if (t.getCode() == 0) {
                    matchGameRoomMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<String> t) {
            }
        });
    }

    public MutableLiveData<String> getMatchGameRoomMutableLiveData() {
        return matchGameRoomMutableLiveData;
    }

    private MutableLiveData<Integer> checkIsGameRoomMutableLiveData;

    /**
     * 校验游戏相关接口,点加入房间前调用
     */
    public void checkIsGameRoom(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // The Integer result is published exactly as the server returns it; this class gives it no
        // meaning.
        gameChatRoomModel.checkIsGameRoom(map, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> t) {
                if (t.getCode() == 0) {
                    checkIsGameRoomMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<Integer> t) {
            }
        });
    }

    public MutableLiveData<Integer> getCheckIsGameRoomMutableLiveData() {
        return checkIsGameRoomMutableLiveData;
    }

    private MutableLiveData<String> inviteJoinRoomCheckMutableLiveData;

    /**
     * 接受邀请进入游戏房间前校验
     *
     * @param roomId
     * @param gameId
     */
    public void inviteJoinRoomCheck(int roomId, String gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("gameId", gameId);
        // Sends roomId and gameId. Only a code-0 response reaches the observer, so a rejected
        // check produces no update here.
        gameChatRoomModel.inviteJoinRoomCheck(map, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> t) {
                if (t.getCode() == 0) {
                    inviteJoinRoomCheckMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<String> t) {
            }
        });
    }

    public MutableLiveData<String> getInviteJoinRoomCheckMutableLiveData() {
        return inviteJoinRoomCheckMutableLiveData;
    }

    // ========加入或邀请列表===
    private MutableLiveData<InviteUserListInfo> inviteUserListInfoMutableLiveData;

    /**
     * 加入或邀请列表获取列表 区分好友 或 在线用户
     *
     * @param nickname
     * @param roomId
     * @param pageIndex
     * @param pageSize
     * @param listType  1好友列表   其他为在线用户列表（携带roomId）
     */
    public void getInviteList(String nickname, int roomId, int pageIndex, int pageSize, int listType) {
        // Builds the filter map: nickname only when non-empty, roomId only when listType is 2, and
        // paging always. For example, listType 1 with an empty nickname sends just pageIndex and
        // pageSize to the friends endpoint.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (listType == 2) {
            map.put("roomId", roomId);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // The raw MineSubscriber type lets one subscriber be passed to either model method below.
        MineSubscriber mineSubscriber = new MineSubscriber<InviteUserListInfo>() {
            @Override
            public void next(BaseObject<InviteUserListInfo> t) {
                if (t.getCode() == 0) {
                    inviteUserListInfoMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<InviteUserListInfo> t) {
            }
        };
        // Only listType 1 goes to the friends list. Every other value queries the online list, and
        // values other than 2 do so without a roomId.
        if (listType == 1) {
            gameChatRoomModel.getFriendsInviteList(map, mineSubscriber);
        } else {
            gameChatRoomModel.getGameRoomOnlineList(map, mineSubscriber);
        }
    }

    public MutableLiveData<InviteUserListInfo> getInviteUserListInfoMutableLiveData() {
        return inviteUserListInfoMutableLiveData;
    }

    private MutableLiveData<String> inviteMutableLiveData;

    /**
     * 邀请好友加入
     *
     * @param roomId
     * @param list
     */
    public void inviteJoinGame(int roomId, int type, ArrayList<String> list) {
        // userIds is sent as the list object itself, and inviteType takes the value of type. The
        // result shares inviteMutableLiveData with joinInvitationList.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("inviteType", type);
        map.put("userIds", list);
        gameChatRoomModel.inviteJoinGame(map, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> t) {
                if (t.getCode() == 0) {
                    inviteMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<String> t) {
            }
        });
    }

    /**
     * 申请加入
     */
    public void joinInvitationList(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // Writes the same LiveData as inviteJoinGame, so an observer of getInviteMutableLiveData
        // reacts both to inviting and to applying.
        gameChatRoomModel.joinInvitationList(map, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> t) {
                if (t.getCode() == 0) {
                    inviteMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<String> t) {
            }
        });
    }

    public MutableLiveData<String> getInviteMutableLiveData() {
        return inviteMutableLiveData;
    }


    /**
     * 创建或更新房间页面使用
     */
    public void getNewGameMenu(String roomId) {
        // The roomId argument is sent under the key gameId, and "-1" and "0" mean no id, so the
        // key is left out. For example, "5" sends gameId=5, while "0" sends an empty map.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.equals(roomId, "-1") && !TextUtils.equals(roomId, "0")) {//更新状态下携带
            map.put("gameId", roomId);
        }
        gameChatRoomModel.getNewGameMenu(map, new MineSubscriber<List<GameTypeInfo>>() {
            @Override
            public void next(BaseObject<List<GameTypeInfo>> object) {
                if (object.getCode() == 0) {
                    gameMenuListMutableLiveData.setValue(object.getData());
                }
            }

            @Override
            public void error(BaseObject<List<GameTypeInfo>> t) {
            }
        });
    }

    private MutableLiveData<RoundRoomName> roundRoomNameListMutableLiveData;

    /**
     * 获取随机房间名
     */
    public void getRandomRoomName(int roomId, String gameId, boolean isHaveRoomId) {
        // type is 1 when isHaveRoomId is true and 2 otherwise. roomId is sent even when
        // isHaveRoomId is false, and gameId is added only when non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("type", isHaveRoomId ? 1 : 2);
        if (!TextUtils.isEmpty(gameId)) {
            map.put("gameId", gameId);
        }
        gameChatRoomModel.getRandomRoomName(map, new MineSubscriber<RoundRoomName>() {
            @Override
            public void next(BaseObject<RoundRoomName> object) {
                if (object.getCode() == 0) {
                    roundRoomNameListMutableLiveData.setValue(object.getData());
                }
            }

            @Override
            public void error(BaseObject<RoundRoomName> t) {
            }
        });
    }

    public MutableLiveData<RoundRoomName> getRoundRoomNameListMutableLiveData() {
        return roundRoomNameListMutableLiveData;
    }

    private MutableLiveData<ChatRoomInfo> newOperateGameRoomListMutableLiveData;

    /**
     * 创建更新房间
     *
     * @param gameId
     * @param roomId
     * @param type
     */
    public void newOperateGameRoom(int roomId, int type, String gameId, String roomName, int roomStartType, String roomPassWord, int inviteType) {
        // roomId and type are always sent. Optional fields are sent only when set: strings when
        // non-empty and ints when non-zero.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("type", type);
        if (!TextUtils.isEmpty(gameId)) {
            map.put("gameId", gameId);
        }
        if (!TextUtils.isEmpty(roomName)) {
            map.put("roomName", roomName);
        }
        if (roomStartType != 0) {
            map.put("roomStartType", roomStartType);
        }
        // A non-empty password forces roomStartType to 2, replacing any value put above. For
        // example, roomStartType 1 with password "abc" sends roomStartType=2 and roomPassWord=abc.
        if (!TextUtils.isEmpty(roomPassWord)) {
            map.put("roomStartType", 2);
            map.put("roomPassWord", roomPassWord);
        }
        if (inviteType != 0) {
            map.put("inviteType", inviteType);
        }

        // MySubscriber delivers plain BaseData. On code 0 it is cast to ChatRoomInfo, so the model
        // must return that subtype or the cast throws ClassCastException.
        gameChatRoomModel.newOperateGameRoom(map, new MySubscriber() {
            @Override
            public void next(BaseData chatRoomInfoBaseData) {
                if (chatRoomInfoBaseData.getCode() == 0) {
                    newOperateGameRoomListMutableLiveData.setValue((ChatRoomInfo) chatRoomInfoBaseData);
                }
            }

            @Override
            public void error(BaseData chatRoomInfoBaseData) {
                // Publishing null on failure lets the screen tell a failed create or update apart
                // from a response that has not arrived.
                newOperateGameRoomListMutableLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<ChatRoomInfo> getNewOperateGameRoomListMutableLiveData() {
        return newOperateGameRoomListMutableLiveData;
    }

    private MutableLiveData<Integer> getMatchRoomIdMutableLiveData;

    /**
     * 快速开赛
     *
     * @param gameId
     * @param matchType 大于等于8时请求的matchType为1，否则为2
     */
    public void fastMatchGameRoom(List<Long> gameId, int matchType) {
        // The whole gameId list is sent as one value. matchType is mapped so that 8 or more sends
        // 1 and anything lower sends 2; for example, 10 becomes 1 and 4 becomes 2. Only the roomId
        // of the returned RoundRoomName is published.
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("matchType", matchType >= 8 ? 1 : 2);
        gameChatRoomModel.fastMatchGameRoom(map, new MineSubscriber<RoundRoomName>() {
            @Override
            public void next(BaseObject<RoundRoomName> t) {
                if (t.getCode() == 0) {
                    getMatchRoomIdMutableLiveData.setValue(t.getData().getRoomId());
                }
            }

            @Override
            public void error(BaseObject<RoundRoomName> t) {
            }
        });
    }

    public MutableLiveData<Integer> getGetMatchRoomIdMutableLiveData() {
        return getMatchRoomIdMutableLiveData;
    }

    /**
     * 快速匹配申请加入房间
     */
    private MutableLiveData<String> joinMatchListMutableLiveData;

    public void joinMatchList(int roomId) {
        // Sends only roomId and publishes the string result on its own LiveData, which is separate
        // from the inviteMutableLiveData used by joinInvitationList.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        gameChatRoomModel.joinMatchList(map, new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> t) {
                if (t.getCode() == 0) {
                    joinMatchListMutableLiveData.setValue(t.getData());
                }
            }

            @Override
            public void error(BaseObject<String> t) {
            }
        });
    }

    public MutableLiveData<String> getJoinMatchListMutableLiveData() {
        return joinMatchListMutableLiveData;
    }
}

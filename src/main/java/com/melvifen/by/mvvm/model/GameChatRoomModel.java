/*
 * Exposes the game room feature's requests on one GameChatRoomService proxy, from login and token
 * fetch through room listing, creating rooms, switching and starting games, invitations and
 * matching. Each method builds one call and hands it, with the subscriber, to flowableOpt. Some
 * methods send the map converted by BuildParams.getBodyByJson and others pass it unchanged; which
 * form a method uses is fixed per method.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.GameChatRoomService;

import java.util.Map;

public class GameChatRoomModel extends BaseModel {

    /**
     * Set by its field initializer at construction, so every method can use it at once.
     */
    private GameChatRoomService gameChatRoomService = BanyouModule.createService(GameChatRoomService.class);

    public void login(Map<String, Object> params, MineSubscriber subscriber) {
        // Sends the map as a body built by BuildParams.getBodyByJson, and getGamessToken and
        // getGameUserInfo below do the same.
        flowableOpt(gameChatRoomService.login(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void getGamessToken(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.getGamessToken(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }
    public void getGameUserInfo(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.getGameUserInfo(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void getGameMenu(Map<String, Object> params, MineSubscriber subscriber) {
        // This method and the next two pass the map unchanged.
        flowableOpt(gameChatRoomService.getGameMenu(params), subscriber);
    }

    public void getGameBannerList(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.getGameBannerList(params), subscriber);
    }

    public void getGameRoomList(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.getGameRoomList(params), subscriber);
    }

    public void operateGameRoom(Map<String, Object> params, MineSubscriber subscriber) {
        // newOperateGameRoom further down is a separate endpoint with the same body handling but a
        // MySubscriber.
        flowableOpt(gameChatRoomService.operateGameRoom(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void switchGame(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.switchGame(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void startGame(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.startGame(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void inviteJoinGame(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.inviteJoinGame(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void joinInvitationList(Map<String, Object> params, MineSubscriber subscriber) {
        // Although this is a list call, it sends a body built by getBodyByJson, unlike
        // getFriendsInviteList below, which passes the map unchanged.
        flowableOpt(gameChatRoomService.joinInvitationList(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void getFriendsInviteList(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.getFriendsInviteList(params), subscriber);
    }

    public void getGameRoomOnlineList(Map<String, Object> params, MineSubscriber subscriber) {
        // Every call from here through getRandomRoomName passes the map unchanged.
        flowableOpt(gameChatRoomService.getGameRoomOnlineList(params),subscriber);
    }

    public void matchGameRoom(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.matchGameRoom(params),subscriber);
    }

    public void checkIsGameRoom(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.checkIsGameRoom(params),subscriber);
    }

    public void inviteJoinRoomCheck(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.inviteJoinRoomCheck(params),subscriber);
    }

    public void getNewGameMenu(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.getNewGameMenu(params),subscriber);
    }

    public void getRandomRoomName(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.getRandomRoomName(params),subscriber);
    }

    /**
     * The only method in this model that takes a MySubscriber instead of a MineSubscriber.
     */
    public void newOperateGameRoom(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(gameChatRoomService.newOperateGameRoom(BuildParams.getInstance().getBodyByJson(params)),subscriber);
    }

    public void fastMatchGameRoom(Map<String, Object> params, MineSubscriber subscriber) {
        // Sends a body built from the map, while matchGameRoom above and joinMatchList below pass
        // the map unchanged.
        flowableOpt(gameChatRoomService.fastMatchGameRoom(BuildParams.getInstance().getBodyByJson(params)),subscriber);
    }

    public void joinMatchList(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(gameChatRoomService.joinMatchList(params),subscriber);
    }
}

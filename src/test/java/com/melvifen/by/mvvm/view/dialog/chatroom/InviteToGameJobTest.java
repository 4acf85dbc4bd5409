package com.melvifen.by.mvvm.view.dialog.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.chatroom.GameChatRoomFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.p.component_data.bean.LoginResult;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melvifen.by.mvvm.apiservice.GameChatRoomService;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.p.component_data.event.GameRoomInviteEvent;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvifen.by.mvp.view.activity.AttentionListActivity;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Mini-games in a room: the owner opens a game on his room's page, which becomes the game's room (a member can't);
// invite friends to the room's game (the controller's invite button); the invited friend's invitation takes
// him in while the room plays that game, and a room looking for players is found by a player matching its game.
@Config(qualifiers = "w360dp-h740dp")
public class InviteToGameJobTest extends RoomTest {
    private static final int ROOM = 100001;

    /**
     * The owner's 开启游戏 on his room's page, a game picked, with a member seated: his page and the member's turn into
     * the game's room, whose chat shows the lines they type, with 新消息 only while a line waits below; his 创建语音房
     * there turns both back.
     */
    @Test
    public void theOwnersPageTurnsIntoAGameRoom() throws Exception {
        login("13800000002");
        NewChatRoomGalleryActivity member = open(ROOM, ROOM_NAME);
        sit(1);
        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tapWhenSeen(page(room).findViewById(R.id.open_game_type_iv));
        waitFor(() -> fragment(room, DialogCreateRoomSelectGameType.class) != null
                && find(dialogView(room, DialogCreateRoomSelectGameType.class), "你画我猜") != null);
        // no game is open, so there is no voice room to go back to: the picker hides that entry
        assertNull(find(dialogView(room, DialogCreateRoomSelectGameType.class), "创建语音房"));
        clickRow(dialogView(room, DialogCreateRoomSelectGameType.class), "你画我猜");
        waitFor(() -> fragment(room, GameChatRoomFragment.class) != null && fragment(member, GameChatRoomFragment.class) != null);
        PrivateChatJobTest.seen(() -> room.findViewById(R.id.is_game_show_tv)); // the room reads as a game room
        PrivateChatJobTest.seen(() -> member.findViewById(R.id.is_game_show_tv));
        frames(room); // the loading cover lifts
        View game = fragment(room, GameChatRoomFragment.class).requireView(); // its banner and chat (with 新消息) lie apart
        View banner = game.findViewById(R.id.mBannerListLayout), chat = game.findViewById(R.id.mChatListLayout);
        waitFor(() -> seen(banner) && seen(chat.findViewById(R.id.chat_rv_view)));
        Rect b = new Rect(), c = new Rect();
        banner.getGlobalVisibleRect(b);
        chat.getGlobalVisibleRect(c);
        assertFalse(Rect.intersects(b, c));
        RecyclerView seats = game.findViewById(R.id.mRecyclerView); // the seat row shows all its seats at once
        waitFor(() -> seats.getAdapter().getItemCount() > 1);
        assertEquals(seats.getAdapter().getItemCount(), seats.getChildCount());
        for (int i = 0; i < seats.getChildCount(); i++) {
            assertWhole(seats.getChildAt(i), "seat " + i);
        }
        TextView seated = seenText(seats, "清风"); // and the seated member's name reads on it
        assertReadable(seated, seated.getCurrentTextColor());

        View newest = chat.findViewById(R.id.look_new_msg_tv); // the chat: nothing waits below on entry
        RecyclerView lines = chat.findViewById(R.id.chat_rv_view);
        assertFalse("新消息 shown", seen(newest));
        onPhoneOf("13800000002"); // the member's line shows on his screen and on the owner's
        say(member, "大家好");
        RecyclerView memberLines = fragment(member, GameChatRoomFragment.class).requireView().findViewById(R.id.chat_rv_view);
        waitFor(() -> { frames(member); return shows(memberLines, "大家好"); });
        onPhoneOf(PHONE);
        waitFor(() -> { frames(room); return shows(lines, "大家好"); });
        assertFalse("新消息 shown", seen(newest));
        say(room, "欢迎来玩"); // and the owner's own line on his
        waitFor(() -> { frames(room); return shows(lines, "欢迎来玩"); });
        assertFalse("新消息 shown", seen(newest));
        drag(room, lines, 1); // the owner reads back up: the member's next line waits under 新消息
        onPhoneOf("13800000002");
        Thread.sleep(3000); // below level 5 he may speak once in three seconds
        say(member, "还在吗");
        onPhoneOf(PHONE);
        waitFor(() -> { frames(room); return seen(newest); });
        Bitmap cover = ((BitmapDrawable) ((ImageView) page(room).findViewById(R.id.ct_cover)).getDrawable()).getBitmap(); // the page's cover lies behind it
        assertReadable(((TextView) newest).getCurrentTextColor(), cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2));
        tap(newest); // it takes him down to the line, and hides
        waitFor(() -> { frames(room); return shows(lines, "还在吗") && !seen(newest); });

        tapWhenSeen(room.findViewById(R.id.iv_checkout_game_type));
        waitFor(() -> fragment(room, DialogCreateRoomSelectGameType.class) != null
                && find(dialogView(room, DialogCreateRoomSelectGameType.class), "创建语音房") != null);
        tap(dialogView(room, DialogCreateRoomSelectGameType.class).findViewById(R.id.create_voice_room_ll));
        waitFor(() -> fragment(room, GameChatRoomFragment.class) == null && fragment(member, GameChatRoomFragment.class) == null);
        assertFalse(room.findViewById(R.id.is_game_show_tv).isShown());
        assertFalse(member.findViewById(R.id.is_game_show_tv).isShown());
    }

    /**
     * A gift the owner gives the seated member in the game room: its banner shows on the receiver's screen and on another
     * member's, and the giver's line in his own chat.
     */
    @Test
    public void aGiftInTheGameRoomShowsItsBannerOnEveryScreen() {
        login(PHONE);
        Map<String, Object> game = new HashMap<>(); // the owner has opened 你画我猜 in his room (the game type dialog)
        game.put("roomId", ROOM);
        game.put("type", 1);
        game.put("gameId", "1002");
        BanyouModule.createService(GameChatRoomService.class).newOperateGameRoom(BuildParams.getInstance().getBodyByJson(game)).blockingFirst();
        onPhoneOf("13800000002"); // 清风, seated, is given the gift
        NewChatRoomGalleryActivity receiver = open(ROOM, ROOM_NAME);
        sit(1);
        onPhoneOf("13800000003"); // 小鹿 looks on
        NewChatRoomGalleryActivity other = open(ROOM, ROOM_NAME);
        onPhoneOf(PHONE);
        NewChatRoomGalleryActivity owner = open(ROOM, ROOM_NAME);
        for (NewChatRoomGalleryActivity at : new NewChatRoomGalleryActivity[]{receiver, other, owner}) {
            waitFor(() -> fragment(at, GameChatRoomFragment.class) != null);
            frames(at);
        }
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on, so the banner's three seconds are the screen's
        giveGift(4, "1000002"); // 跑车
        for (NewChatRoomGalleryActivity at : new NewChatRoomGalleryActivity[]{receiver, other}) {
            onPhoneOf(at == receiver ? "13800000002" : "13800000003");
            frames(at); // the banner slides in
            View banner = fragment(at, GameChatRoomFragment.class).requireView().findViewById(R.id.first_gift);
            assertTrue("no gift banner", shows(banner, "星河") && shows(banner, "送给") && shows(banner, "清风"));
        }
        RecyclerView lines = fragment(owner, GameChatRoomFragment.class).requireView().findViewById(R.id.chat_rv_view);
        waitFor(() -> { frames(owner); return shows(lines, "送给清风 1个跑车"); }); // the giver's line in his chat
    }

    /** An admin who enters the game room, in a process that has opened no voice room, taps the seated owner: the seat's menu opens. */
    @Test
    public void anAdminTapsTheOwnersSeatInTheGameRoom() {
        login(PHONE);
        Map<String, Object> admin = new HashMap<>(); // 清风 made an admin from his user card
        admin.put("roomId", ROOM);
        admin.put("adminId", "1000002");
        admin.put("onOff", 1);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).setCtAdmin(admin).blockingFirst().getCode());
        Map<String, Object> game = new HashMap<>(); // the owner has opened 你画我猜 in his room (the game type dialog)
        game.put("roomId", ROOM);
        game.put("type", 1);
        game.put("gameId", "1002");
        BanyouModule.createService(GameChatRoomService.class).newOperateGameRoom(BuildParams.getInstance().getBodyByJson(game)).blockingFirst();
        sit(1);
        VoiceChatRoomFragment.chatRoomInfoData = null; // a new process: no voice room has been opened in it
        onPhoneOf("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> fragment(room, GameChatRoomFragment.class) != null);
        frames(room);
        View seats = fragment(room, GameChatRoomFragment.class).requireView().findViewById(R.id.mRecyclerView);
        waitFor(() -> find(seats, "星河") != null);
        clickRow(seats, "星河");
        waitFor(() -> popup(room, R.id.layout_user_info) != null);
        assertSeen(popup(room, R.id.layout_user_info));
    }

    /** A member's 开启游戏 in another's room is refused: neither that room nor his own turns into a game room. */
    @Test
    public void aMembersOpenGameChangesNoRoom() {
        login("13800000002"); // 清风, who owns room 100004
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tapWhenSeen(page(room).findViewById(R.id.open_game_type_iv));
        waitFor(() -> fragment(room, DialogCreateRoomSelectGameType.class) != null
                && find(dialogView(room, DialogCreateRoomSelectGameType.class), "你画我猜") != null);
        clickRow(dialogView(room, DialogCreateRoomSelectGameType.class), "你画我猜");
        waitFor(() -> ShadowToast.showedToast("没有权限"));
        for (int id : new int[]{ROOM, 100004}) {
            Map<String, Object> map = new HashMap<>();
            map.put("roomId", id);
            assertEquals(0, (int) BanyouModule.createService(GameChatRoomService.class).checkIsGameRoom(map).blockingFirst().getData());
        }
    }

    /** The owner opens a game and invites his friend; the friend's screen shows it, and 同意 takes him into the game room. */
    @Test
    public void theInvitedFriendSeesTheInvitationAndAgreesIntoTheGameRoom() {
        LoginResult friend = login("13800000002");
        LoginResult me = login(PHONE);
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        follow(owner, friend.getData().getUid());
        Map<String, Object> game = new HashMap<>(); // the game type dialog opens 你画我猜 in the owner's room
        game.put("roomId", ROOM);
        game.put("type", 1);
        game.put("gameId", "1002");
        BanyouModule.createService(GameChatRoomService.class).newOperateGameRoom(BuildParams.getInstance().getBodyByJson(game)).blockingFirst();
        login("13800000002");
        follow(owner, me.getData().getUid());
        PrivateChatJobTest.imLogin(); // the friend's phone, on his follow list
        AttentionListActivity screen = Robolectric.buildActivity(AttentionListActivity.class).setup().get();

        login(PHONE);
        Dialog d = open(owner);
        RecyclerView users = d.findViewById(R.id.user_List_RV);
        waitFor(() -> users.getAdapter() != null && ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 1);
        tap(d.findViewById(R.id.all_checked_tv));
        tap(d.findViewById(R.id.commit_tv));
        waitFor(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv) != null);
        Dialog invitation = ShadowDialog.getLatestDialog();
        assertEquals("星河", PrivateChatJobTest.seen(() -> invitation.<TextView>findViewById(R.id.nike_name_tv)).getText().toString());
        assertEquals("「你画我猜」", PrivateChatJobTest.seen(() -> invitation.<TextView>findViewById(R.id.game_name_tv)).getText().toString());

        login("13800000002");
        tap(invitation.findViewById(R.id.agree_tv));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        NewChatRoomGalleryActivity room = Robolectric.buildActivity(NewChatRoomGalleryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        PrivateChatJobTest.seen(() -> room.findViewById(R.id.is_game_show_tv)); // the room reads as a game room
        room.finish();
    }

    @Test
    public void theOwnerInvitesHisFriendToTheGame() {
        LoginResult friend = login("13800000002");
        LoginResult me = login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        follow(room, friend.getData().getUid());
        login("13800000002");
        follow(room, me.getData().getUid());
        login(PHONE);

        Dialog d = open(room);
        RecyclerView users = d.findViewById(R.id.user_List_RV);
        waitFor(() -> users.getAdapter() != null && ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 1);
        tap(d.findViewById(R.id.commit_tv));
        assertTrue(ShadowToast.showedToast("请至少邀请一个人"));
        tap(d.findViewById(R.id.all_checked_tv));
        tap(d.findViewById(R.id.commit_tv));
        waitFor(() -> ShadowToast.showedToast("邀请成功"));
    }

    @Test
    public void anInvitationHoldsWhileTheRoomPlaysItsGameAndMatchingFindsTheRoom() {
        LoginResult friend = login("13800000002");
        LoginResult me = login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        follow(room, friend.getData().getUid());
        Map<String, Object> game = new HashMap<>(); // the owner opens a game in his room (the game type dialog)
        game.put("roomId", ROOM);
        game.put("type", 1);
        game.put("gameId", "1002");
        BanyouModule.createService(GameChatRoomService.class).newOperateGameRoom(BuildParams.getInstance().getBodyByJson(game)).blockingFirst();
        login("13800000002");
        follow(room, me.getData().getUid());
        login(PHONE);
        Dialog d = open(room);
        RecyclerView users = d.findViewById(R.id.user_List_RV);
        waitFor(() -> users.getAdapter() != null && ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 1);
        tap(d.findViewById(R.id.all_checked_tv));
        tap(d.findViewById(R.id.commit_tv));
        waitFor(() -> ShadowToast.showedToast("邀请成功"));

        login("13800000002");
        AppCompatActivity invited = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        accept(invited);
        waitFor(() -> shadowOf(invited).peekNextStartedActivity() != null);
        Intent next = shadowOf(invited).getNextStartedActivity();
        assertEquals(NewChatRoomGalleryActivity.class.getName(), next.getComponent().getClassName());

        login(PHONE);
        GameChatRoomViewModel owner = new GameChatRoomViewModel(room);
        owner.switchGame(ROOM, "1003");
        waitFor(() -> owner.getGameRoomListMutableLiveData().getValue() != null); // switched before the invitation is taken up
        owner.joinMatchList(ROOM); // the game room's "find players"
        waitFor(() -> owner.getJoinMatchListMutableLiveData().getValue() != null);
        login("13800000002");
        accept(invited);
        waitFor(() -> ShadowToast.showedToast("房间游戏已切换"));
        GameChatRoomViewModel player = new GameChatRoomViewModel(invited);
        player.matchGameRoom("1003"); // the game page's "random match"
        waitFor(() -> player.getMatchGameRoomMutableLiveData().getValue() != null);
        assertEquals(String.valueOf(ROOM), player.getMatchGameRoomMutableLiveData().getValue());
        player.getGameCode(); // the game room signs its player in to the game service: code, token, user
        waitFor(() -> player.getGetGameUserInfoMutableLiveData().getValue() != null);
        assertEquals(friend.getData().getUid(), player.getGetGameUserInfoMutableLiveData().getValue().getUid());
    }

    /** The invitation as the IM push brings it (mType gameRoomInvite), accepted. */
    private static void accept(AppCompatActivity at) {
        GameRoomInviteEvent event = new Gson().fromJson("{\"mType\":\"gameRoomInvite\",\"roomId\":" + ROOM
                + ",\"gameId\":\"1002\",\"gameName\":\"你画我猜\",\"nickname\":\"星河\"}", GameRoomInviteEvent.class);
        ShowInviteGameDialog dialog = new ShowInviteGameDialog(at, at.getSupportFragmentManager(), at);
        dialog.setInviteEvent(event);
        dialog.show();
        tap(PrivateChatJobTest.seen(() -> ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv)));
    }

    /** The invite list as the room controller opens it. */
    private static Dialog open(AppCompatActivity room) {
        DialogChatRoomInviteJoinGameList dialog = new DialogChatRoomInviteJoinGameList(room, ROOM, "你画我猜", "");
        dialog.show(room.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    private static void follow(AppCompatActivity room, String uid) {
        ShadowToast.reset();
        new ConversationModelView(room).addAttention(uid);
        waitFor(() -> ShadowToast.showedToast("关注成功"));
    }
}

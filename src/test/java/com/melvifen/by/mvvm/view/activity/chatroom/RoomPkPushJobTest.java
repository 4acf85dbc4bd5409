package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomRedBluePkViewModel;
import com.melvifen.by.mvvm.modelview.DialogConnectMicRoomViewModel;
import com.melvifen.by.mvvm.modelview.DialogPkRoomAndRoomViewModel;
import com.melvifen.by.mvvm.modelview.DialogPkRoomViewModel;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.p.component_data.bean.ChatRoomInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

// PKs that the backend pushes to the room: an in-room PK between two seated users shows on the room's
// page with its time left (in a phone's own time zone too), opens again from its shrunk view at a shaky tap, scores the
// gifts its contestants receive and ends with its result, each
// contestant's name readable; the owner asks another room from the PK dialog's
// room-vs-room tab, and his room shows the waiting panel, then the running PK once the other room's
// owner accepts, its scores as gifts are spent, the whole panel on the window after 收起 and 展开, and the result, both names
// readable, when the owner ends it early from it; a connect-mic invitation the other room refuses; a red/blue camp PK scored
// on the page by the gifts its seats receive, a member's chat line shown below its rows on his page and the owner's, its result shown
// with each side's score, whose winners claim its reward once.
public class RoomPkPushJobTest extends RoomTest {

    private final TimeZone zone = TimeZone.getDefault();

    /** Signs out of the chat service, whose rooms' groups these tests joined, and gives back the phone's time zone. */
    @After
    public void imLogout() {
        V2TIMManager.getInstance().logout(null);
        TimeZone.setDefault(zone);
    }

    @Test
    public void anInRoomPkScoresItsGiftsAndEnds() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // a phone in a zone half an hour off UTC
        login("13800000002");
        sit(1);
        ownerOnHostSeat();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        View pk = page(room).findViewById(R.id.mFloatingMagnetView);
        DialogPkRoomViewModel start = new DialogPkRoomViewModel(RuntimeEnvironment.getApplication());
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", ROOM);
        map.put("theme", "魅力王");
        map.put("duration", 5);
        map.put("idList", java.util.List.of("1000001", "1000002")); // the PK tab's two picks
        start.startInternalPk(map);
        shows(pk, R.id.theme_tv, "魅力王");
        waitFor(() -> ((TextView) pk.findViewById(R.id.time_tv)).getText().toString().startsWith("04:")); // of its 5 minutes

        login("13800000002");
        giveGift(3, "1000001"); // 52 diamonds
        login(PHONE);
        shows(pk, R.id.pk_a_gift_count_tv, "52"); // the big view's; the small view shows only when shrunk

        tap(pk.findViewById(R.id.small_tv)); // 收起, then a tap on the small view whose finger shakes a little brings it back
        Rect r = new Rect();
        pk.findViewById(R.id.smallViewRl).getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        room.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        room.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, r.centerX() + 2, r.centerY() + 1, 0));
        pauseAsAUser();
        room.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, r.centerX() + 2, r.centerY() + 1, 0));

        tap(pk.findViewById(R.id.end_pk));
        waitFor(() -> inDialog(room.getSupportFragmentManager(), R.id.dialog_confirm) != null);
        TextView cancel = (TextView) inDialog(room.getSupportFragmentManager(), R.id.dialog_cancel);
        Rect at = new Rect(); // 取消 takes the colour the room asks for, and can be read on its button
        Bitmap drawn = drawnWindow(cancel, at);
        assertEquals(room.getColor(R.color.c_ffffff_70), cancel.getCurrentTextColor());
        assertReadable(cancel.getCurrentTextColor(), drawn.getPixel(at.left + 4, at.centerY()));
        tap(inDialog(room.getSupportFragmentManager(), R.id.dialog_confirm)); // 确定提前结束该场PK?
        waitFor(() -> fragment(room, DialogPKRoomResult.class) != null);
        assertEquals(View.GONE, pk.getVisibility());
        View result = dialogView(room, DialogPKRoomResult.class);
        waitFor(() -> seen(result.findViewById(R.id.close_iv)));
        TextView loser = seenText(result, "清风"); // each contestant's name and score can be read
        assertReadable(loser, loser.getCurrentTextColor());
        tap(result.findViewById(R.id.close_iv));
        assertEquals(0, info(ROOM).getActivityType());
    }

    @Test
    public void aRoomAsksAnotherAndTheyPk() {
        login(PHONE);
        PrivateChatJobTest.imLogin();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        View voice = fragment(room, VoiceChatRoomFragment.class).requireView();

        DialogPkRoomAndRoomViewModel tab = new DialogPkRoomAndRoomViewModel(RuntimeEnvironment.getApplication());
        tab.searchRoom("100002");
        waitFor(() -> tab.getSearchRoomLiveData().getValue() != null);
        assertEquals("清风交友", tab.getSearchRoomLiveData().getValue().getData().getTheme());
        Map<String, Object> ask = new HashMap<>();
        ask.put("roomId", ROOM);
        ask.put("theme", "跨厅大作战！");
        ask.put("duration", 30);
        ask.put("applyRoomId", tab.getSearchRoomLiveData().getValue().getData().getRoomId());
        tab.applyForPk(ask);
        shows(voice, R.id.accept_pk_name_tv, "清风交友");

        login("13800000002");
        assertEquals(2, (int) info(100002).getChatPkType()); // the invited room's owner sees the invitation
        ChatRoomModelView other = new ChatRoomModelView();
        other.acceptPk("1000002", 100002);
        waitFor(() -> seen(page(room).findViewById(R.id.mRoomVSRoomFloatingView)));
        assertEquals(View.GONE, voice.findViewById(R.id.room_vs_room_apply_rl).getVisibility());
        ChatRoomInfo.DataBean mine = info(ROOM);
        assertEquals(2, mine.getActivityType());
        assertEquals("清风交友", mine.getAppChatPk().getApplyRoomTheme());
        giveGift(3, "1000001"); // 清风 spends 52 diamonds in the owner's room
        View panel = page(room).findViewById(R.id.mRoomVSRoomFloatingView);
        shows(panel, R.id.pk_a_gift_count_tv, "52");
        seenText(panel, "我方PK值"); // each score says whose it is
        seenText(panel, "对方PK值");
        shows(panel, R.id.pk_b_gift_count_tv, "0");
        shows(panel, R.id.big_pk_a_name_tv, "星河派对");
        shows(panel, R.id.big_pk_b_name_tv, "清风交友");
        tap(panel.findViewById(R.id.small_tv)); // 收起 leaves the small panel with both scores, 展开 the big one
        shows(panel, R.id.small_a_score_tv, "52");
        tap(panel.findViewById(R.id.big_tv));
        waitFor(() -> seen(panel.findViewById(R.id.theme_tv)));
        frames(room); // the panel slides to the window's edge
        assertWhole(panel, "the panel");

        login(PHONE); // the owner ends it from the panel: ending early loses
        tap(panel.findViewById(R.id.end_pk));
        waitFor(() -> inDialog(room.getSupportFragmentManager(), R.id.dialog_confirm) != null);
        tap(inDialog(room.getSupportFragmentManager(), R.id.dialog_confirm)); // he confirms: ending early loses
        waitFor(() -> fragment(room, DialogRoomPKRoomResult.class) != null);
        View result = dialogView(room, DialogRoomPKRoomResult.class);
        for (int id : new int[]{R.id.pk_result_a_user_name_tv, R.id.pk_result_b_user_name_tv}) { // both rooms' names can be read
            TextView name = result.findViewById(id);
            waitFor(() -> seen(name));
            assertReadable(name, name.getCurrentTextColor());
        }
        assertEquals(View.GONE, page(room).findViewById(R.id.mRoomVSRoomFloatingView).getVisibility());
        assertEquals(0, info(ROOM).getActivityType());
        assertNull(info(ROOM).getAppChatPk());
    }

    @Test
    public void aConnectMicInvitationIsRefused() {
        ownerOnHostSeat();
        PrivateChatJobTest.imLogin();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        View voice = fragment(room, VoiceChatRoomFragment.class).requireView();

        DialogConnectMicRoomViewModel tab = new DialogConnectMicRoomViewModel(RuntimeEnvironment.getApplication());
        tab.getRandomRadioStation(ROOM);
        waitFor(() -> tab.getGetRandomRadioStationLiveData().getValue() != null);
        assertEquals("100003", tab.getGetRandomRadioStationLiveData().getValue().getData()); // the only other radio room
        Map<String, Object> ask = new HashMap<>();
        ask.put("applyRoomId", "100003");
        ask.put("lianmaiDuration", 5);
        ask.put("punishmentDuration", 3);
        ask.put("roomId", ROOM);
        tab.applyConnectMicPk(ask);
        shows(voice, R.id.connect_mic_pk_name_tv, "小鹿的电台");

        login("13800000003");
        assertEquals(2, (int) info(100003).getChatRadioStationPkType());
        new ChatRoomModelView().rejectRadioStationPk("1000003", 100003);
        waitFor(() -> ShadowToast.showedToast("连麦PK已拒绝"));
        assertEquals(View.GONE, voice.findViewById(R.id.connect_mic_pk_apply_rl).getVisibility());
        assertEquals(0, info(ROOM).getChatRadioStationPkApplyRoomId());
    }

    @Test
    public void aCampPkRewardsTheWinningSideOnce() {
        login("13800000002");
        NewChatRoomGalleryActivity member = open(ROOM, ROOM_NAME); // the member's page, opened before he sits
        sit(1); // the red side
        ownerOnHostSeat();
        PrivateChatJobTest.imLogin();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        View voice = fragment(room, VoiceChatRoomFragment.class).requireView();

        ChatRoomRedBluePkViewModel camp = new ChatRoomRedBluePkViewModel(RuntimeEnvironment.getApplication());
        Map<String, Object> start = new HashMap<>();
        start.put("roomId", ROOM);
        start.put("theme", "红蓝对决");
        start.put("duration", 0.25); // minutes: fifteen seconds, time for both pages' checks on a slow machine
        camp.startCampPk(start);
        shows(voice, R.id.tv_red_blue_title, "红蓝对决");
        giveGift(3, "1000002"); // 52 diamonds
        shows(voice, R.id.pk_red_gift_count_tv, "52");
        for (TextView t : new TextView[]{voice.findViewById(R.id.tv_red_blue_title), voice.findViewById(R.id.tv_time), find(voice.findViewById(R.id.chat_room_visitor_rv), "52"),
                voice.findViewById(R.id.pk_red_gift_count_tv), voice.findViewById(R.id.pk_blue_gift_count_tv)}) {
            assertReadableOnCover(room, t); // the PK's title and time, the red seat's gift score and the sides' scores, on the room's picture
        }
        onPhoneOf("13800000002"); // a member's line shows on his page and the owner's below the PK's rows
        say(member, "加油红方");
        seesLineDuringPk(member, "加油红方");
        onPhoneOf(PHONE);
        seesLineDuringPk(room, "加油红方");
        ChatRoomInfo.DataBean during = info(ROOM);
        assertEquals(52, during.getAppCampAndRankInfoDto().getRedScore(), 0);
        long invokeId = during.getAppCampActivityDto().getInvokeId();
        waitFor(() -> info(ROOM).getAppCampActivityDto() == null); // its time is up
        waitFor(() -> fragment(room, DialogRedBlueResult.class) != null); // the page shows each side's result and score
        View result = dialogView(room, DialogRedBlueResult.class);
        waitFor(() -> seen(result.findViewById(R.id.tv_down_time)));
        seenText(result, "红方");
        seenText(result, "蓝方");
        seenText(result, "52");
        tap(result.findViewById(R.id.tv_down_time)); // 关闭

        login("13800000002");
        camp.checkCampUserIsReward(ROOM);
        waitFor(() -> camp.getCheckCampUserIsRewardLiveData().getValue() != null);
        assertEquals(true, camp.getCheckCampUserIsRewardLiveData().getValue().getData());
        Map<String, Object> claim = new HashMap<>();
        claim.put("roomId", ROOM);
        claim.put("invokeId", invokeId);
        claim.put("packageId", 1);
        camp.receiveRecord(claim);
        waitFor(() -> camp.getReceiveRecordLiveData().getValue() != null);
        assertEquals(1, camp.getReceiveRecordLiveData().getValue().getData().size());
        camp.getCheckCampUserIsRewardLiveData().setValue(null);
        camp.checkCampUserIsReward(ROOM);
        waitFor(() -> camp.getCheckCampUserIsRewardLiveData().getValue() != null);
        assertEquals(false, camp.getCheckCampUserIsRewardLiveData().getValue().getData());
    }

    /**
     * Fails unless the page's chat list shows the row of this line whole, without 新消息, with the PK's title, score bar and
     * top givers and the right column whole.
     */
    private static void seesLineDuringPk(NewChatRoomGalleryActivity a, String text) {
        View voice = fragment(a, VoiceChatRoomFragment.class).requireView(), newest = voice.findViewById(R.id.look_new_msg_tv);
        RecyclerView chat = voice.findViewById(R.id.chat_rv_view);
        waitFor(() -> { frames(a); return shows(chat, text) || seen(newest); }); // the list scrolls to the new row as the window draws
        assertFalse("新消息 shown", seen(newest));
        View row = find(chat, text);
        while (row.getParent() != chat) row = (View) row.getParent();
        assertWhole(row, "the new chat row");
        assertSeen(voice.findViewById(R.id.tv_red_blue_title));
        assertSeen(voice.findViewById(R.id.rl_pk_progress).findViewById(R.id.progressBar)); // the connect-mic bar holds one of this id too
        assertSeen(((RecyclerView) voice.findViewById(R.id.rv_red_gift_mans)).getChildAt(0));
        assertWhole(voice.findViewById(R.id.right_content_ll), "the right column");
    }

    /** Waits for the TextView with this id under the view to hold this text, and fails unless a user sees it. */
    private static void shows(View v, int id, String text) {
        TextView t = v.findViewById(id);
        waitFor(() -> text.contentEquals(t.getText()));
        assertSeen(t);
    }

    static ChatRoomInfo.DataBean info(int roomId) {
        ChatRoomModelView model = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        model.getRoomInfo(map);
        waitFor(() -> model.getmChatRoomInfo().getValue() != null);
        return model.getmChatRoomInfo().getValue().getData();
    }
}

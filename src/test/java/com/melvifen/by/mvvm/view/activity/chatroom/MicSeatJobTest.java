package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvp.view.fragment.chatroom.Dia_DisposInvite;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.RoomManageModelView;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomUpChoiseMicApplyList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomUpMicApplyList;
import com.p.component_data.bean.MicroInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A member takes a free seat in a free-mic room, his page shows him on it and his mic switch works;
// the other users' pages see him take it and leave it (the server's CtChangeMic push); the owner's 抱下麦
// frees his seat; a seat the owner locked refuses him; where seats are applied for, the owner agrees to his
// application and picks his seat, and one withdrawn with 撤销申请 leaves his list; there the owner's 抱上麦 reaches
// the member's page, where he accepts it and takes the seat offered, which his own tap only applies for.
public class MicSeatJobTest extends RoomTest {

    @Test
    public void memberTakesAFreeSeat() {
        grantMicAndStorage();
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> seats.getChildCount() > 0);
        pauseAsAUser();
        tap(seats.getChildAt(0));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        View apply = pop.getContentView().findViewById(R.id.tv_apply);
        waitFor(() -> apply.getWidth() > 0);
        tap(apply);
        waitFor(() -> find(seats, "清风") != null);
        assertSeen(find(seats, "清风"));
        View mic = page(room).findViewById(R.id.iv_mic_status);
        tap(mic);
        tap(mic);
        assertEquals("1000002", seat(ROOM, 1).getUid());

        // he leaves it with 我要下麦 on his own card
        pauseAsAUser();
        tap(seats.getChildAt(0));
        waitFor(() -> fragment(room, ChatUserNewDialog.class) != null && seen(dialogView(room, ChatUserNewDialog.class).findViewById(R.id.tv_opt_mic)));
        TextView off = dialogView(room, ChatUserNewDialog.class).findViewById(R.id.tv_opt_mic);
        assertEquals("我要下麦", off.getText().toString());
        tap(off);
        waitFor(() -> "".equals(seat(ROOM, 1).getUid()));
    }

    /** The page set to a room again (its setmRoomid) lists the room's eight seats once, not after the ones it had. */
    @Test
    public void aRoomSetAgainListsItsSeatsOnce() {
        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> ((RecyclerView) page(room).findViewById(R.id.chat_room_visitor_rv)).getChildCount() > 0);
        fragment(room, VoiceChatRoomFragment.class).setmRoomid(ROOM);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> seats.getChildCount() > 0);
        assertEquals(8, seats.getAdapter().getItemCount());
    }

    @Test
    public void theOwnerClosesASeatsMicAndTheSeatShowsIt() {
        login("13800000002");
        onMicrophone(1, 0);
        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> find(seats, "清风") != null);
        View seat = seats.getChildAt(0);
        assertEquals(View.GONE, seat.findViewById(R.id.mute_iv).getVisibility());
        pauseAsAUser();
        tap(seat);
        View close = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_mute_mic);
        waitFor(() -> close.getWidth() > 0);
        tap(close); // 设置闭麦位
        waitFor(() -> seen(seats.getChildAt(0).findViewById(R.id.mute_iv)));
        assertEquals(1, seat(ROOM, 1).getCloseMicrophone());
    }

    @Test
    public void theOwnerSeesAMemberTakeASeatAndLeaveIt() {
        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> seats.getChildCount() > 0);

        login("13800000002");
        onMicrophone(1, 0);
        login(PHONE);
        waitFor(() -> find(seats, "清风") != null);
        assertSeen(find(seats, "清风"));

        login("13800000002");
        onMicrophone(1, 1);
        login(PHONE);
        waitFor(() -> find(seats, "清风") == null);
    }

    @Test
    public void theOwnerTakesAMemberOffHisSeat() {
        login("13800000002");
        sit(1);
        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> find(seats, "清风") != null);
        pauseAsAUser();
        tap(seats.getChildAt(0));
        waitFor(() -> popup(room, R.id.up_or_down_mic) != null && "抱下麦".contentEquals(((TextView) popup(room, R.id.up_or_down_mic)).getText()));
        tapWhenSeen(popup(room, R.id.layout_up_or_down_mic));
        waitFor(() -> find(seats, "清风") == null);
        assertEquals("", seat(ROOM, 1).getUid());
    }

    /** In a room where seats are applied for, the member applies; the owner agrees and picks the seat he gets. */
    @Test
    public void aMemberAppliesAndTheOwnerPicksHisSeat() {
        memberApplies();

        login(PHONE);
        NewChatRoomGalleryActivity own = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(own), "上麦申请") != null && ((RecyclerView) page(own).findViewById(R.id.chat_rv_view)).getChildCount() > 0);
        assertReadableOnCover(own, find(page(own), "上麦申请"));
        press(own, find(page(own), "上麦申请"));
        waitFor(() -> fragment(own, DialogChatRoomUpMicApplyList.class) != null
                && find(dialogView(own, DialogChatRoomUpMicApplyList.class), "清风") != null);
        View list = dialogView(own, DialogChatRoomUpMicApplyList.class);
        seenText(list, "上麦申请");
        TextView name = find(list, "清风");
        View agree = list.findViewById(R.id.agree_apply_tv);
        // his 同意 stands on his row
        assertTrue(Math.abs(centerY(name) - centerY(agree)) < name.getHeight());
        tap(agree);
        waitFor(() -> fragment(own, DialogChatRoomUpChoiseMicApplyList.class) != null
                && find(dialogView(own, DialogChatRoomUpChoiseMicApplyList.class), "2号位") != null);
        View choose = dialogView(own, DialogChatRoomUpChoiseMicApplyList.class);
        tap(choose.findViewById(R.id.host_head_rl));
        waitFor(() -> seen(choose.findViewById(R.id.rl_select))); // the host seat shows it is chosen
        assertSeen(find(choose.findViewById(R.id.rl_select), "0号位"));
        RecyclerView grid = choose.findViewById(R.id.mRecyclerView);
        tap(grid.getChildAt(1));
        waitFor(() -> find(grid.getChildAt(1), "2号位") == grid.getChildAt(1).findViewById(R.id.tv_select)); // then seat 2 instead
        assertTrue(!seen(grid.getChildAt(1).findViewById(R.id.tv_uncollect)) && !seen(choose.findViewById(R.id.rl_select)));
        tap(choose.findViewById(R.id.commit_tv));
        waitFor(() -> "1000002".equals(seat(ROOM, 2).getUid()));
    }

    /**
     * Where seats are applied for, a member's own tap on an empty seat only applies for it; the owner's 抱上麦 on his
     * card, for 5号位, opens the member's invitation, and 接受 seats him there on both pages.
     */
    @Test
    public void theOwnerInvitesAMemberWhoAccepts() {
        micMode(0); // seats applied for
        grantMicAndStorage();
        login(PHONE);
        NewChatRoomGalleryActivity own = open(ROOM, ROOM_NAME);
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> seats.getChildCount() > 4);
        pauseAsAUser();
        tap(seats.getChildAt(4));
        View apply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_apply);
        tapWhenSeen(apply);
        waitFor(() -> find(page(room), "申请中") != null);
        assertNull(find(seats, "清风"));
        assertEquals("", seat(ROOM, 5).getUid());

        onPhoneOf(PHONE);
        tap(page(own).findViewById(R.id.iv_pop_rank)); // who is in the room: the online list
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewPager pager = pop.findViewById(R.id.view_pager1);
        waitFor(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null
                && find(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView(), "清风") != null);
        View row = find(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView(), "清风");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_photo));
        waitFor(() -> fragment(own, ChatUserNewDialog.class) != null && seen(dialogView(own, ChatUserNewDialog.class).findViewById(R.id.layout_inivite_mic)));
        tap(dialogView(own, ChatUserNewDialog.class).findViewById(R.id.layout_inivite_mic)); // 抱上麦
        waitFor(() -> fragment(own, DialogChatRoomUpChoiseMicApplyList.class) != null
                && find(dialogView(own, DialogChatRoomUpChoiseMicApplyList.class), "5号位") != null);
        View choose = dialogView(own, DialogChatRoomUpChoiseMicApplyList.class);
        RecyclerView grid = choose.findViewById(R.id.mRecyclerView);
        tap(grid.getChildAt(4));
        tap(choose.findViewById(R.id.commit_tv));

        List<V2TIMAdvancedMsgListener> ownEars = ears(own); // the owner's phone set aside: his page hears nothing until it is in his hand again
        ownEars.forEach(V2TIMManager.getMessageManager()::removeAdvancedMsgListener);
        onPhoneOf("13800000002");
        waitFor(() -> fragment(room, Dia_DisposInvite.class) != null && find(dialogView(room, Dia_DisposInvite.class), "邀请你上麦") != null);
        View invite = dialogView(room, Dia_DisposInvite.class);
        seenText(invite, "星河");
        tap(seenText(invite, "接受"));
        waitFor(() -> find(seats.getChildAt(4), "清风") != null);
        assertEquals("1000002", seat(ROOM, 5).getUid());
        ownEars.forEach(V2TIMManager.getMessageManager()::addAdvancedMsgListener);
        onPhoneOf(PHONE); // at his next login his page shows 清风 on seat 5
        RecyclerView ownSeats = page(own).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> find(ownSeats.getChildAt(4), "清风") != null);
    }

    /** The listeners by which the room's page (its fragments) hears the room's pushes. */
    private static List<V2TIMAdvancedMsgListener> ears(NewChatRoomGalleryActivity a) {
        List<V2TIMAdvancedMsgListener> ears = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() == page(a)) ears(f, ears);
        }
        return ears;
    }

    private static void ears(Fragment f, List<V2TIMAdvancedMsgListener> ears) {
        for (java.lang.reflect.Field field : f.getClass().getDeclaredFields()) {
            if (V2TIMAdvancedMsgListener.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                try {
                    if (field.get(f) != null) ears.add((V2TIMAdvancedMsgListener) field.get(f));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        for (Fragment c : f.getChildFragmentManager().getFragments()) ears(c, ears);
    }

    /** 撤销申请 takes the member's application back: the owner's 上麦申请 lists only the one still applying. */
    @Test
    public void aMemberWithdrawsHisApplication() {
        login("13800000003");
        ChatRoomModelView other = new ChatRoomModelView();
        other.applyForMicrophone(ROOM, "1000003", 1); // 小鹿 applies as well
        waitFor(() -> other.getSetApplyForMicrophoneMutableLiveData().getValue() != null);
        NewChatRoomGalleryActivity room = memberApplies();
        pauseAsAUser(); // the button takes one tap a second
        tap(page(room).findViewById(R.id.layout_apply_list)); // 申请中 opens his application
        waitFor(() -> fragment(room, DialogChatRoomUpMicApplyList.class) != null
                && seen(dialogView(room, DialogChatRoomUpMicApplyList.class).findViewById(R.id.cancel_tv)));
        tap(dialogView(room, DialogChatRoomUpMicApplyList.class).findViewById(R.id.cancel_tv)); // 撤销申请
        waitFor(() -> find(page(room), "申请上麦") != null);
        onPhoneOf(PHONE); // the owner, on his phone and not in the room, lets anyone take a seat
        micMode(1);
        onPhoneOf("13800000002"); // at 清风's next login his page no longer offers to apply
        waitFor(() -> find(page(room), "申请上麦") == null);
        micMode(0);

        login(PHONE);
        NewChatRoomGalleryActivity own = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(own), "上麦申请") != null);
        tap(page(own).findViewById(R.id.layout_look_apply_list));
        waitFor(() -> fragment(own, DialogChatRoomUpMicApplyList.class) != null
                && find(dialogView(own, DialogChatRoomUpMicApplyList.class), "小鹿") != null);
        assertNull(find(dialogView(own, DialogChatRoomUpMicApplyList.class), "清风"));
        tap(dialogView(own, DialogChatRoomUpMicApplyList.class).findViewById(R.id.agree_apply_tv)); // the seats to pick for 小鹿
        waitFor(() -> fragment(own, DialogChatRoomUpChoiseMicApplyList.class) != null);
        NewChatRoomGalleryActivity turned = recreate(own); // turned with the list and the seats open, the room comes back
        waitFor(() -> find(page(turned), "上麦申请") != null);
    }

    /** In a room the owner set to seats applied for, 清风 taps 申请上麦 on his page, which then reads 申请中. */
    private NewChatRoomGalleryActivity memberApplies() {
        micMode(0); // seats applied for
        grantMicAndStorage();
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "申请上麦") != null && ((RecyclerView) page(room).findViewById(R.id.chat_rv_view)).getChildCount() > 0);
        assertReadableOnCover(room, find(page(room), "申请上麦"));
        press(room, find(page(room), "申请上麦")); // a finger on the button, below the chat's rows
        waitFor(() -> find(page(room), "申请中") != null);
        return room;
    }

    /** The owner sets ROOM's seats to be applied for (0) or free (1), as the manage screen's 邀请上麦 switch does. */
    private void micMode(int status) {
        login(PHONE);
        Map<String, Object> mode = new HashMap<>();
        mode.put("roomId", ROOM);
        mode.put("status", status);
        RoomManageModelView manage = new RoomManageModelView(RuntimeEnvironment.getApplication());
        manage.cutoverMicMode(mode);
        waitFor(() -> manage.getCutoverMicModeMutableLiveData().getValue() != null);
    }

    private static int centerY(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1] + v.getHeight() / 2;
    }

    @Test
    public void lockedSeatRefusesAMember() {
        login(PHONE);
        new ChatRoomModelView().setLockMicrophone(ROOM + "", 2, 1);
        waitFor(() -> seat(ROOM, 2).getSeatStatus() == 2);

        grantMicAndStorage();
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> seats.getChildCount() > 1);
        pauseAsAUser();
        tap(seats.getChildAt(1));
        assertTrue(ShadowToast.showedToast("麦位已锁"));
        assertEquals("", seat(ROOM, 2).getUid());
    }

    static void grantMicAndStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** The signed-in user takes (type 0) or leaves (1) a seat through the seat call the room makes. */
    public static void onMicrophone(int seat, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("microphoneNum", seat);
        map.put("roomid", ROOM);
        map.put("type", type);
        assertEquals(0, BanyouModule.createService(BanyouRequeseInterface.class).chageMicro(map).blockingFirst().getCode());
    }

    /** A seat as the server holds it (0 the host seat), read through the app's room-details endpoint. */
    static MicroInfo seat(int roomId, int seat) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        return BanyouModule.createService(ApiChatRoomService.class).roomDetails(map).blockingFirst()
                .getData().getChatHosts().get(seat);
    }
}

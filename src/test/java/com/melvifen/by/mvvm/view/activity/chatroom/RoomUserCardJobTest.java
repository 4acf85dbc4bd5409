package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvp.view.activity.live.TransferDialog;
import com.melvifen.by.mvp.view.fragment.live.SilenceDialog;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// A member taps the host on his seat, sees the host's card and follows him from it; the owner makes
// a seated member admin from the member's card, mutes him for a time and gives him diamonds from it; a kick
// reaches the kicked member (the server's Kick push).
public class RoomUserCardJobTest extends RoomTest {

    @Test
    public void followsTheHostFromHisCard() throws InterruptedException {
        ownerOnHostSeat();

        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        View card = openHostCard(room);
        assertNotNull(find(card, "星河"));
        // a member outranked by the owner gets no management row on his card
        assertEquals(View.GONE, card.findViewById(R.id.operation_user_content_ll).getVisibility());
        View follow = card.findViewById(R.id.add_attention);
        assertEquals(View.VISIBLE, follow.getVisibility());
        tap(follow);
        waitFor(() -> follow.getVisibility() == View.GONE);

        fragment(room, ChatUserNewDialog.class).dismiss();
        waitFor(() -> fragment(room, ChatUserNewDialog.class) == null);
        Thread.sleep(1100); // the host seat takes one tap a second
        assertEquals(View.GONE, openHostCard(room).findViewById(R.id.add_attention).getVisibility());
    }

    @Test
    public void theOwnerMakesASeatedMemberAdmin() {
        NewChatRoomGalleryActivity room = openSeatedMembersCard();
        TextView admin = dialogView(room, ChatUserNewDialog.class).findViewById(R.id.tv_set_admin);
        tap(admin);
        waitFor(() -> "取消管理".contentEquals(admin.getText()));
        assertSeen(admin);
        assertEquals("[1000002]", RoomPkPushJobTest.info(ROOM).getAdminSet());
    }

    /** The owner mutes a seated member from his card for the time he types in. */
    @Test
    public void theOwnerMutesASeatedMember() {
        NewChatRoomGalleryActivity room = openSeatedMembersCard();
        tap(dialogView(room, ChatUserNewDialog.class).findViewById(R.id.tv_set_silence));
        waitFor(() -> fragment(room, SilenceDialog.class) != null && seen(dialogView(room, SilenceDialog.class).findViewById(R.id.ed_time)));
        View silence = dialogView(room, SilenceDialog.class);
        EditText time = silence.findViewById(R.id.ed_time);
        assertEquals("请输入禁言时间", time.getHint().toString());
        type(time, "10");
        seenText(silence, "分");
        tap(silence.findViewById(R.id.dialog_confirm));
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", ROOM);
        waitFor(() -> BanyouModule.createService(ApiChatRoomService.class).chatBannedList(map).blockingFirst().getData()
                .stream().anyMatch(b -> "1000002".equals(b.getUserId())));
    }

    /** The owner gives a seated member diamonds from his card: 转让 waits for the amount. */
    @Test
    public void theOwnerGivesAMemberDiamonds() {
        NewChatRoomGalleryActivity room = openSeatedMembersCard();
        tap(dialogView(room, ChatUserNewDialog.class).findViewById(R.id.layout_transfer));
        waitFor(() -> fragment(room, TransferDialog.class) != null && seen(dialogView(room, TransferDialog.class).findViewById(R.id.et_number)));
        View transfer = dialogView(room, TransferDialog.class);
        EditText amount = transfer.findViewById(R.id.et_number);
        assertEquals("请输入转赠星钻数量", amount.getHint().toString());
        assertFalse(transfer.findViewById(R.id.tv_transfer).isEnabled()); // nothing typed yet: 转让 is greyed out
        type(amount, "10000000000"); // above the limit, and more than an int holds
        tap(transfer.findViewById(R.id.tv_transfer));
        assertTrue(ShadowToast.showedToast("单笔限额1000000星钻"));
        type(amount, "10");
        tap(transfer.findViewById(R.id.tv_transfer));
        waitFor(() -> ShadowToast.showedToast("转赠成功"));
    }

    /** The mute and the diamond dialogs open when the screen is recreated come back, and close from their buttons. */
    @Test
    public void theMuteAndDiamondDialogsOutliveARecreatedScreen() {
        login(PHONE);
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ChatUserInfo qingfeng = new ChatUserInfo();
        qingfeng.setNickname("清风");
        TransferDialog.getInstance(screen.get(), qingfeng).showDialog(screen.get().getSupportFragmentManager());
        SilenceDialog.getInstance(screen.get(), "清风").showDialog(screen.get().getSupportFragmentManager(), time -> { });
        waitFor(() -> inDialog(screen.get().getSupportFragmentManager(), R.id.ed_time) != null);
        screen.recreate();
        type((EditText) inDialog(screen.get().getSupportFragmentManager(), R.id.ed_time), "10");
        tapWhenSeen(inDialog(screen.get().getSupportFragmentManager(), R.id.dialog_confirm));
        waitFor(() -> inDialog(screen.get().getSupportFragmentManager(), R.id.ed_time) == null);
        tapWhenSeen(inDialog(screen.get().getSupportFragmentManager(), R.id.iv_close));
        waitFor(() -> inDialog(screen.get().getSupportFragmentManager(), R.id.et_number) == null);
    }

    /** The owner opens the card of 清风, seated on seat 1, from his seat's menu. */
    private NewChatRoomGalleryActivity openSeatedMembersCard() {
        login("13800000002");
        MicSeatJobTest.onMicrophone(1, 0);
        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView seats = page(room).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> find(seats, "清风") != null);
        pauseAsAUser();
        View seat = find(seats, "清风");
        while (seat.getParent() != seats) seat = (View) seat.getParent();
        tap(seat);
        View info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_user_info);
        waitFor(() -> info.getWidth() > 0);
        tap(info);
        waitFor(() -> fragment(room, ChatUserNewDialog.class) != null
                && "设为管理".contentEquals(((TextView) dialogView(room, ChatUserNewDialog.class).findViewById(R.id.tv_set_admin)).getText()));
        return room;
    }

    @Test
    public void aKickReachesTheMember() {
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        login(PHONE);
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        map.put("bid", "1000002");
        assertEquals(0, BanyouModule.createService(BanyouRequeseInterface.class).deleteCtUser(map).blockingFirst().getCode()); // the card's 踢出
        login("13800000002");
        waitFor(() -> ShadowToast.showedToast("您已被踢出聊天室"));
        waitFor(room::isFinishing);
    }

    private static View openHostCard(NewChatRoomGalleryActivity room) {
        waitFor(() -> find(page(room), "星河") != null);
        tap(page(room).findViewById(R.id.host_head));
        waitFor(() -> fragment(room, ChatUserNewDialog.class) != null
                && find(dialogView(room, ChatUserNewDialog.class), "星河") != null);
        return dialogView(room, ChatUserNewDialog.class);
    }
}

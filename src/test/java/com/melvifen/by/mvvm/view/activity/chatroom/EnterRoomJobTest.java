package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.view.fragment.chatroom.MoreFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomMoreRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.NoticeDialog;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

// Enter a voice chat room, minimise it to the float ball, come back and leave it; an owner locks his room
// from the more panel, and then it asks for its password and is left out of the rooms to swipe through.
@Config(qualifiers = "w360dp-h740dp")
public class EnterRoomJobTest extends RoomTest {

    @Test
    public void entersMinimisesAndLeaves() {
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        assertTrue(online(ROOM).contains("1000002"));
        assertNull(fragment(room, NoticeDialog.class)); // the room has no greeting: no empty notice pops up on entry
        assertReadableOnCover(room, page(room).findViewById(R.id.room_name)); // on the room's default cover, behind its title bar

        tap(page(room).findViewById(R.id.ll_more_room));
        waitFor(() -> fragment(room, DialogChatRoomMoreRoom.class) != null);
        tapWhenSeen(dialogView(room, DialogChatRoomMoreRoom.class).findViewById(R.id.off_room_tv));
        assertTrue(room.isFinishing());
        assertTrue(SPUserUtils.getBoolean("isShowLive"));
        assertEquals(ROOM, SPUserUtils.getInt("roomId"));
        assertTrue(online(ROOM).contains("1000002"));

        NewChatRoomGalleryActivity back = open(ROOM, ROOM_NAME);
        tap(page(back).findViewById(R.id.ll_more_room));
        waitFor(() -> fragment(back, DialogChatRoomMoreRoom.class) != null);
        TextView exit = dialogView(back, DialogChatRoomMoreRoom.class).findViewById(R.id.exit_room_tv);
        waitFor(() -> seen(exit));
        assertEquals(1, exit.getLineCount()); // 退出房间 reads on one line, whole
        assertWhole(exit, "退出房间");
        tapWhenSeen(exit);
        assertTrue(back.isFinishing());
        assertFalse(SPUserUtils.getBoolean("isShowLive"));
        waitFor(() -> !online(ROOM).contains("1000002"));
    }

    /** The app's next run opens another room: the room the last run left minimised is left first. */
    @Test
    public void theNextRunLeavesTheRoomTheLastLeftMinimised() {
        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tap(page(room).findViewById(R.id.ll_more_room));
        waitFor(() -> fragment(room, DialogChatRoomMoreRoom.class) != null);
        tapWhenSeen(dialogView(room, DialogChatRoomMoreRoom.class).findViewById(R.id.off_room_tv));
        ReflectionHelpers.setStaticField(NewChatRoomGalleryActivity.class, "chatRoomModelView", null); // a new process
        open(100002, "清风交友");
        waitFor(() -> !online(ROOM).contains("1000001"));
    }

    @Test
    public void ownerLocksHisRoomFromTheMorePanelAndAVisitorIsAskedForItsPassword() {
        login("13800000002");
        NewChatRoomGalleryActivity own = open(100002, "清风交友");
        tap(page(own).findViewById(R.id.iv_pop_more));
        waitFor(() -> fragment(own, MoreFragment.class) != null && fragment(own, MoreFragment.class).getView() != null
                && find(fragment(own, MoreFragment.class).requireView(), "房间上锁") != null);
        TextView state = find(fragment(own, MoreFragment.class).requireView(), "已开启"); // a switch's state under its name can be read
        assertReadable(state, state.getCurrentTextColor());
        clickRow(fragment(own, MoreFragment.class).requireView(), "房间上锁");
        waitFor(() -> fragment(own, DialogSetLockRoom.class) != null);
        answer(own, "1234");
        waitFor(() -> ShadowToast.showedToast("锁房间成功"));
        moreRooms(own);
        waitFor(() -> fragment(own, DialogChatRoomMoreRoom.class) != null);
        tap(dialogView(own, DialogChatRoomMoreRoom.class).findViewById(R.id.exit_room_tv));
        waitFor(() -> !online(100002).contains("1000002"));

        ChatRoomModelView owner = new ChatRoomModelView();
        owner.chatRoomModelView(); // the rooms to swipe through leave the locked one out
        waitFor(() -> owner.getAvailableRoomListMutableLiveData().getValue() != null);
        assertEquals(List.of(100001, 100003, 100004), owner.getAvailableRoomListMutableLiveData().getValue().getData());

        login("13800000003");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tapAndType(room, "清风交友", "0000");
        assertTrue(ShadowToast.showedToast("密码错误，请重试"));
        assertNull(shadowOf(room).getNextStartedActivity());
        assertTrue(online(ROOM).contains("1000003"));
        fragment(room, DialogChatRoomMoreRoom.class).dismiss();
        waitFor(() -> fragment(room, DialogChatRoomMoreRoom.class) == null);

        tapAndType(room, "清风交友", "1234");
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(NewChatRoomGalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100002, next.getIntExtra("roomid", 0));
        assertTrue(room.isFinishing());
        waitFor(() -> !online(ROOM).contains("1000003"));
    }

    /** Opens the more-rooms list, taps a room and answers the password dialog that its lock brings up. */
    private static void tapAndType(NewChatRoomGalleryActivity room, String name, String password) {
        moreRooms(room);
        waitFor(() -> fragment(room, DialogChatRoomMoreRoom.class) != null
                && find(dialogView(room, DialogChatRoomMoreRoom.class), name) != null);
        tap(row(find(dialogView(room, DialogChatRoomMoreRoom.class), name)));
        waitFor(() -> fragment(room, DialogSetLockRoom.class) != null);
        answer(room, password);
    }

    /** Opens the more-rooms list from the title bar. */
    private static void moreRooms(NewChatRoomGalleryActivity room) {
        tap(page(room).findViewById(R.id.ll_more_room));
    }

    /** Types the password into the lock dialog and confirms it. */
    private static void answer(NewChatRoomGalleryActivity room, String password) {
        View lock = dialogView(room, DialogSetLockRoom.class);
        waitFor(() -> lock.findViewById(R.id.dialog_content_edt).getWidth() > 0);
        type(lock.findViewById(R.id.dialog_content_edt), password);
        tap(lock.findViewById(R.id.dialog_confirm));
    }

    /** The list row (the RecyclerView child) that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}

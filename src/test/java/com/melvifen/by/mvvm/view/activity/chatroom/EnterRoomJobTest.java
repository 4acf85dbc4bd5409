package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomMoreRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

// Job 18: enter a voice chat room, minimise it to the float ball, come back and leave it; a locked room
// asks for its password and is left out of the rooms to swipe through.
public class EnterRoomJobTest extends RoomTest {

    @Test
    public void entersMinimisesAndLeaves() {
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        assertTrue(online(ROOM).contains("1000002"));

        page(room).findViewById(R.id.ll_more_room).performClick();
        waitFor(() -> fragment(room, DialogChatRoomMoreRoom.class) != null);
        dialogView(room, DialogChatRoomMoreRoom.class).findViewById(R.id.off_room_tv).performClick();
        assertTrue(room.isFinishing());
        assertTrue(SPUserUtils.getBoolean("isShowLive"));
        assertEquals(ROOM, SPUserUtils.getInt("roomId"));
        assertTrue(online(ROOM).contains("1000002"));

        NewChatRoomGalleryActivity back = open(ROOM, ROOM_NAME);
        page(back).findViewById(R.id.ll_more_room).performClick();
        waitFor(() -> fragment(back, DialogChatRoomMoreRoom.class) != null);
        dialogView(back, DialogChatRoomMoreRoom.class).findViewById(R.id.exit_room_tv).performClick();
        assertTrue(back.isFinishing());
        assertFalse(SPUserUtils.getBoolean("isShowLive"));
        waitFor(() -> !online(ROOM).contains("1000002"));
    }

    @Test
    public void lockedRoomAsksForItsPassword() {
        login("13800000002");
        ChatRoomModelView owner = new ChatRoomModelView();
        owner.setRoomLock(100002, 1, "1234");
        waitFor(() -> owner.getSetRoomLockMutableLiveData().getValue() != null);
        assertEquals(0, owner.getSetRoomLockMutableLiveData().getValue().getCode());
        owner.chatRoomModelView(); // the rooms to swipe through leave the locked one out
        waitFor(() -> owner.getAvailableRoomListMutableLiveData().getValue() != null);
        assertEquals(List.of(100001, 100003, 100004), owner.getAvailableRoomListMutableLiveData().getValue().getData());

        login("13800000003");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tapAndType(room, "清风交友", "0000");
        assertEquals("密码错误，请重试", ShadowToast.getTextOfLatestToast());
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
        page(room).findViewById(R.id.ll_more_room).performClick();
        waitFor(() -> fragment(room, DialogChatRoomMoreRoom.class) != null
                && find(dialogView(room, DialogChatRoomMoreRoom.class), name) != null);
        View item = find(dialogView(room, DialogChatRoomMoreRoom.class), name);
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        waitFor(() -> fragment(room, DialogSetLockRoom.class) != null);
        View lock = dialogView(room, DialogSetLockRoom.class);
        ((EditText) lock.findViewById(R.id.dialog_content_edt)).setText(password);
        lock.findViewById(R.id.dialog_confirm).performClick();
    }
}

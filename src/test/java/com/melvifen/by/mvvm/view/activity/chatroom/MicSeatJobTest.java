package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_data.bean.MicroInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Job 19: a member takes a free seat in a free-mic room; a seat the owner locked refuses him.
// (The server's IM push of seat changes, CtChangeMic, has no stand-in, so the list shows the seat on the next load.)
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
        tapWhenSeen(pop.getContentView().findViewById(R.id.tv_apply));
        waitFor(() -> "1000002".equals(seat(ROOM, 1).getUid()));
        // the seat list shows the new seat once the room is loaded again
        room.finish();
        NewChatRoomGalleryActivity again = open(ROOM, ROOM_NAME);
        RecyclerView now = page(again).findViewById(R.id.chat_room_visitor_rv);
        waitFor(() -> find(now, "清风") != null);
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
        assertEquals("麦位已锁", ShadowToast.getTextOfLatestToast());
        assertEquals("", seat(ROOM, 2).getUid());
    }

    static void grantMicAndStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** A seat as the server holds it (0 the host seat), read through the app's room-details endpoint. */
    static MicroInfo seat(int roomId, int seat) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        return BanyouModule.createService(ApiChatRoomService.class).roomDetails(map).blockingFirst()
                .getData().getChatHosts().get(seat);
    }

    /** The seat taps pass ButtonDelayUtil's one-second guard, whose last tap may be an earlier test's. */
    private static void pauseAsAUser() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;

import org.junit.Test;

// Job 22: a member taps the host on his seat, sees the host's card and follows him from it.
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

    private static View openHostCard(NewChatRoomGalleryActivity room) {
        waitFor(() -> find(page(room), "星河") != null);
        tap(page(room).findViewById(R.id.host_head));
        waitFor(() -> fragment(room, ChatUserNewDialog.class) != null
                && find(dialogView(room, ChatUserNewDialog.class), "星河") != null);
        return dialogView(room, ChatUserNewDialog.class);
    }
}

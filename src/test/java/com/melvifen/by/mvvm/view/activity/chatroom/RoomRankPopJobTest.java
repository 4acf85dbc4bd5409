package com.melvifen.by.mvvm.view.activity.chatroom;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.fragment.chatroom.PopRankFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

// Job 32: the room's rank button opens the rank pop-up, whose tabs show and whose online tab lists who is in the room.
public class RoomRankPopJobTest extends RoomTest {

    @Test
    public void theRankPopUpShowsItsTabsAndTheUsersInTheRoom() {
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tap(page(room).findViewById(R.id.iv_pop_rank));
        waitFor(() -> fragment(room, PopRankFragment.class) != null && find(fragment(room, PopRankFragment.class).requireView(), "清风") != null);
        View pop = fragment(room, PopRankFragment.class).requireView();
        assertSeen(pop.findViewById(R.id.online_tv));
        assertSeen(pop.findViewById(R.id.vip_tv));
        View row = find(pop, "清风"); // the row is seen; its item layout may push the name itself below the pop-up yet
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertSeen(row);
    }
}

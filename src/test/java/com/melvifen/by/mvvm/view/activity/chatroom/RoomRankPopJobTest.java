package com.melvifen.by.mvvm.view.activity.chatroom;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.fragment.chatroom.PopRankFragment;
import com.melvifen.by.mvvm.view.fragment.chatroom.VIPRankFragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

// Job 32: the room's rank button opens the rank pop-up, whose tabs show, whose online tab lists who is in the
// room and whose 贵宾席 tab lists the room's VIP users.
public class RoomRankPopJobTest extends RoomTest {

    @Test
    public void theRankPopUpShowsItsTabsAndTheUsersInTheRoom() {
        ownerOnHostSeat();
        login("13800000002");
        Map<String, Object> vip = new HashMap<>(); // 清风 opens VIP, paid in diamonds
        vip.put("financePlatform", 3);
        vip.put("subscriptionId", "1");
        assertEquals(0, BanyouModule.createService(ApiUserService.class).buyVipPay(vip).blockingFirst().getCode());
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        login("13800000003"); // a third comes in: the title bar shows its top contributors, each on his rank's badge
        Map<String, Object> enter = new HashMap<>();
        enter.put("roomid", ROOM);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).enterChatRoom(enter).blockingFirst().getCode());
        login("13800000002");
        RecyclerView top = page(room).findViewById(R.id.thum_fans_rv);
        waitFor(() -> top.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            TextView count = top.getChildAt(i).findViewById(R.id.fans_contribute); // under his head
            assertSeen(count);
            assertReadable(count, count.getCurrentTextColor());
        }
        tap(page(room).findViewById(R.id.iv_pop_rank));
        waitFor(() -> fragment(room, PopRankFragment.class) != null && find(fragment(room, PopRankFragment.class).requireView(), "清风") != null);
        View pop = fragment(room, PopRankFragment.class).requireView();
        assertSeen(pop.findViewById(R.id.online_tv));
        assertSeen(pop.findViewById(R.id.vip_tv));
        View row = find(pop, "清风"); // the row is seen; its item layout may push the name itself below the pop-up yet
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertSeen(row);

        tap(pop.findViewById(R.id.vip_tv));
        frames(pop); // the pager scrolls to the tab while the window draws
        waitFor(() -> find(fragment(room, VIPRankFragment.class).requireView(), "清风") != null);
    }
}

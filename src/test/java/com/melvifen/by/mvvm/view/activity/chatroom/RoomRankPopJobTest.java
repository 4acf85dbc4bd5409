package com.melvifen.by.mvvm.view.activity.chatroom;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.fragment.chatroom.PopRankFragment;
import com.melvifen.by.mvvm.view.fragment.chatroom.VIPRankFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

// The room's rank button opens the rank pop-up, whose tabs show, whose online tab lists who is in the
// room, each on his charm level's badge, and whose 贵宾席 tab lists the room's VIP users.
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
        giveGift(1, "1000001"); // 玫瑰 and 跑车 to 星河, and 棒棒糖 back from her
        giveGift(4, "1000001");
        login(PHONE);
        giveGift(2, "1000002");
        login("13800000002");
        tap(page(room).findViewById(R.id.iv_pop_rank));
        waitFor(() -> fragment(room, PopRankFragment.class) != null && find(fragment(room, PopRankFragment.class).requireView(), "清风") != null);
        View pop = fragment(room, PopRankFragment.class).requireView();
        assertSeen(pop.findViewById(R.id.online_tv));
        assertSeen(pop.findViewById(R.id.vip_tv));
        for (String name : new String[]{"星河", "清风", "小鹿"}) { // each row's charm badge is his charm level, 1, not what he received
            View row = find(pop, name); // the row is seen; its item layout may push the name itself below the pop-up yet
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            assertSeen(row);
            ImageView charm = row.findViewById(R.id.iv_glamour_level);
            assertSeen(charm);
            assertEquals(name, R.drawable.icon_ml1, shadowOf(charm.getDrawable()).getCreatedFromResId());
        }

        tap(pop.findViewById(R.id.vip_tv));
        frames(pop); // the pager scrolls to the tab while the window draws
        waitFor(() -> find(fragment(room, VIPRankFragment.class).requireView(), "清风") != null);
    }
}

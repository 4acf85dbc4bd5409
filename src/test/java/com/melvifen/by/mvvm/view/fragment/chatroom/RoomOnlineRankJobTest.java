package com.melvifen.by.mvvm.view.fragment.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomControllerFragment;

import android.view.View;

import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

// The rank pop-up's VIP tab lists the VIP users in the room, and the owner's switch to show the
// online list's scores stays with the room and reaches the members' pages (RoomRankPopJobTest shows the
// pop-up's online tab).
public class RoomOnlineRankJobTest extends RoomTest {
    private static final int ROOM = 100001; // PHONE's room

    @Test
    public void theVipTabAndTheScoresSwitch() {
        login(PHONE);
        Map<String, Object> vip = new HashMap<>();
        vip.put("financePlatform", 3); // paid in diamonds
        vip.put("subscriptionId", "1");
        assertEquals(0, BanyouModule.createService(ApiUserService.class).buyVipPay(vip).blockingFirst().getCode());
        assertEquals(0, info().getOnlineStatus());

        NewChatRoomGalleryActivity room = open(ROOM, "星河派对");
        tap(page(room).findViewById(R.id.iv_pop_rank));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewPager pager = pop.findViewById(R.id.view_pager1);
        waitFor(() -> find(pop, "贵宾席") != null);
        tap(find(pop, "贵宾席"));
        frames(pop.getRootView());
        View vips = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        waitFor(() -> find(vips, "星河") != null);

        tap(pop.findViewById(R.id.iv_setting)); // the owner's
        View hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> find(hint, "显示榜单数据") != null);
        tap(find(hint, "显示榜单数据"));
        tap(find(pop, "在线榜"));
        frames(pop.getRootView());
        View online = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView();
        waitFor(() -> score(online, "星河") != null && score(online, "星河").isShown());
        assertSeen(score(online, "星河")); // the owner's row now shows his score
        assertEquals(1, info().getOnlineStatus());
    }

    /** The owner's switch reaches a member's page (chatRoomOnlineListStatus): his open rank pop-up shows the scores. */
    @Test
    public void theScoresSwitchReachesAMember() {
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, "星河派对");
        tap(page(room).findViewById(R.id.iv_pop_rank));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewPager pager = pop.findViewById(R.id.view_pager1);
        waitFor(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        View online = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView();
        waitFor(() -> find(online, "清风") != null);
        assertFalse(seen(score(online, "清风"))); // scores hidden yet

        login(PHONE);
        Map<String, Object> on = new HashMap<>();
        on.put("roomId", ROOM);
        on.put("status", 1);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).showOnlineListOrNot(on).blockingFirst().getCode());
        login("13800000002");
        VoiceChatRoomControllerFragment page = fragment(room, VoiceChatRoomControllerFragment.class);
        waitFor(() -> page.getChatRoomInfoData().getOnlineStatus() == 1); // the push reached his page
        waitFor(() -> score(online, "清风") != null && score(online, "清风").isShown()); // and his open pop-up
        assertSeen(score(online, "清风"));
    }

    /** The score of the user's row in the online list, once the list shows his row. */
    private static View score(View online, String name) {
        View row = find(online, name);
        if (row == null) return null;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row.findViewById(R.id.tv_score);
    }

    /** The room as the server holds it. */
    private static ChatRoomInfo.DataBean info() {
        ChatRoomModelView room = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        room.getRoomInfo(map);
        waitFor(() -> room.getmChatRoomInfo().getValue() != null);
        return room.getmChatRoomInfo().getValue().getData();
    }
}

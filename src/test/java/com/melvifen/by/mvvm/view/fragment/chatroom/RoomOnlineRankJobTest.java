package com.melvifen.by.mvvm.view.fragment.chatroom;

import static org.junit.Assert.assertEquals;


import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_base.utils.SPUserUtils;

import android.view.View;

import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.VIPInChatRoomRankListBean;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

// Job 32: the rank pop-up's VIP tab lists the VIP users in the room, and the owner's switch to show the
// online list's scores stays with the room (RoomRankPopJobTest opens the pop-up from the room).
public class RoomOnlineRankJobTest extends ServerTest {
    private static final int ROOM = 100001;

    @Test
    public void theVipTabAndTheScoresSwitch() {
        login(PHONE);
        Map<String, Object> vip = new HashMap<>();
        vip.put("financePlatform", 3); // paid in diamonds
        vip.put("subscriptionId", "1");
        assertEquals(0, BanyouModule.createService(ApiUserService.class).buyVipPay(vip).blockingFirst().getCode());
        assertEquals(0, enter().getOnlineStatus());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VIPRankFragment vips = new VIPRankFragment();
        OnlineRankFragment online = new OnlineRankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vips).add(android.R.id.content, online).commitNow();
        RecyclerView list = vips.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()); // not its empty view
        assertEquals("星河", ((VIPInChatRoomRankListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getNickname());

        online.showOnlineListOrNot(true);
        waitFor(() -> online.getView().findViewById(R.id.rank_tips_tv).getVisibility() == View.VISIBLE);
        assertEquals(1, enter().getOnlineStatus());
    }

    /** Enters the room as the room screen does, and keeps its id where the rank tabs read it. */
    private static ChatRoomInfo.DataBean enter() {
        ChatRoomModelView room = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        room.getRoomInfo(map);
        waitFor(() -> room.getmChatRoomInfo().getValue() != null);
        SPUserUtils.putStringSystemInfo("roomid", String.valueOf(ROOM));
        return room.getmChatRoomInfo().getValue().getData();
    }
}

package com.melvifen.by.mvvm.view.fragment.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

// Job 32: the room's online list (the rank pop-up's online tab) shows who is in the room.
public class RoomOnlineRankJobTest extends ServerTest {
    private static final int ROOM = 100001;

    @Test
    public void theOnlineTabListsTheUsersInTheRoom() {
        login("13800000002");
        ChatRoomModelView room = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        room.getRoomInfo(map);
        waitFor(() -> room.getmChatRoomInfo().getValue() != null);
        SPUserUtils.putStringSystemInfo("roomid", String.valueOf(ROOM)); // as the room screen keeps it

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OnlineRankFragment tab = new OnlineRankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.refreshData();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("清风", ((ContributionBean.DataBean) adapter.getData().get(0)).getNickname());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

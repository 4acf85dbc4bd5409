package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.DialogPkRoomAndRoomViewModel;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.p.component_data.bean.ChatRoomInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

// Job 25: PK between rooms: the owner asks another room from the PK dialog's room-vs-room tab; the
// backend's pushes show the waiting panel in his room, then the running PK once the other room's
// owner accepts, and the result when it ends early.
public class RoomVsRoomPkJobTest extends RoomTest {

    @Test
    public void aRoomAsksAnotherAndTheyPk() {
        login(PHONE);
        PrivateChatJobTest.imLogin();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        View voice = fragment(room, VoiceChatRoomFragment.class).requireView();

        DialogPkRoomAndRoomViewModel tab = new DialogPkRoomAndRoomViewModel(RuntimeEnvironment.getApplication());
        tab.searchRoom("100002");
        waitFor(() -> tab.getSearchRoomLiveData().getValue() != null);
        assertEquals("清风交友", tab.getSearchRoomLiveData().getValue().getData().getTheme());
        Map<String, Object> ask = new HashMap<>();
        ask.put("roomId", ROOM);
        ask.put("theme", "跨厅大作战！");
        ask.put("duration", 30);
        ask.put("applyRoomId", tab.getSearchRoomLiveData().getValue().getData().getRoomId());
        tab.applyForPk(ask);
        waitFor(() -> "清风交友".contentEquals(((TextView) voice.findViewById(R.id.accept_pk_name_tv)).getText()));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.room_vs_room_apply_rl).getVisibility());

        login("13800000002");
        assertEquals(2, (int) info(100002).getChatPkType()); // the invited room's owner sees the invitation
        ChatRoomModelView other = new ChatRoomModelView();
        other.acceptPk("10002", 100002);
        waitFor(() -> page(room).findViewById(R.id.mRoomVSRoomFloatingView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, voice.findViewById(R.id.room_vs_room_apply_rl).getVisibility());
        ChatRoomInfo.DataBean mine = info(ROOM);
        assertEquals(2, mine.getActivityType());
        assertEquals("清风交友", mine.getAppChatPk().getApplyRoomTheme());

        other.earlyTerminationPk("10002", 100002); // ending early loses
        waitFor(() -> fragment(room, DialogRoomPKRoomResult.class) != null);
        assertEquals(View.GONE, page(room).findViewById(R.id.mRoomVSRoomFloatingView).getVisibility());
        assertEquals(0, info(ROOM).getActivityType());
        assertNull(info(ROOM).getAppChatPk());
    }

    static ChatRoomInfo.DataBean info(int roomId) {
        ChatRoomModelView model = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        model.getRoomInfo(map);
        waitFor(() -> model.getmChatRoomInfo().getValue() != null);
        return model.getmChatRoomInfo().getValue().getData();
    }
}

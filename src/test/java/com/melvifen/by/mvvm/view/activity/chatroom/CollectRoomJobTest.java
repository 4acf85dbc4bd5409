package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;

import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_data.bean.ChatRoomInfo;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

// Job 34: collect a room from its title bar (the controller's request 257) and un-collect it again.
public class CollectRoomJobTest extends ServerTest {
    private static final int ROOM = 100002; // another user's room

    @Test
    public void theTitleBarCollectTogglesTheRoomsCollection() {
        login(PHONE);
        ChatRoomModelView model = new ChatRoomModelView();
        assertEquals(0, room(model).getIsCollection());
        collect(model);
        assertEquals(1, room(model).getIsCollection());
        collect(model);
        assertEquals(0, room(model).getIsCollection());
    }

    /** What the controller's collectRoomOnClick sends: request 257, carrying "roomid". */
    private static void collect(ChatRoomModelView model) {
        model.getmCollectStatus().setValue(null);
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        model.collect(map);
        waitFor(() -> model.getmCollectStatus().getValue() != null);
        assertEquals(0, (int) model.getmCollectStatus().getValue());
    }

    /** The room as the controller loads it (request 256). */
    private static ChatRoomInfo.DataBean room(ChatRoomModelView model) {
        model.getmChatRoomInfo().setValue(null);
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        model.getRoomInfo(map);
        waitFor(() -> model.getmChatRoomInfo().getValue() != null);
        return model.getmChatRoomInfo().getValue().getData();
    }
}

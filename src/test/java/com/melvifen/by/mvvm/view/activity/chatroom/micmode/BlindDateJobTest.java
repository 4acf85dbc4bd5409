package com.melvifen.by.mvvm.view.activity.chatroom.micmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_data.bean.ChatRoomInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

// Job 26: blind-date room mode: the host moves the round through its stages, seated guests pick
// their heart's choice in stage 2, and the host can step back.
public class BlindDateJobTest extends ServerTest {
    private static final int ROOM = 100001;

    @Test
    public void theHostRunsTheStagesAndAGuestChooses() {
        login("13800000003");
        sit(2);
        login(PHONE);
        sit(0); // the host's seat
        BlindDateChatRoomModelView blind = new BlindDateChatRoomModelView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        blind.stateSwitch(ROOM); // 嘉宾初识
        waitFor(() -> blind.getBlindDateChatRoomChangeStateSwitch().getValue() != null);
        blind.getBlindDateChatRoomChangeStateSwitch().setValue(null);
        blind.stateSwitch(ROOM); // 心动选择
        waitFor(() -> blind.getBlindDateChatRoomChangeStateSwitch().getValue() != null);
        assertEquals(2, (int) room().getBlindDateType());

        login("13800000002");
        sit(1);
        assertEquals(-1, (int) room().getChatHosts().get(1).getIsChooseOther()); // still choosing: the dialog opens
        BlindDateChatRoomModelView guest = new BlindDateChatRoomModelView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        guest.chooseLikeUser(2, ROOM, "10003", 2); // picks the guest on seat 2
        waitFor(() -> guest.getChooseLikeUserMutableLiveData().getValue() != null);
        assertEquals(1, (int) room().getChatHosts().get(1).getIsChooseOther());

        login(PHONE);
        blind.stageRollback(ROOM);
        waitFor(() -> blind.getBlindDateChatRoomStageRollbackMutableLiveData().getValue() != null);
        assertEquals(1, (int) room().getBlindDateType());
    }

    @Test
    public void aGuestCannotChooseOutsideTheChoiceStage() {
        login(PHONE);
        sit(0);
        login("13800000003");
        sit(2);
        login("13800000002");
        sit(1);
        BlindDateChatRoomModelView guest = new BlindDateChatRoomModelView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        guest.chooseLikeUser(2, ROOM, "10003", 2);
        guest.stateSwitch(ROOM); // a guest can't move the round either
        waitFor(() -> room() != null);
        assertNull(guest.getChooseLikeUserMutableLiveData().getValue());
        assertNull(guest.getBlindDateChatRoomChangeStateSwitch().getValue());
        assertEquals(0, (int) room().getChatHosts().get(1).getIsChooseOther());
        assertEquals(0, (int) room().getBlindDateType());
    }

    /** Takes a seat as the room does (chat/onMicrophone, type 0; seat 0 is the host's). */
    private static void sit(int seat) {
        ChatRoomModelView model = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("microphoneNum", seat);
        map.put("roomid", ROOM);
        map.put("type", 0);
        model.changeMicro(map);
        waitFor(() -> model.getOnMicrophoneMutableLiveData().getValue() != null);
        assertEquals(0, model.getOnMicrophoneMutableLiveData().getValue().getCode());
    }

    private static ChatRoomInfo.DataBean room() {
        ChatRoomModelView model = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        model.getRoomInfo(map);
        waitFor(() -> model.getmChatRoomInfo().getValue() != null);
        return model.getmChatRoomInfo().getValue().getData();
    }
}

package com.melvifen.by.mvvm.view.activity.chatroom.micmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_data.bean.ChatRoomInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

// Job 26: blind-date room mode: a blind-date room opens with its four girls' and four boys' seats; the host
// moves the round through its stages, seated guests pick their heart's choice in stage 2, and the host can
// step back; in stage 3 he reveals a guest's choice, and he sets the seats' gift counters back to zero.
public class BlindDateJobTest extends RoomTest {

    @Test
    public void aBlindDateRoomOpensWithItsSeats() {
        login(PHONE);
        NewChatRoomGalleryActivity room = open(100004, "心动相亲");
        RecyclerView girls = page(room).findViewById(R.id.girl_mic_rl), boys = page(room).findViewById(R.id.boy_mic_rl);
        // the lists' rows, read through their adapters until the layout gives the lists a layout manager
        waitFor(() -> girls.getAdapter() != null && girls.getAdapter().getItemCount() == 4
                && boys.getAdapter() != null && boys.getAdapter().getItemCount() == 4);
    }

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
        guest.chooseLikeUser(2, ROOM, "1000003", 2); // picks the guest on seat 2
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
        guest.chooseLikeUser(2, ROOM, "1000003", 2);
        guest.stateSwitch(ROOM); // a guest can't move the round either
        waitFor(() -> room() != null);
        assertNull(guest.getChooseLikeUserMutableLiveData().getValue());
        assertNull(guest.getBlindDateChatRoomChangeStateSwitch().getValue());
        assertEquals(0, (int) room().getChatHosts().get(1).getIsChooseOther());
        assertEquals(0, (int) room().getBlindDateType());
    }

    @Test
    public void theHostRevealsAChoiceAndZeroesTheCounters() {
        login("13800000003");
        sit(2);
        login(PHONE);
        sit(0);
        BlindDateChatRoomModelView blind = new BlindDateChatRoomModelView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        for (int stage = 1; stage <= 2; stage++) {
            blind.getBlindDateChatRoomChangeStateSwitch().setValue(null);
            blind.stateSwitch(ROOM);
            waitFor(() -> blind.getBlindDateChatRoomChangeStateSwitch().getValue() != null);
        }
        login("13800000002");
        sit(1);
        BlindDateChatRoomModelView guest = new BlindDateChatRoomModelView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        guest.chooseLikeUser(2, ROOM, "1000003", 2);
        waitFor(() -> guest.getChooseLikeUserMutableLiveData().getValue() != null);
        giveGift(3, "1000003"); // 52 diamonds to the guest on seat 2

        login(PHONE);
        blind.getBlindDateChatRoomChangeStateSwitch().setValue(null);
        blind.stateSwitch(ROOM); // 公布心动
        waitFor(() -> blind.getBlindDateChatRoomChangeStateSwitch().getValue() != null);
        assertEquals(0, (int) room().getChatHosts().get(1).getIsShowChoose());
        blind.showChooseLike(1, ROOM);
        waitFor(() -> room().getChatHosts().get(1).getIsShowChoose() == 1);
        assertEquals(2, (int) room().getChatHosts().get(1).getRedisBlindDateChooseDto().getMicrophoneNum());

        assertEquals(52, room().getChatHosts().get(2).getGiftScore()); // the seat's counter: what its user received
        assertEquals(0, room().getChatHosts().get(1).getGiftScore());
        ChatRoomModelView host = new ChatRoomModelView();
        host.resetGiftScore(ROOM, "1000001", "");
        waitFor(() -> host.getResetGiftScoreListMutableLiveData().getValue() != null);
        assertEquals(0, room().getChatHosts().get(2).getGiftScore());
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

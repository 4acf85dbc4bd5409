/*
 * Tests a room's recommendation slots through the app's own screens and service calls. The owner's
 * switch on the recommendation screen spends one of a slot's uses and makes his room the one a
 * home-screen matching of that slot returns. A slot with no uses left refuses the switch with a
 * toast and stays off. Users first enter rooms through the room-entry call, and each slot's state
 * is read back by polling the slot list until the expected use status shows.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.bean.RecommandChatBean;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.modelview.RecommendChatModelView;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Room recommendation slots (the owner toggles a homepage recommendation slot of his room, and other users'
// home screens recommend his room).
@Config(qualifiers = "w360dp-h740dp")
public class RecommendChatRoomJobTest extends ServerTest {
    private static final int ROOM = 100001; // the first seed user's room

    @Test
    public void ownerTurnsASlotOnAndSpendsOneUseAndOthersHomeScreensRecommendHisRoom() {
        // Two members sit in room 100002 and only the owner in ROOM, so the matching below
        // returning ROOM rests on his switched-on slot rather than on which room is busier.
        enter("13800000002", 100002);
        enter("13800000004", 100002); // 清风交友, the busier room
        enter(PHONE, ROOM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendChatRoomActivty.class).putExtra("roomid", ROOM);
        RecommendChatRoomActivty activity = Robolectric.buildActivity(RecommendChatRoomActivty.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_num_type_1);
        // The first slot starts with 3 uses; the tap below must leave 2.
        waitFor(() -> count.getText().toString().endsWith("3"));
        assertSeen(count);
        seenText(activity.getWindow().getDecorView(), "推荐位1"); // the slot's caption beside its count
        ImageView sw = activity.findViewById(R.id.iv_switch_1);
        assertFalse(sw.isSelected());
        tap(sw);
        assertSeen(sw);
        assertTrue(sw.isSelected());
        // The tap's update is sent asynchronously, so slotOnceItIs waits for index 0 to read use
        // status 1 before its remaining uses are checked: 3 less one spent gives 2.
        assertEquals(2, slotOnceItIs(0, 1).getSilentQuantity());

        login("13800000003"); // the home screen's first matching asks for a room of slot 1
        HomeModelView home = new HomeModelView(RuntimeEnvironment.getApplication());
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        home.matching(params);
        waitFor(() -> home.getRecommendConnectionBeanMutableLiveData().getValue() != null);
        assertEquals(ROOM, home.getRecommendConnectionBeanMutableLiveData().getValue().getData().getRoomid());
    }

    /** The user enters the room as the room screen does (chat/intoChatRoom). */
    private void enter(String phone, int room) {
        login(phone);
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", room);
        // Any code other than 0 fails the test here, before any screen is built.
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).enterChatRoom(map).blockingFirst().getCode());
    }

    @Test
    public void aSlotWithNoUsesLeftIsRefusedOnTheScreen() {
        login(PHONE);
        RecommendChatModelView model = new RecommendChatModelView(RuntimeEnvironment.getApplication());
        model.getRecommendList(ROOM + "");
        waitFor(() -> model.getRecommandChatBeanMutableLiveData().getValue() != null);
        // Index 2 is the third slot, whose count is tv_num_type_3 and whose switch is iv_switch_3.
        long third = model.getRecommandChatBeanMutableLiveData().getValue().getData().get(2).getId();
        model.updateRecommendStatus(third); // on: the last use
        // Waits until the server shows the slot on, so the next toggle turns off a slot that is
        // already on.
        slotOnceItIs(2, 1);
        model.updateRecommendStatus(third); // off again
        // Switching off does not give the use back, so the slot keeps 0 uses.
        assertEquals(0, slotOnceItIs(2, 0).getSilentQuantity());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendChatRoomActivty.class).putExtra("roomid", ROOM);
        RecommendChatRoomActivty activity = Robolectric.buildActivity(RecommendChatRoomActivty.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_num_type_3);
        waitFor(() -> count.getText().toString().endsWith("0"));
        assertSeen(count);
        tap(activity.findViewById(R.id.iv_switch_3));
        assertTrue(ShadowToast.showedToast("推荐次数不足"));
        assertSeen(activity.findViewById(R.id.iv_switch_3));
        // The refused tap leaves the switch unselected.
        assertFalse(activity.findViewById(R.id.iv_switch_3).isSelected());
    }

    /** The room's slot at index as the server holds it, once the update that the screen sent has set its state. */
    private RecommandChatBean.DataBean slotOnceItIs(int index, int useStatus) {
        RecommendChatModelView model = new RecommendChatModelView(RuntimeEnvironment.getApplication());
        // Each poll returns true if the last fetched list has the slot at useStatus, and otherwise
        // asks for the list again and returns false. The first poll always fetches, since the new
        // model holds no value yet, and polling goes on until the server's state matches.
        waitFor(() -> {
            RecommandChatBean b = model.getRecommandChatBeanMutableLiveData().getValue();
            if (b != null && b.getData().get(index).getUseStatus() == useStatus) return true;
            model.getRecommendList(ROOM + "");
            return false;
        });
        // Read from the last fetched list, the one that matched in the wait above.
        return model.getRecommandChatBeanMutableLiveData().getValue().getData().get(index);
    }
}

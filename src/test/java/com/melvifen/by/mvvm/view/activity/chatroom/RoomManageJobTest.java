package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Job 23: the owner renames his room from its management screen; a member's rename is refused.
public class RoomManageJobTest extends RoomTest {

    @Test
    public void ownerRenamesTheRoom() {
        login(PHONE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomManageActivity.startActivity(from, ROOM, null);
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> ROOM_NAME.equals(((TextView) manage.findViewById(R.id.room_name_edt)).getText().toString()));
        manage.findViewById(R.id.room_name_ll).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();

        ChatRoomUpdateRoomNameActivity rename = Robolectric.buildActivity(ChatRoomUpdateRoomNameActivity.class, next).setup().get();
        assertEquals(ROOM_NAME, ((EditText) rename.findViewById(R.id.room_name_edt)).getText().toString());
        ((EditText) rename.findViewById(R.id.room_name_edt)).setText("星河夜话");
        rename.findViewById(R.id.layout_right).performClick();
        waitFor(rename::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("星河夜话", theme(ROOM));
    }

    @Test
    public void memberCannotRename() {
        login("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRoomUpdateRoomNameActivity.startActivity(from, ROOM, ROOM_NAME, 1);
        ChatRoomUpdateRoomNameActivity rename = Robolectric.buildActivity(ChatRoomUpdateRoomNameActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.room_name_edt)).setText("抢来的房间");
        rename.findViewById(R.id.layout_right).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
        assertEquals(ROOM_NAME, theme(ROOM));
    }

    static String theme(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        return BanyouModule.createService(ApiChatRoomService.class).roomDetails(map).blockingFirst().getData().getTheme();
    }
}

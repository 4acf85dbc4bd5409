package com.melvifen.by.mvvm.view.activity.chatroom.micmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogBlindDateResultRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChooseLikeMicInfoList;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.p.component_data.bean.ChatRoomInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import androidx.appcompat.app.AppCompatActivity;

import okhttp3.RequestBody;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

// Blind-date room mode: a blind-date room opens with its four girls' and four boys' seats; the host
// moves the round through its stages, seated guests pick their heart's choice in stage 2, and the host can
// step back; in stage 3 he reveals a guest's choice, and he sets the seats' gift counters back to zero; a
// guest's page follows the stages, chooses in its dialog and shows the reveal; two guests who chose each other
// see 牵手成功 on their pages.
public class BlindDateJobTest extends RoomTest {
    /** The seed's blind-date room, 清风's. */
    private static final int BLIND = 100004;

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
        guest.chooseLikeUser(1, ROOM, "1000003", 2); // on seat 1, he picks the guest on seat 2, as the choice dialog sends it
        waitFor(() -> guest.getChooseLikeUserMutableLiveData().getValue() != null);
        assertEquals(1, (int) room().getChatHosts().get(1).getIsChooseOther());

        login(PHONE);
        blind.stageRollback(ROOM);
        waitFor(() -> blind.getBlindDateChatRoomStageRollbackMutableLiveData().getValue() != null);
        assertEquals(1, (int) room().getBlindDateType());
    }

    /** The blind-date room's guest sees the host's stages on his page, chooses in its dialog and sees the reveal on the seats. */
    @Test
    public void theGuestsPageFollowsTheRound() {
        login("13800000003");
        sit(BLIND, 2);
        login("13800000002"); // the room's owner hosts
        sit(BLIND, 0);
        login(PHONE); // the guest enters and takes seat 1
        NewChatRoomGalleryActivity room = open(BLIND, "心动相亲");
        sit(BLIND, 1);
        login("13800000002");
        host("stateSwitch", 0); // 开始
        host("stateSwitch", 0); // 进入下一阶段: 心动选择

        login(PHONE); // the guest's page opens its choice dialog
        View[] choice = new View[1];
        waitFor(() -> fragment(room, DialogChooseLikeMicInfoList.class) != null
                && find(choice[0] = dialogView(room, DialogChooseLikeMicInfoList.class), "小鹿") != null);
        clickRow(choice[0], "小鹿");
        tap(choice[0].findViewById(R.id.commit_tv));
        waitFor(() -> fragment(room, DialogChooseLikeMicInfoList.class) == null); // accepted: the dialog closes

        login("13800000002");
        host("stateSwitch", 0); // 公布心动
        host("showChooseLike", 1); // 揭示心动 on seat 1
        login(PHONE);
        waitFor(() -> find(page(room), "选2号") != null);
        assertNotNull(find(page(room), "未选择")); // 小鹿 chose no one
        TextView chose = find(page(room), "选2号"), number = ((View) chose.getParent()).findViewById(R.id.mic_num_tv);
        for (TextView t : new TextView[]{chose, find(page(room), "未选择"), number}) assertReadable(t, t.getCurrentTextColor()); // on their marks
    }

    /** The guest's 取消 in the choice dialog chooses no one: the dialog closes, the host may reveal his seat, which reads 未选择. */
    @Test
    public void aGuestCancelsAndChoosesNoOne() {
        login("13800000002");
        sit(BLIND, 0);
        login(PHONE);
        NewChatRoomGalleryActivity room = open(BLIND, "心动相亲");
        sit(BLIND, 1);
        login("13800000002");
        host("stateSwitch", 0); // 开始
        host("stateSwitch", 0); // 心动选择

        login(PHONE);
        waitFor(() -> fragment(room, DialogChooseLikeMicInfoList.class) != null);
        tapWhenSeen(dialogView(room, DialogChooseLikeMicInfoList.class).findViewById(R.id.cancel_tv));
        waitFor(() -> fragment(room, DialogChooseLikeMicInfoList.class) == null);

        login("13800000002");
        host("stateSwitch", 0); // 公布心动
        host("showChooseLike", 1); // 揭示心动 on his seat: he has chosen (no one)
        login(PHONE);
        waitFor(() -> find(page(room), "未选择") != null); // his seat, the only guest's
    }

    /** Two guests who chose each other: at 公布心动 both their pages show them 牵手成功, and no blank result before. */
    @Test
    public void twoGuestsWhoChooseEachOtherHoldHandsOnBothPages() {
        login("13800000002");
        sit(BLIND, 0);
        login("13800000003");
        NewChatRoomGalleryActivity hers = open(BLIND, "心动相亲");
        sit(BLIND, 2);
        login(PHONE);
        NewChatRoomGalleryActivity his = open(BLIND, "心动相亲");
        sit(BLIND, 1);
        login("13800000002");
        host("stateSwitch", 0); // 开始
        host("stateSwitch", 0); // 心动选择
        choose(PHONE, 1, "1000003", 2);
        choose("13800000003", 2, "1000001", 1);
        login("13800000002");
        host("stateSwitch", 0); // 公布心动
        for (NewChatRoomGalleryActivity page : new NewChatRoomGalleryActivity[]{his, hers}) {
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the seats' animation, then the result
                return fragment(page, DialogBlindDateResultRoom.class) != null;
            });
            View result = dialogView(page, DialogBlindDateResultRoom.class);
            frames(result); // the window comes in
            TextView left = result.findViewById(R.id.left_nike_name_tv), right = result.findViewById(R.id.right_nike_name);
            assertEquals("星河", left.getText().toString());
            assertEquals("小鹿", right.getText().toString());
            assertReadable(left, left.getCurrentTextColor());
            // a window: the two users side by side, each name under its head, and 关闭 apart from 保存图片
            for (int[] pair : new int[][]{{R.id.left_head_img, R.id.right_head_img}, {R.id.left_nike_name_tv, R.id.right_nike_name},
                    {R.id.close_lv, R.id.save_image_tv}}) {
                Rect a = onScreen(result.findViewById(pair[0])), b = onScreen(result.findViewById(pair[1]));
                assertTrue(a + " beside " + b, a.right <= b.left && a.top == b.top);
            }
            assertTrue("the names under the heads", onScreen(right).top >= onScreen(result.findViewById(R.id.right_head_img)).bottom);
        }
    }

    /** Where a user sees the view on the screen (ServerTest.assertSeen holds). */
    private static Rect onScreen(View v) {
        assertSeen(v);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The logged-in guest's choice on his seat of the guest on another, as the choice dialog sends it. */
    private void choose(String phone, int seat, String uid, int chosen) {
        login(phone);
        BlindDateChatRoomModelView guest = new BlindDateChatRoomModelView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        guest.chooseLikeUser(seat, BLIND, uid, chosen);
        waitFor(() -> guest.getChooseLikeUserMutableLiveData().getValue() != null);
    }

    /** The host's call on the blind-date room's round, as the host's page sends it, for the seat (0: none). */
    private static void host(String call, int seat) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", BLIND);
        if (seat != 0) map.put("microphoneNum", seat);
        ApiChatRoomService service = BanyouModule.createService(ApiChatRoomService.class);
        RequestBody body = BuildParams.getInstance().getBodyByJson(map);
        assertEquals(0, (call.equals("stateSwitch") ? service.stateSwitch(body) : service.showChooseLike(body)).blockingFirst().getCode());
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
        guest.chooseLikeUser(1, ROOM, "1000003", 2);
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
        guest.chooseLikeUser(1, ROOM, "1000003", 2);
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

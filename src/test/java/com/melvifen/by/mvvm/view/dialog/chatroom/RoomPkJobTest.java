/*
 * Tests the room PK dialog's tabs against a server. Each test logs users in by phone and seats
 * them through `sit`. It then hosts a PK fragment in a bare `AppCompatActivity`, taps its views
 * and reads the result back from the server. `sit` sends no user id, so a seat always goes to
 * whoever logged in last. `room()` fetches fresh room info on every call, so `waitFor` can poll it
 * until a started PK shows up.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Room PK: the host picks two seated users and a time in the PK dialog's single-PK tab and starts it;
// the owner finds another room in the 跨厅PK tab; a radio host sets his own time in the 连麦PK tab.
@Config(qualifiers = "w360dp-h740dp")
public class RoomPkJobTest extends ServerTest {
    /**
     * Every single-PK test acts on this room; the 跨厅PK test searches room 100002 and the 连麦PK test
     * builds its tab for room 100003.
     */
    private static final int ROOM = 100001;

    @Test
    public void theHostStartsAPkBetweenHimselfAndASeatedGuest() {
        login("13800000002");
        sit(1);
        login(PHONE);
        // The guest sits before the host logs in, so both seats are on the server when `openPkTab`
        // copies `getChatHosts`.
        sit(0); // the host's seat
        PkRoomFragment tab = openPkTab();
        RecyclerView seats = tab.getView().findViewById(R.id.rv_select_pk);
        // The host row is tapped before seat 1, and the asserts below expect the host (星河) at
        // index 0 and the guest (清风) at index 1.
        tap(tab.getView().findViewById(R.id.hostMicLl));
        waitFor(() -> seats.getChildCount() > 0);
        tap(seats.getChildAt(0).findViewById(R.id.head_img_iv)); // seat 1
        // the time stays at its preselected 1 minute
        tap(tab.getView().findViewById(R.id.start_room_pk_tv));
        // `activityType` 1 marks a running PK; the server may apply it after the tap returns, so
        // the test polls rather than reading once.
        waitFor(() -> room().getActivityType() == 1);
        // Runs any main-looper work still queued from the start request before the room is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        ChatRoomInfo.DataBean room = room();
        assertEquals("快选出本厅谁才是真正的魅力王！", room.getAppInternalActivity().getTheme());
        assertEquals("星河", room.getAppInternalActivity().getList().get(0).getNickName());
        assertEquals("清风", room.getAppInternalActivity().getList().get(1).getNickName());
    }

    @Test
    public void aPkNeedsTwoContestants() {
        login(PHONE);
        sit(0);
        PkRoomFragment tab = openPkTab();
        tap(tab.getView().findViewById(R.id.hostMicLl));
        // Only the host is picked, so the start tap shows the toast and the room keeps
        // `activityType` 0.
        tap(tab.getView().findViewById(R.id.start_room_pk_tv));
        assertTrue(ShadowToast.showedToast("请选择两位成员进行pk"));
        assertEquals(0, room().getActivityType());
    }

    /** With two seats picked, tapping the host row adds no third contestant. */
    @Test
    public void twoPickedSeatsLeaveNoRoomForTheHost() {
        login("13800000002");
        sit(1);
        login("13800000003");
        sit(2);
        login(PHONE);
        sit(0);
        PkRoomFragment tab = openPkTab();
        RecyclerView seats = tab.getView().findViewById(R.id.rv_select_pk);
        // More than one child means seats 1 and 2 are both laid out before children 0 and 1 are
        // tapped.
        waitFor(() -> seats.getChildCount() > 1);
        tap(seats.getChildAt(0).findViewById(R.id.head_img_iv));
        tap(seats.getChildAt(1).findViewById(R.id.head_img_iv));
        // This host tap comes after two picks, and the PK still starts with exactly two
        // contestants.
        tap(tab.getView().findViewById(R.id.hostMicLl));
        tap(tab.getView().findViewById(R.id.start_room_pk_tv));
        waitFor(() -> room().getActivityType() == 1);
        assertEquals(2, room().getAppInternalActivity().getList().size());
    }

    /** The owner finds another room by its id in the 跨厅PK tab, sees it with its cover, and asks it to PK. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover at its real size
    public void theOwnerFindsAnotherRoomAndAsksItToPk() {
        login(PHONE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PkRoomAndRoomFragment tab = new PkRoomAndRoomFragment(ROOM);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling 100 ms lets the fragment's posted setup run before the id is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        type(tab.getView().findViewById(R.id.et_pk_room_id), "100002");
        tap(tab.getView().findViewById(R.id.search_roomId_tv));
        ImageView cover = tab.getView().findViewById(R.id.cover_iv);
        // Waits for both a drawable and a laid-out height, since NATIVE graphics gives the cover
        // its real size only after layout.
        waitFor(() -> cover.getDrawable() != null && cover.getHeight() > 0);
        assertEquals("清风交友", ((TextView) tab.getView().findViewById(R.id.room_theme_tv)).getText().toString());
        assertSeen(cover);
        tap(tab.getView().findViewById(R.id.start_room_pk_tv));
        // Logs in as room 100002's side to read its details; the test passes once the server
        // reports `chatPkType` 2 for it.
        login("13800000002");
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", 100002);
        waitFor(() -> BanyouModule.createService(ApiChatRoomService.class).roomDetails(map).blockingFirst().getData().getChatPkType() == 2);
    }

    /** The radio host's 连麦PK tab: he sets his own connect-mic time through 自定义. */
    @Test
    public void theRadioHostSetsACustomConnectMicTime() {
        login("13800000003");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectMicPkFragment tab = new ConnectMicPkFragment(host, 100003);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 自定义 opens an input dialog in the host's fragment manager; its idle lets the dialog
        // attach before `inDialog` looks it up.
        tap(tab.getView().findViewById(R.id.connect_mic_duration_custom_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        type((TextView) RoomTest.inDialog(host.getSupportFragmentManager(), R.id.dialog_danmu_input), "10");
        tap(RoomTest.inDialog(host.getSupportFragmentManager(), R.id.dialog_danmu_send));
        shadowOf(Looper.getMainLooper()).idle();
        // Typing 10 and sending must make the tab show 10分钟.
        seenText(tab.getView(), "10分钟");
    }

    /** The single-PK tab as DialogPkRoomSum builds it, with the room's seats. */
    private static PkRoomFragment openPkTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PkRoomFragment tab = new PkRoomFragment(ROOM);
        // The seat list is a snapshot taken from the server now, so anyone who sits after this
        // call is not in the tab.
        tab.setMicData(new ArrayList<MicroInfo>(room().getChatHosts()));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return tab;
    }

    private static void sit(int seat) {
        ChatRoomModelView model = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("microphoneNum", seat);
        map.put("roomid", ROOM);
        map.put("type", 0);
        model.changeMicro(map);
        // The live data stays null until the seat reply arrives; code 0 is then required.
        waitFor(() -> model.getOnMicrophoneMutableLiveData().getValue() != null);
        assertEquals(0, model.getOnMicrophoneMutableLiveData().getValue().getCode());
    }

    private static ChatRoomInfo.DataBean room() {
        ChatRoomModelView model = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        model.getRoomInfo(map);
        // `getRoomInfo` answers asynchronously, so the value is polled before `getData` is read.
        waitFor(() -> model.getmChatRoomInfo().getValue() != null);
        return model.getmChatRoomInfo().getValue().getData();
    }
}

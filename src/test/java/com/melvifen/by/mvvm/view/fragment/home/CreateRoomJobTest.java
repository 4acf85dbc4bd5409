/*
 * Covers the party tile in the hall on the main screen. An owner's tile opens his own room
 * directly. A user without a room is first sent to real-name attestation; once certified, he goes
 * through the game-type picker, names the party, invites a mutual follower and locks it with a
 * password, and the new room opens. The tests mix UI taps with direct service calls and
 * server.certify on the ServerTest server, and they take the helpers hall and started from
 * QuickMatchJobTest. Another test checks that the setup dialog still closes after its host
 * activity is recreated.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import static com.melvifen.by.mvvm.view.fragment.home.QuickMatchJobTest.hall;
import static com.melvifen.by.mvvm.view.fragment.home.QuickMatchJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateRoomGameType;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateRoomSelectGameType;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** A user without a room creates his party after the real-name check and enters it; an owner enters his own. */
@Config(qualifiers = "w360dp-h740dp")
public class CreateRoomJobTest extends ServerTest {

    /**
     * Returns the first child fragment of the requested type that already has a view, or null, so
     * callers can poll it with waitFor until the dialog is actually created.
     */
    private static <T extends Fragment> T shown(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * Expects a fragment whose view exists, such as one that shown returned.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Acts as the account that is logged in and asserts that the server answered 0.
     */
    private static void follow(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        assertEquals(0, BanyouModule.createService(BanyouRequeseInterface.class).addAttention(map).blockingFirst().getCode());
    }

    @Test
    public void ownerOfARoomGoesStraightIntoIt() {
        login(PHONE);
        // Certified first, so the owner is not stopped at the real-name check.
        server.certify(PHONE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Waits for the click listener as well as the label, since a tap before the listener is
        // set would do nothing.
        waitFor(() -> hall(main) != null && "我的派对".equals(text(hall(main), R.id.tv_name))
                && hall(main).getView().findViewById(R.id.layout_circle).hasOnClickListeners());
        assertSeen(hall(main).getView().findViewById(R.id.tv_name));
        tap(hall(main).getView().findViewById(R.id.layout_circle));
        // A one-element array lets the lambda keep the intent it found, as a lambda cannot assign
        // a local variable.
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = started(main, NewChatRoomGalleryActivity.class)) != null);
        // 100001 is PHONE's room.
        assertEquals(100001, room[0].getIntExtra("roomid", 0));
        assertEquals(null, shown(hall(main), DialogCreateRoomSelectGameType.class));
    }

    /** Turned with the party's setup open, the setup comes back and closes from its close button. */
    @Test
    public void theSetupClosesAfterTurningThePhone() {
        login(PHONE);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DialogCreateRoomGameType.with(host.get()).setRoomId(100001).setGameTypeInfo(null).showDialog(host.get().getSupportFragmentManager(), host.get());
        waitFor(() -> DialogViews.find(host.get(), R.id.iv_close) != null);
        // recreate rebuilds the activity as a rotation would; host.get() then returns the new
        // instance, so every lookup after this calls it again.
        host.recreate();
        DialogViews.click(host.get(), R.id.iv_close);
        waitFor(() -> DialogViews.find(host.get(), R.id.iv_close) == null);
    }

    @Test
    public void createPartyNeedsRealNameThenOpensNewRoom() throws Exception {
        String phone = "13800000004";
        login(PHONE);
        follow("1000004");
        login(phone);
        // Together with the follow above, the two accounts follow each other, so the new user has
        // a friend to invite.
        follow("1000001"); // he and 星河 follow each other: a friend to invite
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> hall(main) != null && "创建派对".equals(text(hall(main), R.id.tv_name))
                && hall(main).getView().findViewById(R.id.layout_circle).hasOnClickListeners());
        assertSeen(hall(main).getView().findViewById(R.id.tv_name));
        tap(hall(main).getView().findViewById(R.id.layout_circle));
        // The account is not certified yet, so the first tap leads to attestation and not to the
        // picker.
        waitFor(() -> started(main, UserAttestationActivity.class) != null);

        server.certify(phone);
        Thread.sleep(2100); // the button takes one tap in two seconds
        tap(hall(main).getView().findViewById(R.id.layout_circle));
        waitFor(() -> shown(hall(main), DialogCreateRoomSelectGameType.class) != null);
        DialogCreateRoomSelectGameType pick = shown(hall(main), DialogCreateRoomSelectGameType.class);
        // The room id arrives asynchronously and is later compared with the started room and used
        // in the details query.
        waitFor(() -> pick.getRoomId() != null);
        tap(pick.getView().findViewById(R.id.create_voice_room_ll));
        // The name field starts filled with a random name, so the test waits until it is
        // non-empty.
        waitFor(() -> shown(pick, DialogCreateRoomGameType.class) != null
                && !text(shown(pick, DialogCreateRoomGameType.class), R.id.search_roomName_edt).isEmpty());
        assertSeen(shown(pick, DialogCreateRoomGameType.class).getView().findViewById(R.id.search_roomName_edt));
        // a random name; the refresh button gives another
        String name = text(shown(pick, DialogCreateRoomGameType.class), R.id.search_roomName_edt);
        tap(shown(pick, DialogCreateRoomGameType.class).getView().findViewById(R.id.refresh_iv));
        waitFor(() -> !name.equals(text(shown(pick, DialogCreateRoomGameType.class), R.id.search_roomName_edt)));
        View create = shown(pick, DialogCreateRoomGameType.class).getView();
        RecyclerView friends = create.findViewById(R.id.mRecyclerView);
        waitFor(() -> friends.findViewHolderForAdapterPosition(0) != null);
        // The tick mark stays hidden until the row is tapped.
        assertFalse(friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_show_iv).isShown());
        tap(friends.findViewHolderForAdapterPosition(0).itemView); // he ticks 星河, and sees the mark
        waitFor(() -> friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_show_iv).isShown());
        assertSeen(friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_show_iv));
        // the party is public until he locks it with a password
        TextView publish = create.findViewById(R.id.set_is_publish_tv);
        assertEquals("公开派对", publish.getText().toString());
        tap(publish);
        FragmentManager dialogs = main.getSupportFragmentManager();
        // inDialog searches the dialogs held by this fragment manager for the view id.
        waitFor(() -> RoomTest.inDialog(dialogs, R.id.lock_room_tv) != null);
        tap(RoomTest.inDialog(dialogs, R.id.lock_room_tv)); // 设置密码
        waitFor(() -> RoomTest.inDialog(dialogs, R.id.dialog_content_edt) != null
                && RoomTest.inDialog(dialogs, R.id.dialog_content_edt).getWidth() > 0);
        TextView title = (TextView) RoomTest.inDialog(dialogs, R.id.dialog_title);
        assertSeen(title); // the password dialog says what it asks for
        assertEquals("设置房间密码", title.getText().toString());
        type((TextView) RoomTest.inDialog(dialogs, R.id.dialog_content_edt), "1234");
        tap(RoomTest.inDialog(dialogs, R.id.dialog_confirm));
        // Checked right after confirming: the label switches from public to locked.
        assertEquals("派对上锁", publish.getText().toString());
        tap(create.findViewById(R.id.create_game_room_tv));
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = started(main, NewChatRoomGalleryActivity.class)) != null);
        assertEquals((int) pick.getRoomId(), room[0].getIntExtra("roomid", 0));
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", pick.getRoomId());
        // isEncryption of 1 shows that the server stored the password lock for the new room.
        assertEquals(1, BanyouModule.createService(ApiChatRoomService.class).roomDetails(map).blockingFirst().getData().getIsEncryption());
    }
}

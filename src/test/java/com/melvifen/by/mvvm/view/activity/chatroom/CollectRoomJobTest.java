/*
 * Exercises room collection through ChatRoomModelView and DynamicModeView against the server,
 * waiting on their LiveData for each reply. The collect and room helpers reset their LiveData to
 * null before each request, so the wait only ends on a fresh reply. The circles test saves an
 * order, then shows DialogCollectChatRoom on a bare host activity and reads its adapter data. The
 * sharing test logs in as one user, makes the two users friends, walks the room's dialogs to share
 * with the friend, then switches to the friend's phone to look at the card in the private chat.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.DynamicModeView;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomMoreRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFriendShare;
import com.melvifen.by.mvvm.view.dialog.dynamic.DialogCollectChatRoom;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Collect a room from its title bar (the controller's request 257) and un-collect it again; the rooms
// collected are one's circles, in the order arranged in the circles dialog; a member shares the room he is in
// to a friend in the app, whose chat with him shows the room's card, its picture and words on the screen.
public class CollectRoomJobTest extends RoomTest {
    private static final int ROOM = 100002; // another user's room

    @Test
    public void theTitleBarCollectTogglesTheRoomsCollection() {
        login(PHONE);
        ChatRoomModelView model = new ChatRoomModelView();
        // Collection toggles: the same request moves the flag from 0 to 1, and a second request
        // moves it back to 0.
        assertEquals(0, room(model).getIsCollection());
        collect(model);
        assertEquals(1, room(model).getIsCollection());
        collect(model);
        assertEquals(0, room(model).getIsCollection());
    }

    @Test
    public void collectedRoomsAreCirclesInTheOrderArranged() {
        login(PHONE);
        ChatRoomModelView model = new ChatRoomModelView();
        // Two rooms are collected, ROOM first; the order saved next must win over this collecting
        // order.
        collect(model, ROOM);
        collect(model, 100003);
        DynamicModeView circles = new DynamicModeView(RuntimeEnvironment.getApplication());
        // The string sent is "[100003,100002]", so room 100003 must come first in the dialog.
        circles.updateCircleList("[100003," + ROOM + "]"); // the dialog's 完成 after dragging 小鹿的电台 first
        waitFor(() -> circles.getUpdateLiveData().getValue() != null);
        assertEquals(0, circles.getUpdateLiveData().getValue().getCode());

        // A plain AppCompatActivity is enough to host the dialog, because only its fragment
        // manager is used.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new DialogCollectChatRoom().show(host.getSupportFragmentManager());
        // The wait ends once exactly the two collected rooms are in the list, then their order and
        // names are checked.
        waitFor(() -> DialogViews.find(host, R.id.recycler) != null && shown(host).size() == 2);
        // Position 0 holds 100003, following the saved order rather than the order the rooms were
        // collected in.
        assertEquals(100003, ((CircleTabListBean.DataBean) shown(host).get(0)).getCircleId());
        assertEquals("清风交友", ((CircleTabListBean.DataBean) shown(host).get(1)).getCircleName());
        tap(seenText(DialogViews.find(host, R.id.tv_manager), "管理")); // its manage button shows, and turns into 完成
        seenText(DialogViews.find(host, R.id.tv_manager), "完成");
    }

    @Test
    public void aMemberSharesTheRoomToAFriend() {
        login("13800000003");
        follow("1000001");
        onPhoneOf(PHONE);
        // Each user now follows the other, since 1000001 was followed while logged in as
        // 13800000003.
        follow("1000003"); // 小鹿 and he follow each other: friends
        NewChatRoomGalleryActivity room = open(ROOM, "清风交友");
        tap(page(room).findViewById(R.id.ll_more_room));
        waitFor(() -> fragment(room, DialogChatRoomMoreRoom.class) != null);
        tapWhenSeen(dialogView(room, DialogChatRoomMoreRoom.class).findViewById(R.id.share_room_tv));
        waitFor(() -> fragment(room, DialogFriendShare.class) != null);
        View friends = dialogView(room, DialogFriendShare.class).findViewById(R.id.layout_small_c);
        waitFor(() -> find(friends, "好友") != null);
        tap(friends);
        // The friends list opens in another dialog; both that list and the friend's row are polled
        // for, since they load asynchronously.
        waitFor(() -> inDialog(room.getSupportFragmentManager(), R.id.friends_list_rv) != null
                && find(inDialog(room.getSupportFragmentManager(), R.id.friends_list_rv), "小鹿") != null);
        clickRow(inDialog(room.getSupportFragmentManager(), R.id.friends_list_rv), "小鹿");
        tap(inDialog(room.getSupportFragmentManager(), R.id.invite_tv)); // 确认(1)
        assertTrue(ShadowToast.showedToast("分享成功"));

        onPhoneOf("13800000003"); // 小鹿's chat with him shows the room's card
        ChatView chat = PrivateChatJobTest.findChatView(PrivateChatJobTest.chatFromProfile("1000001"));
        View words = PrivateChatJobTest.seen(() -> PrivateChatJobTest.shown(chat.getMessageLayout(), "我在清风交友听声音，快来一起听吧"));
        // The cover is looked up from the text's parent, so it must sit beside the words inside
        // the same card.
        ImageView picture = ((View) words.getParent()).findViewById(R.id.dynamic_cover);
        waitFor(() -> picture.getDrawable() != null);
        assertWhole(picture, "the room's picture");
    }

    /**
     * Follows the given uid as whoever is currently logged in; a reply code other than 0 fails the
     * test at once.
     */
    private static void follow(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        assertEquals(0, BanyouModule.createService(BanyouRequeseInterface.class).addAttention(map).blockingFirst().getCode());
    }

    /**
     * Returns the adapter's data items rather than laid-out rows, so the count and order do not
     * depend on scrolling.
     */
    private static List<?> shown(AppCompatActivity host) {
        RecyclerView rv = (RecyclerView) DialogViews.find(host, R.id.recycler);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static void collect(ChatRoomModelView model) {
        collect(model, ROOM);
    }

    /** What the controller's collectRoomOnClick sends: request 257, carrying "roomid". */
    private static void collect(ChatRoomModelView model, int room) {
        // Without this reset, the second collect of a toggle would find the first reply's 0 still
        // set and return before the server answered.
        model.getmCollectStatus().setValue(null);
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", room);
        model.collect(map);
        waitFor(() -> model.getmCollectStatus().getValue() != null);
        // A status of 0 is the only reply accepted as success for a collect request.
        assertEquals(0, (int) model.getmCollectStatus().getValue());
    }

    /** The room as the controller loads it (request 256). */
    private static ChatRoomInfo.DataBean room(ChatRoomModelView model) {
        // Reset for the same reason as in collect, so the flag read comes from this request and
        // not from an earlier one.
        model.getmChatRoomInfo().setValue(null);
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        model.getRoomInfo(map);
        waitFor(() -> model.getmChatRoomInfo().getValue() != null);
        return model.getmChatRoomInfo().getValue().getData();
    }
}

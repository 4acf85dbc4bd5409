package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.view.dialog.chatroom.InputChatDialog;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.p.component_retrofit.BanyouModule;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the room job tests: a room opened as the app opens it, in a phone's window whose text and
 * pictures take their real sizes, and lookups of what a user sees in it.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class RoomTest extends ServerTest {
    /** Seed rooms of the stand-in server; the first is owned by PHONE's user (uid 1000001). */
    protected static final int ROOM = 100001;
    protected static final String ROOM_NAME = "星河派对";

    /** The owner of ROOM (PHONE's user) takes the host seat through the room's own seat call. */
    void ownerOnHostSeat() {
        login(PHONE);
        sit(0);
    }

    /** Goes on to this user's phone: he is the one logged in, to the server and the chat service, which hands him what came. */
    protected void onPhoneOf(String phone) {
        login(phone);
        com.melvifen.by.mvp.view.activity.PrivateChatJobTest.imLogin();
    }

    /** The logged-in user takes this seat of ROOM as the room does (chat/onMicrophone, type 0; seat 0 is the host's). */
    protected static void sit(int seat) {
        sit(ROOM, seat);
    }

    /** As sit(seat), in the room with this id. */
    protected static void sit(int roomId, int seat) {
        ChatRoomModelView model = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("microphoneNum", seat);
        map.put("roomid", roomId);
        map.put("type", 0);
        model.changeMicro(map);
        waitFor(() -> model.getOnMicrophoneMutableLiveData().getValue() != null);
        assertEquals(0, model.getOnMicrophoneMutableLiveData().getValue().getCode());
    }

    /** The logged-in user gives one of this gift in ROOM to the receiver, through the room's gift call. */
    protected static void giveGift(int giftId, String receiverId) {
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomid", ROOM);
        gift.put("giftId", giftId);
        gift.put("giftCount", 1);
        gift.put("receiveIds", receiverId);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).giveLiveGift(gift).blockingFirst().getCode());
    }

    /** Taps the list row (the RecyclerView child) that holds this text, as a user taps what he sees. */
    protected static void clickRow(View root, String text) {
        View v = find(root, text);
        assertNotNull(text + " not shown", v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    private final List<ActivityController<NewChatRoomGalleryActivity>> opened = new ArrayList<>();

    /** Closes the rooms a test opened, so their timers and requests end with it. */
    @After
    public void closeRooms() {
        for (ActivityController<NewChatRoomGalleryActivity> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a room the test already left is gone
            }
        }
    }

    /** Opens the room from an activity as the app's room links do, and waits for its name to show. */
    protected NewChatRoomGalleryActivity open(int roomId, String name) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewChatRoomGalleryActivity.newStart(from, roomId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        ActivityController<NewChatRoomGalleryActivity> c = Robolectric.buildActivity(NewChatRoomGalleryActivity.class, intent).setup();
        opened.add(c);
        NewChatRoomGalleryActivity room = c.get();
        waitFor(() -> find(room.getWindow().getDecorView(), name) != null);
        return room;
    }

    /** Recreates the opened room's screen, as the system does when the phone is turned, and returns the new one. */
    protected NewChatRoomGalleryActivity recreate(NewChatRoomGalleryActivity a) {
        for (ActivityController<NewChatRoomGalleryActivity> c : opened) if (c.get() == a) return c.recreate().get();
        throw new AssertionError("not opened here");
    }

    /** The view of the room page that shows a room (the pager keeps an empty neighbour page too). */
    protected static View page(NewChatRoomGalleryActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoiceChatRoomControllerFragment && ((VoiceChatRoomControllerFragment) f).getChatRoomInfoData() != null) {
                return f.requireView();
            }
        }
        throw new AssertionError("no room page");
    }

    /**
     * Fails unless the text can be read on the middle of the room's default cover, which lies behind the whole page until
     * a settings push brings the room's picture, and on the middle of the room's picture, behind the seats and chat from entry.
     */
    protected static void assertReadableOnCover(NewChatRoomGalleryActivity a, TextView t) {
        Bitmap byDefault = ((BitmapDrawable) a.getDrawable(R.drawable.icon_roombg)).getBitmap();
        ImageView cover = page(a).findViewById(R.id.fl_container).findViewById(R.id.ct_cover);
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cover.getDrawable()).getBitmap() != byDefault);
        for (Bitmap picture : new Bitmap[]{byDefault, ((BitmapDrawable) cover.getDrawable()).getBitmap()}) {
            assertReadable(t.getCurrentTextColor(), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        }
    }

    /**
     * Waits a second, as a user does between taps: a button behind ButtonDelayUtil's one-second guard (or a throttle)
     * takes no tap within a second of the last one, which may be another phone's, as the guard is one for all of them.
     */
    protected static void pauseAsAUser() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The logged-in user types the line in the room's chat input and sends it (聊天 is behind the guard: he waits first). */
    protected static void say(NewChatRoomGalleryActivity room, String line) {
        pauseAsAUser();
        tap(page(room).findViewById(R.id.send_message));
        waitFor(() -> fragment(room, InputChatDialog.class) != null);
        View input = dialogView(room, InputChatDialog.class);
        type(input.findViewById(R.id.dialog_danmu_input), line);
        tap(input.findViewById(R.id.dialog_danmu_send));
    }

    /** Puts a finger on the middle of the view and lifts it, as a user taps: what the window shows on top there takes it. */
    protected static void press(NewChatRoomGalleryActivity a, View v) {
        assertSeen(v);
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    /** Whether a user sees the view (ServerTest.assertSeen holds). */
    public static boolean seen(View v) {
        try {
            assertSeen(v);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Taps the view once a user sees it: a pop-up is laid out on a later turn of the looper. */
    protected static void tapWhenSeen(View v) {
        waitFor(() -> seen(v));
        tap(v);
    }

    /** The TextView with this text that a user sees, in the view tree or in a shown dialog fragment; null if none. */
    protected static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && seen(v)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Whether a TextView in the tree that a user sees holds this text. */
    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && seen(v)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The fragment of this class that is added anywhere under the activity, or null. */
    protected static <T extends Fragment> T fragment(NewChatRoomGalleryActivity a, Class<T> c) {
        return fragment(a.getSupportFragmentManager(), c);
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.isAdded()) return c.cast(f);
            T in = fragment(f.getChildFragmentManager(), c);
            if (in != null) return in;
        }
        return null;
    }

    /** The view of a shown dialog fragment of this class. */
    protected static View dialogView(NewChatRoomGalleryActivity a, Class<? extends DialogFragment> c) {
        DialogFragment d = fragment(a, c);
        assertNotNull(c.getSimpleName() + " not shown", d);
        return d.getDialog() != null ? d.getDialog().getWindow().getDecorView() : d.requireView();
    }

    /** The view with this id in a shown dialog fragment anywhere under the activity (the newest first), or null. */
    public static View inDialog(FragmentManager fm, int id) {
        List<Fragment> l = new ArrayList<>(fm.getFragments());
        java.util.Collections.reverse(l);
        for (Fragment f : l) {
            View in = inDialog(f.getChildFragmentManager(), id);
            if (in != null) return in;
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The uids the server lists online in the room, read through the app's own endpoint. */
    static List<String> online(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        List<String> uids = new ArrayList<>();
        ContributionBean b = BanyouModule.createService(ApiChatRoomService.class).chatRoomOnlineUser(map).blockingFirst();
        if (b.getData() != null) for (ContributionBean.DataBean d : b.getData()) uids.add(d.getId());
        return uids;
    }
}

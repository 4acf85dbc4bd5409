/*
 * These tests drive the home tab of NewMainActivity against the test server, after login() picks
 * the account. roomPage, lockDialog and opened find the room list, the password dialog and started
 * screens again on each poll, because views and fragments appear asynchronously. The lock test
 * sets a password on room 100001 as PHONE, then signs in as another account that must get past it.
 * It waits out BanyouApplication.CLICK_CHATROOM_SECOND before tapping the room a second time. The
 * other tests check the room-type grid's images, the first room's card, folding and refreshing by
 * drag, and the more-rooms screen.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.home.MorePartyActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The home tab lists the rooms of each room type with their hosts; a tap opens the room, a locked one after its password. */
@Config(qualifiers = "w360dp-h740dp")
public class HomeRoomListJobTest extends ServerTest {

    /** The first room-type page of the home tab, once it holds its rooms (its neighbour page may load first). */
    static ChatRoomItemLiveFragment roomPage(NewMainActivity main) {
        // HomeCenterFragment sits one level down, in the child manager of a top-level fragment of
        // the activity, so both levels are walked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeCenterFragment && c.getView() != null) {
                    ViewPager pager = c.getView().findViewById(R.id.mViewPager);
                    // Returns at once instead of searching on, so a poll made before the pager has
                    // any pages simply yields null and is tried again.
                    if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return null;
                    // Page 0 is taken from the adapter itself and counts only once it has a view.
                    Fragment p = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
                    if (p instanceof ChatRoomItemLiveFragment && p.getView() != null) {
                        RecyclerView rv = p.getView().findViewById(R.id.chat_room_item_rv);
                        // A page with a view but an empty list is not returned, so callers wait
                        // for rooms and not just for the page.
                        if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) return (ChatRoomItemLiveFragment) p;
                    }
                }
            }
        }
        // Null covers three cases: no hall fragment yet, an empty pager, or an empty list.
        return null;
    }

    /**
     * Consumes started intents until it meets the gallery screen. A false result has therefore
     * emptied the queue, so a later call sees only screens started after it.
     */
    private static boolean opened(NewMainActivity main) {
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (NewChatRoomGalleryActivity.class.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    /**
     * The password dialog lives in the room page's child fragment manager and is counted only once
     * its view exists.
     */
    private static DialogSetLockRoom lockDialog(ChatRoomItemLiveFragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogSetLockRoom && f.getView() != null) return (DialogSetLockRoom) f;
        }
        return null;
    }

    /** Types the password into the lock dialog, once it shows, and confirms it. */
    private static void enter(ChatRoomItemLiveFragment page, String password) {
        // The dialog appears some time after the tap, so this waits until its confirm button is
        // actually shown.
        waitFor(() -> lockDialog(page) != null && lockDialog(page).getView().findViewById(R.id.dialog_confirm).isShown());
        // lockDialog is looked up anew for each step rather than held in a variable.
        type(lockDialog(page).getView().findViewById(R.id.dialog_content_edt), password);
        tap(lockDialog(page).getView().findViewById(R.id.dialog_confirm));
    }

    @Test
    public void lockedRoomAsksPasswordAndRefusesWrongOne() throws Exception {
        login(PHONE);
        Map<String, Object> lock = new HashMap<>();
        lock.put("roomId", 100001);
        lock.put("type", 1);
        lock.put("password", "2468");
        // A code of 0 is taken as the lock being stored. Type 1 with password 2468 is the lock
        // under test.
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class)
                .setRoomLock(BuildParams.getInstance().getBodyByJson(lock)).blockingFirst().getCode());
        // The lock was set as PHONE; the room is entered as a different account.
        login("13800000003");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> roomPage(main) != null);
        ChatRoomItemLiveFragment page = roomPage(main);
        RecyclerView rv = page.getView().findViewById(R.id.chat_room_item_rv);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        // 1111 differs from the stored 2468, so the wrong-password toast is expected.
        enter(page, "1111");
        waitFor(() -> ShadowToast.showedToast("密码错误，请重试"));
        // Besides asserting, this drains the start queue, so the wait below reacts only to the
        // second attempt.
        assertFalse(opened(main));

        // Converts seconds to milliseconds and adds 100 ms of margin. For example, a value of 2
        // gives 2100 ms.
        Thread.sleep(BanyouApplication.CLICK_CHATROOM_SECOND * 1000L + 100); // taps on a room pass once in that time
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        enter(page, "2468");
        // Each poll drains the intents that have arrived since the last poll, until the gallery
        // screen appears.
        waitFor(() -> opened(main));
    }

    /** The room-type grid's cards show only their pictures, which the server serves: each card's loads. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void roomTypeCardsShowTheirPictures() {
        login(PHONE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // frames() runs on each poll so image loads can reach the views before the drawables are
        // checked.
        waitFor(() -> {
            frames(main);
            RecyclerView pages = main.findViewById(R.id.rv_type);
            // The grid sits inside the first page of rv_type; a missing or empty rv_type counts as
            // not ready.
            RecyclerView grid = pages == null || pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(R.id.mRecyclerView);
            if (grid == null || grid.getChildCount() != 5) return false; // 派对, 谁是卧底, 更多派对, 三分钟配对, 盲盒
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.iv_image)).getDrawable() == null) return false;
            }
            return true;
        });
        // Looked up again after the wait because the lambda's local grid is not visible here.
        RecyclerView grid = ((RecyclerView) main.findViewById(R.id.rv_type)).getChildAt(0).findViewById(R.id.mRecyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) assertSeen(grid.getChildAt(i).findViewById(R.id.iv_image));
    }

    @Test
    public void homeListsRoomsByTypeAndTapOpensRoom() {
        login(PHONE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> roomPage(main) != null);
        RecyclerView rv = roomPage(main).getView().findViewById(R.id.chat_room_item_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Cast because the adapter is read with wildcard types; the list must hold exactly one
        // room.
        ChatRoomListInfo.DataBean.ChatHostsBean room = (ChatRoomListInfo.DataBean.ChatHostsBean) adapter.getData().get(0);
        assertEquals("星河派对", room.getTheme());
        assertEquals(1, adapter.getData().size());
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        TextView name = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_room_title);
        assertSeen(name);
        assertEquals("星河派对", name.getText().toString());
        TextView host = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name); // no one seated: its host
        assertSeen(host);
        assertEquals("星河", host.getText().toString());

        // a drag up on the list folds the banner and the room-type grid; a drag down brings them back, and a further pull
        // refreshes the list: a room renamed meanwhile shows its new name
        View banner = main.findViewById(R.id.mBanner);
        drag(main, rv, -1);
        // getGlobalVisibleRect returns false only when no part of the banner is on screen.
        assertFalse(banner.getGlobalVisibleRect(new Rect()));
        // The first downward drag only unfolds the header; the refresh comes from the second
        // downward drag below.
        drag(main, rv, 1);
        assertSeen(banner);
        assertSeen(main.findViewById(R.id.rv_type));
        Map<String, Object> rename = new HashMap<>();
        rename.put("roomid", 100001);
        rename.put("theme", "星河夜话");
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class)
                .updateChatRoom(BuildParams.getInstance().getBodyByJson(rename)).blockingFirst().getCode());
        // The rename is already stored on the server, so the new theme can appear only through
        // this refresh.
        drag(main, rv, 1);
        waitFor(() -> withText(rv, "星河夜话") != null);
        assertSeen(withText(rv, "星河夜话"));
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> {
            // peek leaves the intent in the queue, unlike opened, which consumes it.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && NewChatRoomGalleryActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // 更多 opens all the rooms by type, under its title
        tap(QuickMatchJobTest.hall(main).getView().findViewById(R.id.tv_more_extended));
        // A one-slot array lets the lambda hand out the intent it matched.
        Intent[] more = new Intent[1];
        waitFor(() -> (more[0] = QuickMatchJobTest.started(main, MorePartyActivity.class)) != null);
        // Built from the captured intent so that its extras reach the screen.
        MorePartyActivity all = Robolectric.buildActivity(MorePartyActivity.class, more[0]).setup().get();
        seenText(all.findViewById(R.id.mCustomTitleBar), "更多派对");
    }
}

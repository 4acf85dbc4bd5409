/*
 * Each test first logs in as a second account and enters room 100003 through the chat-room API, so
 * that room has someone in it, then logs in as PHONE and drives real screens under Robolectric.
 * The main looper is paused, so delayed work runs only when a test advances its clock with
 * idleFor. recommendation() finds the dialog inside nested fragment managers and returns null
 * until it exists, so waitFor can poll it. The last test instead stops the server so every request
 * of the list fails.
 */
package com.melvifen.by.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.bean.ChanceEncounterBean;
import com.melvifen.by.mvvm.view.activity.home.MatchFindActivity;
import com.melvifen.by.mvvm.view.activity.home.MoreExtendedActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.main.RecommendConnectionDialog;
import com.melvifen.by.mvvm.view.dialog.main.RecommendConnectionMoerDialog;
import com.p.component_retrofit.BanyouModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * A while after the home screen opens it recommends a busy room; "connect" enters it. A chance encounter
 * lists who is in a room now, and finding one enters the busiest room.
 */
public class RecommendConnectionJobTest extends ServerTest {

    /**
     * Looks only one level down: the child fragments of each fragment attached to the activity. It
     * returns the first dialog of either recommendation type whose view has been created. Before
     * that, or if neither type is present, it returns null.
     */
    private static DialogFragment recommendation(NewMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment d : f.getChildFragmentManager().getFragments()) {
                if ((d instanceof RecommendConnectionDialog || d instanceof RecommendConnectionMoerDialog) && d.getView() != null) {
                    return (DialogFragment) d;
                }
            }
        }
        return null;
    }

    @Test
    public void recommendsBusyRoomAndConnectEntersIt() {
        login("13800000002");
        Map<String, Object> enter = new HashMap<>();
        enter.put("roomid", 100003);
        // blockingFirst waits for the enter request to finish before the login switches. That way
        // the room is already occupied when the other account fetches its recommendation or list.
        BanyouModule.createService(ApiChatRoomService.class).enterChatRoom(enter).blockingFirst();
        login(PHONE);
        // Static, so it is set before setup() creates the activity, and its value stays in place
        // for later code in the same process.
        NewMainActivity.isNewUser = false;
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Runs every main-looper task that falls due within 11 seconds of fake time, including the
        // delayed recommendation. Without this, the delayed post never fires and the waitFor below
        // times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor(() -> recommendation(main) != null);
        View connect = recommendation(main).getView().findViewById(R.id.tv_connect);
        // A width of 0 means the dialog has not been laid out yet, and tapping the view before
        // that would not land on it.
        waitFor(() -> connect.getWidth() > 0);
        tap(connect);
        waitFor(() -> {
            // peek leaves the intent queued, so the assertion below can still take it with
            // getNextStartedActivity.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && NewChatRoomGalleryActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // getIntExtra falls back to 0 when the extra is absent, so a missing roomid fails here
        // rather than passing silently.
        assertEquals(100003, shadowOf(main).getNextStartedActivity().getIntExtra("roomid", 0));
    }

    @Test
    public void chanceEncountersListWhoIsInARoomAndEnterTheBusiest() {
        login("13800000002");
        Map<String, Object> enter = new HashMap<>();
        enter.put("roomid", 100003);
        BanyouModule.createService(ApiChatRoomService.class).enterChatRoom(enter).blockingFirst();
        login(PHONE);
        MoreExtendedActivity more = Robolectric.buildActivity(MoreExtendedActivity.class).setup().get();
        RecyclerView people = more.findViewById(R.id.recycler);
        // Waits for exactly one list entry, the account that entered the room, and for row 0 to be
        // laid out, so assertSeen gets a real view.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().size() == 1 && people.getLayoutManager().findViewByPosition(0) != null);
        assertSeen(people.getLayoutManager().findViewByPosition(0));
        ChanceEncounterBean.DataBean.ListBean met = (ChanceEncounterBean.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().get(0);
        assertEquals("清风", met.getNickname());
        assertEquals(100003, met.getRoomId());

        MatchFindActivity find = Robolectric.buildActivity(MatchFindActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); // the search asks between its 3rd and 7th second
        // This takes whichever activity the search screen starts first; the roomid check below
        // identifies it.
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals(100003, shadowOf(find).getNextStartedActivity().getIntExtra("roomid", 0));
    }

    @Test
    public void aFailedPullOfChanceEncountersEndsAndCanBePulledAgain() {
        login(PHONE);
        server.stop(); // the list's requests fail
        MoreExtendedActivity more = Robolectric.buildActivity(MoreExtendedActivity.class).setup().get();
        SmartRefreshLayout refresh = more.findViewById(R.id.refresh);
        // autoRefresh returns false while a refresh is still in progress. The retry below
        // therefore only succeeds once the failed request has ended the first refresh.
        assertTrue(refresh.autoRefresh()); // the pull
        waitFor(refresh::autoRefresh); // once it has ended, the next pull starts
    }
}

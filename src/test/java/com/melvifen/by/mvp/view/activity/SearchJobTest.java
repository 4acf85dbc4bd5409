/*
 * Tests the search screen against the test server. A known key must find one user and one room and
 * store the key as the search history. An empty key must be refused, and a key with no match must
 * show the empty view. The history is stored as one "&&"-joined string, newest first, with a
 * repeated key moved to the front, and a reopened screen must list it and search again on a tap. A
 * live found only by its title must still be shown. seen comes from PrivateChatJobTest.
 */
package com.melvifen.by.mvp.view.activity;

import static com.melvifen.by.mvp.view.activity.PrivateChatJobTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Search users and rooms; the search history. */
public class SearchJobTest extends ServerTest {
    @Test
    public void searchShowsMatchingUsersAndRooms() {
        login(PHONE);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = a.findViewById(R.id.search_ed_input);
        type(input, "清风");
        tap(seen(() -> a.findViewById(R.id.search_tv_search))); // shown once there is a key
        RecyclerView users = a.findViewById(R.id.anchor_rv);
        RecyclerView rooms = a.findViewById(R.id.chat_room_rv);
        // Both adapters must be set and both lists must have laid out a row before row 0 of each
        // is read.
        waitFor(() -> users.getAdapter() != null && users.getChildCount() > 0 && rooms.getAdapter() != null && rooms.getChildCount() > 0);
        assertSeen(users.getChildAt(0));
        assertSeen(rooms.getChildAt(0));
        seenText(rooms.getChildAt(0), "热度："); // the word before the room's heat
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals(1, rooms.getAdapter().getItemCount());
        // After a single search the history string is just that key, with no separator.
        assertEquals("清风", SPUserUtils.getString("searchHistory"));
    }

    @Test
    public void emptyKeyIsRefusedNoMatchShowsEmptyAndHistoryKeepsLatestFirstOnce() {
        login(PHONE);
        // Clearing the history first makes the stored string depend only on this test's own
        // searches.
        SPUserUtils.putString("searchHistory", "");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = a.findViewById(R.id.search_ed_input);
        assertSeen(input);
        // Fires the keyboard's search action with nothing typed, which is the empty-key case.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));

        type(input, "无此人");
        tap(seen(() -> a.findViewById(R.id.search_tv_search)));
        waitFor(() -> ShadowToast.showedToast("暂无搜索结果"));
        assertSeen(a.findViewById(R.id.ll_empty));

        // The key "小鹿" is searched twice. The history after these searches is "小鹿&&阿杰&&无此人": the
        // repeat moved to the front and left no second entry.
        for (String key : new String[]{"小鹿", "阿杰", "小鹿"}) {
            type(input, key);
            tap(seen(() -> a.findViewById(R.id.search_tv_search)));
        }
        assertEquals("小鹿&&阿杰&&无此人", SPUserUtils.getString("searchHistory"));

        // the search page opened again shows the history; a tap on a stored search searches it again
        SearchActivity b = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup history = b.findViewById(R.id.search_history_flow);
        // The second chip must have a width, so the chips are laid out before one is tapped.
        waitFor(() -> history.getChildCount() == 3 && history.getChildAt(1).getWidth() > 0);
        tap(seenText(history, "阿杰"));
        RecyclerView users = b.findViewById(R.id.anchor_rv);
        waitFor(() -> users.getAdapter() != null && users.getChildCount() > 0);
        assertSeen(users.getChildAt(0));
    }

    /** Only a live's title matches: the live is shown, not 暂无搜索结果. */
    @Test
    public void aLiveFoundAloneIsShown() {
        login("13800000002"); // goes live as a game anchor, titled 上分
        LiveJobTest.prepared("http://127.0.0.1/cover.jpg", "上分", 1);
        tap(Robolectric.buildActivity(LivePrepareActivity.class).setup().get().findViewById(R.id.start_live));
        // The search is only run once the game-live list from the server holds a host, so the
        // started live exists on the server.
        waitFor(() -> !BanyouModule.getInstance().getAllGameLive(new HashMap<>()).blockingFirst().getData().getLiveHosts().isEmpty());
        login(PHONE);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(a.findViewById(R.id.search_ed_input), "上分");
        tap(seen(() -> a.findViewById(R.id.search_tv_search)));
        RecyclerView lives = a.findViewById(R.id.live_rv);
        waitFor(() -> lives.getAdapter() != null && lives.getChildCount() > 0);
        assertSeen(lives.getChildAt(0));
        // The live alone must count as a result: no empty view and no no-result toast.
        assertFalse(a.findViewById(R.id.ll_empty).isShown());
        assertFalse(ShadowToast.showedToast("暂无搜索结果"));
    }
}

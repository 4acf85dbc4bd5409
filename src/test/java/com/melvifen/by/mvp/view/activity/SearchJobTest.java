package com.melvifen.by.mvp.view.activity;

import static com.melvifen.by.mvp.view.activity.PrivateChatJobTest.seen;
import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 12: search users and rooms; the search history. */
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
        waitFor(() -> users.getAdapter() != null && users.getChildCount() > 0 && rooms.getAdapter() != null && rooms.getChildCount() > 0);
        assertSeen(users.getChildAt(0));
        assertSeen(rooms.getChildAt(0));
        seenText(rooms.getChildAt(0), "热度："); // the word before the room's heat
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals("清风", SPUserUtils.getString("searchHistory"));
    }

    @Test
    public void emptyKeyIsRefusedNoMatchShowsEmptyAndHistoryKeepsLatestFirstOnce() {
        login(PHONE);
        SPUserUtils.putString("searchHistory", "");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = a.findViewById(R.id.search_ed_input);
        assertSeen(input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));

        type(input, "无此人");
        tap(seen(() -> a.findViewById(R.id.search_tv_search)));
        waitFor(() -> ShadowToast.showedToast("暂无搜索结果"));
        assertSeen(a.findViewById(R.id.ll_empty));

        for (String key : new String[]{"小鹿", "阿杰", "小鹿"}) {
            type(input, key);
            tap(seen(() -> a.findViewById(R.id.search_tv_search)));
        }
        assertEquals("小鹿&&阿杰&&无此人", SPUserUtils.getString("searchHistory"));

        // the search page opened again shows the history; a tap on a stored search searches it again
        SearchActivity b = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup history = b.findViewById(R.id.search_history_flow);
        waitFor(() -> history.getChildCount() == 3 && history.getChildAt(1).getWidth() > 0);
        tap(seenText(history, "阿杰"));
        RecyclerView users = b.findViewById(R.id.anchor_rv);
        waitFor(() -> users.getAdapter() != null && users.getChildCount() > 0);
        assertSeen(users.getChildAt(0));
    }
}

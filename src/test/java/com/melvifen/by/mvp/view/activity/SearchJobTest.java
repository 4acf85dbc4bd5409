package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
        input.setText("清风");
        a.findViewById(R.id.search_tv_search).performClick();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.anchor_rv)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.anchor_rv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.chat_room_rv)).getAdapter().getItemCount());
        assertEquals("清风", SPUserUtils.getString("searchHistory"));
    }

    @Test
    public void emptyKeyIsRefusedNoMatchShowsEmptyAndHistoryKeepsLatestFirstOnce() {
        login(PHONE);
        SPUserUtils.putString("searchHistory", "");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = a.findViewById(R.id.search_ed_input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        input.setText("无此人");
        a.findViewById(R.id.search_tv_search).performClick();
        waitFor(() -> "暂无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_empty).getVisibility());

        for (String key : new String[]{"小鹿", "阿杰", "小鹿"}) {
            input.setText(key);
            a.findViewById(R.id.search_tv_search).performClick();
        }
        assertEquals("小鹿&&阿杰&&无此人", SPUserUtils.getString("searchHistory"));
    }
}

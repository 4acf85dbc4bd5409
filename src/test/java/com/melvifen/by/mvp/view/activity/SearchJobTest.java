package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 12: search users and rooms. */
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
        assertEquals("searchHistory", "清风", com.p.component_base.utils.SPUserUtils.getString("searchHistory"));
    }
}

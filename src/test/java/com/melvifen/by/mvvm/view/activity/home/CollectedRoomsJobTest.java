/*
 * Checks that a room collected through the API appears in the collect screen's room list. The test
 * logs in and collects room 100002 through BanyouModule, then opens MyCollectActivity. list finds
 * the collect fragment for room type 1 and returns its RecyclerView, and collected reads that
 * adapter's data so the wait can poll until rows are bound.
 */
package com.melvifen.by.mvvm.view.activity.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.view.fragment.home.MyPartyCollectFragment;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My collected rooms list what I collected. */
@Config(qualifiers = "w360dp-h740dp")
public class CollectedRoomsJobTest extends ServerTest {

    private static RecyclerView list(MyCollectActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The roomType argument of 1 picks which collect fragment is checked. A fragment
            // without a view yet is skipped, so the caller gets null and keeps waiting.
            if (f instanceof MyPartyCollectFragment && f.getView() != null && f.getArguments().getInt("roomType") == 1) {
                return f.getView().findViewById(R.id.chat_room_item_rv);
            }
        }
        return null;
    }

    private static List<?> collected(MyCollectActivity a) {
        RecyclerView rv = list(a);
        // Null stands both for a missing list and for a missing adapter, so callers test for null
        // before asking for emptiness.
        return rv == null || rv.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void collectedRoomIsListed() {
        login(PHONE);
        Map<String, Object> p = new HashMap<>();
        p.put("roomid", 100002);
        // blockingFirst makes the collect finish before the screen is built, so the screen's first
        // fetch can already include the room.
        assertEquals(0, BanyouModule.getInstance().setCollectCt(p).blockingFirst().code);
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        seenText(a.findViewById(R.id.mCustomTitleBar), "收藏");
        waitFor(() -> collected(a) != null && !collected(a).isEmpty() && list(a).getChildCount() > 0);
        TextView name = list(a).getChildAt(0).findViewById(R.id.tv_room_title);
        assertSeen(name);
        assertEquals("清风交友", name.getText().toString());
        List<?> l = collected(a);
        // Exactly one entry is expected, and it must carry the collected room's id.
        assertEquals(1, l.size());
        assertEquals(100002, ((UseJoinBean.DataBean.ListBean) l.get(0)).getRoomId());
    }
}
